/*
 * Declares the binding for a screen holding a single UniversalRecycler and a bindable
 * PrivorioWelviViaContract view model, whose setter a concrete subclass must implement.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oneapp.app.ui.privorio.welvivia.PrivorioWelviViaContract;
import oneapp.design.widgets.universalrecycler.UniversalRecycler;

public abstract class FragmentPrivorioWelviViaBinding extends ViewDataBinding {
  @NonNull
  public final UniversalRecycler recycler;

  @Bindable
  protected PrivorioWelviViaContract viewModel;

  /**
   * The recycler reference is fixed here, and _localFieldCount is passed unchanged to
   * ViewDataBinding.
   */
  protected FragmentPrivorioWelviViaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UniversalRecycler recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  public abstract void setViewModel(
      @Nullable PrivorioWelviViaContract viewModel);
}
