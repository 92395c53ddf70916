/*
 * Abstract binding for a details form: a header text, two input fields, a submit button container
 * and a footer text, plus a bindable AddRfidCardDetailsActions view model. The constructor only
 * stores the views it is given and passes the local observable-field count on to ViewDataBinding;
 * binding logic belongs to a subclass implementing setViewModel.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oneapp.app.ui.privorio.access.rfidcard.details.AddRfidCardDetailsActions;
import oneapp.design.widgets.button.OAButtonContainer;
import oneapp.design.widgets.input.OABaseInputField;
import oneapp.design.widgets.text.OATextView;

public abstract class FragmentAddRfidCardDetailsBinding extends ViewDataBinding {

  @NonNull
  public final OATextView headerText;

  @NonNull
  public final OABaseInputField firstInput;

  @NonNull
  public final OABaseInputField secondInput;

  @NonNull
  public final OAButtonContainer submitButton;

  @NonNull
  public final OATextView footerText;

  /**
   * Protected so a subclass can store and read it; setViewModel is the public way to replace it.
   */
  @Bindable
  protected AddRfidCardDetailsActions viewModel;

  protected FragmentAddRfidCardDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OATextView headerText, OABaseInputField firstInput,
      OABaseInputField secondInput, OAButtonContainer submitButton, OATextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.submitButton = submitButton;
    this.footerText = footerText;
  }

  public abstract void setViewModel(@Nullable AddRfidCardDetailsActions viewModel);
}
