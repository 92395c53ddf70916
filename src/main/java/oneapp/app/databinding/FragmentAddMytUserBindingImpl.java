/*
 * Binds a ManageMyTUserAccessUi view model to an email field and a continue button. Observable
 * callbacks and setViewModel mark bits in mDirtyFlags and request a rebind; executeBindings clears
 * the bits, re-reads only the affected view-model values and re-registers its two observables. The
 * button's click is routed back through handleClick, which hands the field's current text to the
 * view model.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import listeners.ClickListener;

import app.binding2.ButtonContainerBindings;

import app.resources3.StringResourceIds;

import oneapp.app.ui.wallbox.access.IPrivorioSharedVM;
import oneapp.app.ui.privorio.access.mytuseraccess.ManageMyTUserAccessUi;
import oneapp.design.widgets.input.OABaseInputField;

public class FragmentAddMytUserBindingImpl extends FragmentAddMytUserBinding implements ClickListener.ClickCallback {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  /**
   * Bits: 0x1 button-enabled flag, 0x2 error value, 0x4 view model, 0x10 full refresh; -1 marks
   * everything dirty until invalidateAll sets 0x10.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Wraps this binding as a ClickCallback with id 1, built once in the constructor and handed to
   * the button in executeBindings.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  public FragmentAddMytUserBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentAddMytUserBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots: 0 root ConstraintLayout, 1 email input, 2 submit button; 2 observable local fields.
    super(bindingComponent, root, 2, (oneapp.design.widgets.button.OAButtonContainer) bindings[2],
        (oneapp.design.widgets.input.OABaseInputField) bindings[1]);
    this.submitButton.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.emailInput.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 56 selects the shared view model and 66 the screen view model; other ids return false.
    if (56 == variableId) {
      setSharedViewModel((oneapp.app.ui.wallbox.access.IPrivorioSharedVM) variable);
    } else if (66 == variableId) {
      setViewModel((oneapp.app.ui.privorio.access.mytuseraccess.ManageMyTUserAccessUi) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only stores the reference: no dirty bit is set, no rebind is requested, and executeBindings
   * never reads it.
   */
  public void setSharedViewModel(@Nullable IPrivorioSharedVM SharedViewModel) {
    this.sharedViewModel = SharedViewModel;
  }

  @Override
  public void setViewModel(@Nullable ManageMyTUserAccessUi ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
      // 0x4 is in every view-model mask (0x15, 0x14, 0x16), so a new view model refreshes the
      // button state, the text listener and the error together.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids follow updateRegistration in executeBindings: 0 button-enabled flag, 1 error value.
    switch (localFieldId) {
      case 0:
        return onChangeViewModelButtonEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1:
        return onChangeViewModelErrorMessage((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelButtonEnabled(
      androidx.databinding.ObservableBoolean viewModelButtonEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelErrorMessage(
      androidx.databinding.ObservableInt viewModelErrorMessage, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void handleClick(int sourceId, View view) {
    // The field is read at click time, so the view model gets whatever text is shown when the
    // button is pressed; with no view model the click does nothing.
    ManageMyTUserAccessUi viewModel = this.viewModel;
    if (viewModel != null) {
      OABaseInputField emailInput = this.emailInput;
      if (emailInput != null) {
        emailInput.getText();
        viewModel.onEmailChanged(this.emailInput.getText());
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    oneapp.app.ui.privorio.access.mytuseraccess.ManageMyTUserAccessUi viewModel = this.viewModel;
    int emailInputLabelText = 0;
    int emailInputHelperText = 0;
    int submitButtonText = 0;
    androidx.databinding.ObservableInt viewModelErrorMessage = null;
    androidx.databinding.ObservableBoolean viewModelButtonEnabled = null;
    int viewModelErrorMessageGetInt = 0;
    kotlin.jvm.functions.Function1 viewModelEmailTextChangeListener = null;
    boolean viewModelButtonEnabledGet = false;

    if ((dirtyFlags & 0x10L) != 0) {
      emailInputLabelText = StringResourceIds.calmelio_user_email;
      emailInputHelperText = StringResourceIds.calmelio_user_email_description;
    }
    // The button text is reloaded on every button rebind because bindTextResources needs all of
    // its arguments together.
    if ((dirtyFlags & 0x15L) != 0) {
      submitButtonText = StringResourceIds.general_continue;
    }

    if ((dirtyFlags & 0x17L) != 0) {

      // 0x15 means button flag, view model or full refresh; with no view model or flag the button
      // is bound with enabled false.
      if ((dirtyFlags & 0x15L) != 0) {

        if (viewModel != null) {
          // read viewModel.buttonEnabled
          viewModelButtonEnabled = viewModel.isEnabled();
        }
        updateRegistration(0, viewModelButtonEnabled);

        if (viewModelButtonEnabled != null) {
          // read viewModel.buttonEnabled.get()
          viewModelButtonEnabledGet = viewModelButtonEnabled.get();
        }
      }
      // The text-change listener is a plain value, so it is re-read only for a new view model or a
      // full refresh.
      if ((dirtyFlags & 0x14L) != 0) {

        if (viewModel != null) {
          // read viewModel.emailTextChangeListener
          viewModelEmailTextChangeListener = viewModel.onEmailChange();
        }
      }
      // getUserCount supplies the observable shown as the field's error; when it is absent the int
      // stays 0 and 0 is passed to setError.
      if ((dirtyFlags & 0x16L) != 0) {

        if (viewModel != null) {
          // read viewModel.errorMessage
          viewModelErrorMessage = viewModel.getUserCount();
        }
        // Registers on local field 1 so changes reach onChangeViewModelErrorMessage; a null value
        // unregisters the previous observable.
        updateRegistration(1, viewModelErrorMessage);

        if (viewModelErrorMessage != null) {
          // read viewModel.errorMessage.get()
          viewModelErrorMessageGetInt = viewModelErrorMessage.get();
        }
      }
    }
    // Static styling and the label and helper string ids are applied only on full refresh.
    if ((dirtyFlags & 0x10L) != 0) {

      this.submitButton.setNeedDefaultPadding(true);
      this.submitButton.setWithShadow(true);
      this.emailInput.setHelperText(emailInputHelperText);
      this.emailInput.setLabelText(emailInputLabelText);
    }
    if ((dirtyFlags & 0x15L) != 0) {

      // label, click listener and enabled state of the continue button
      ButtonContainerBindings.bindTextResources(this.submitButton, submitButtonText, null, 1,
          mCallback1, null, viewModelButtonEnabledGet, null, null, null, null, null);
    }
    if ((dirtyFlags & 0x16L) != 0) {

      this.emailInput.setError(Integer.valueOf(viewModelErrorMessageGetInt));
    }
    if ((dirtyFlags & 0x14L) != 0) {

      emailInput.setOnTextChangeListener(viewModelEmailTextChangeListener);
    }
  }
}
