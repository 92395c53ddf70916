/*
 * Abstract binding for a bottom sheet that exposes its tab strip and ViewPager2 as final fields
 * and holds a TermsPrivacyBindings view model; a subclass supplies the views through the
 * constructor and implements setViewModel.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import oneapp.app.ui.termsofuse.TermsPrivacyBindings;

public abstract class BottomsheetTermsandconditionsBinding extends ViewDataBinding {

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Protected so a subclass can store and read it; setViewModel is the public way to replace it.
   */
  @Bindable
  protected TermsPrivacyBindings viewModel;

  protected BottomsheetTermsandconditionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable TermsPrivacyBindings viewModel);
}
