/*
 * Declares the binding for the phone verification screen: a button container and an input field,
 * fixed when the subclass is constructed. It also holds a bindable EvreZaPhoneVerifyBindings in
 * mViewModel, which the subclass assigns in setViewModel.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oneapp.app.ui.evreza.setup.phone.EvreZaPhoneVerifyBindings;
import oneapp.design.widgets.button.OAButtonContainer;
import oneapp.design.widgets.input.OABaseInputField;

public abstract class ScreenEvreZaPhoneVerifyBinding extends ViewDataBinding {
  @NonNull
  public final OAButtonContainer buttonContainer;

  @NonNull
  public final OABaseInputField inputField;

  @Bindable
  protected EvreZaPhoneVerifyBindings mViewModel;

  protected ScreenEvreZaPhoneVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OAButtonContainer buttonContainer, OABaseInputField inputField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContainer = buttonContainer;
    this.inputField = inputField;
  }

  /**
   * Accepts null; the implementation then writes empty values and clears the field's listeners.
   */
  public abstract void setViewModel(@Nullable EvreZaPhoneVerifyBindings viewModel);
}
