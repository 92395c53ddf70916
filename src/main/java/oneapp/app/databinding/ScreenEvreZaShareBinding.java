/*
 * Declares the binding for the share screen: a button container and an input field, stored when
 * the subclass is constructed. It also holds a bindable ShareViewContract in mViewModel, which the
 * subclass's setViewModel assigns.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oneapp.app.ui.evreza.manage.share.ShareViewContract;
import oneapp.design.widgets.button.OAButtonContainer;
import oneapp.design.widgets.input.OABaseInputField;

public abstract class ScreenEvreZaShareBinding extends ViewDataBinding {
  @NonNull
  public final OAButtonContainer buttonContainer;

  @NonNull
  public final OABaseInputField inputField;

  /**
   * Read by the subclass's bindings and click callbacks; with null, the callbacks do nothing.
   */
  @Bindable
  protected ShareViewContract mViewModel;

  protected ScreenEvreZaShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OAButtonContainer buttonContainer, OABaseInputField inputField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContainer = buttonContainer;
    this.inputField = inputField;
  }

  public abstract void setViewModel(@Nullable ShareViewContract viewModel);
}
