package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oneapp.app.ui.privorio.removecharger.RemoveChargerActions;
import oneapp.design.widgets.scroll.OAScrollView;

/**
 * Base for the remove-charger screen; it holds the scroll view, its content layout and the
 * bindable actions.
 */
public abstract class FragmentRemoveChargerBinding extends ViewDataBinding {
  @NonNull
  public final OAScrollView scrollView;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @Bindable
  protected RemoveChargerActions actions;

  /**
   * _localFieldCount is the number of observable slots the subclass registers.
   */
  protected FragmentRemoveChargerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OAScrollView scrollView, LinearLayoutCompat contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
  }
}
