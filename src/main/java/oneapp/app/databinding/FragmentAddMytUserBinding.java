/*
 * Abstract binding for a form with an email input and a submit button container, carrying two
 * bindable view models: a shared IPrivorioSharedVM and a ManageMyTUserAccessUi. Only the latter
 * gets an abstract setter here; subclasses pass both views into the constructor.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oneapp.app.ui.wallbox.access.IPrivorioSharedVM;
import oneapp.app.ui.privorio.access.mytuseraccess.ManageMyTUserAccessUi;
import oneapp.design.widgets.button.OAButtonContainer;
import oneapp.design.widgets.input.OABaseInputField;

public abstract class FragmentAddMytUserBinding extends ViewDataBinding {

  @NonNull
  public final OAButtonContainer submitButton;

  @NonNull
  public final OABaseInputField emailInput;

  @Bindable
  protected IPrivorioSharedVM sharedViewModel;

  /**
   * Replaced through setViewModel; subclasses read it while binding.
   */
  @Bindable
  protected ManageMyTUserAccessUi viewModel;

  protected FragmentAddMytUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OAButtonContainer submitButton, OABaseInputField emailInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.emailInput = emailInput;
  }

  public abstract void setViewModel(@Nullable ManageMyTUserAccessUi viewModel);
}
