/*
 * Base type for the closed dealer-details row: it exposes the OAPrimaryButton as a public field
 * and keeps a bindable DealerDetailsView view model for a subclass to bind.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oneapp.app.ui.selrivex.details.DealerDetailsView;
import oneapp.design.widgets.button.OAPrimaryButton;

public abstract class ItemSelriVexDetailsClosedBinding extends ViewDataBinding {
  @NonNull
  public final OAPrimaryButton button;

  @Bindable
  protected DealerDetailsView mViewModel;

  protected ItemSelriVexDetailsClosedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OAPrimaryButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }
}
