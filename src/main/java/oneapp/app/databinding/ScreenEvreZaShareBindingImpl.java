/*
 * Keeps the share screen in step with a ShareViewContract: four input fields, a subtitle and a
 * two-button container. Six observables of the model are watched in slots 0 to 5. onFieldChange
 * and setViewModel set dirty bits, and executeBindings takes them under the lock, rereads only
 * what is dirty and writes it into the views. Labels, button texts and the three click callbacks
 * are set only on invalidate-all. Button presses return through handleClick and the input field's
 * edit click through run; each forwards to the current model.
 */
package oneapp.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.binding2.ButtonContainerBindings;
import listeners.ClickListener;
import listeners.IndexedCallback;
import app.resources3.StringResourceIds;
import app.binding4.TextBindingAdapters;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import oneapp.app.ui.evreza.manage.share.ShareViewContract;
import oneapp.utils.bases.binding.ObservableFieldKt;

public class ScreenEvreZaShareBindingImpl extends ScreenEvreZaShareBinding implements ClickListener.ClickCallback, IndexedCallback.IndexAction {

  /**
   * Both null, so mapBindings gets neither included layouts nor an id lookup table.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Subtitle text view, filled from a resource only on invalidate-all.
   */
  @NonNull
  private final oneapp.design.widgets.text.OATextView mboundView1;
  /**
   * Input that shows the firstName observable and carries its text-change listener.
   */
  @NonNull
  private final oneapp.design.widgets.input.OABaseInputField mboundView2;
  /**
   * Input that shows the lastName observable and carries its text-change listener.
   */
  @NonNull
  private final oneapp.design.widgets.input.OABaseInputField mboundView3;
  /**
   * Input that shows the countryCodeField value and also shows the error from slot 1.
   */
  @NonNull
  private final oneapp.design.widgets.input.OABaseInputField mboundView5;
  /**
   * Click listener with id 2; handleClick sends it to onChooseContactsClick.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback6;
  /**
   * Click listener with id 3; handleClick sends it to onShareClick.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback7;
  /**
   * Index callback with id 1, set as the input field's onInputEditClick; run calls
   * onMoreOptionsClick.
   */
  @Nullable
  private final Function0 mCallback8;

  public ScreenEvreZaShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps 7 views, at indices 0 to 6, out of root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ScreenEvreZaShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 6, one per observable slot; bindings[6] is the button container and
    // bindings[4] the input field.
    super(bindingComponent, root, 6
      , (oneapp.design.widgets.button.OAButtonContainer) bindings[6]
      , (oneapp.design.widgets.input.OABaseInputField) bindings[4]
      );
    this.buttonContainer.setTag(null);
    this.inputField.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (oneapp.design.widgets.text.OATextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (oneapp.design.widgets.input.OABaseInputField) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (oneapp.design.widgets.input.OABaseInputField) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView5 = (oneapp.design.widgets.input.OABaseInputField) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    // listeners
    mCallback6 = new ClickListener(this, 2);
    mCallback7 = new ClickListener(this, 3);
    mCallback8 = new IndexedCallback(this, 1);
    // Runs after all three callbacks exist, because the invalidate-all pass hands them to views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x80 is in every mask tested in executeBindings. This one bit redoes the whole binding,
        // including the labels and callbacks that no other bit refreshes.
        mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True until executeBindings takes the flags and zeroes them.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 66 reaches setViewModel; any other id returns false and changes nothing.
    if (66 == variableId) {
      setViewModel((oneapp.app.ui.evreza.manage.share.ShareViewContract) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable oneapp.app.ui.evreza.manage.share.ShareViewContract ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x40 is in each model mask but not in the 0x80-only block. A new model rereads all
      // observables and listeners but leaves labels and click callbacks as they are; those
      // callbacks still reach the new model because they read mViewModel at click time.
      mDirtyFlags |= 0x40L;
    }
    // Uses the same id 66 that setVariable accepts, then schedules a rebind.
    notifyPropertyChanged(66);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots follow the updateRegistration calls in executeBindings. An unknown slot returns false,
    // so no rebind follows.
    switch (localFieldId) {
      case 0 :
        return onFirstNameChanged((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
      case 1 :
        return onErrorChanged((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.Integer>) object, fieldId);
      case 2 :
        return onCountryCodeChanged((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
      case 3 :
        return onMobileNumberChanged((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
      case 4 :
        return onStartButtonEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
      case 5 :
        return onLastNameChanged((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
    }
    return false;
  }
  /**
   * Like the five handlers after it, this handler reacts only to fieldId 0: it sets its own bit
   * (0x1 here) and returns true so that a rebind is requested. Any other field id returns false.
   */
  private boolean onFirstNameChanged(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> ObservableField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onErrorChanged(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.Integer> ObservableField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onCountryCodeChanged(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> ObservableField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onMobileNumberChanged(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> ObservableField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onStartButtonEnabledChanged(androidx.databinding.ObservableBoolean ObservableField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onLastNameChanged(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> ObservableField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    int evreZaShareFirstName = 0;
    int evreZaShareLastName = 0;
    int evreZaShareCountryCode = 0;
    int evreZaShareMobileNumber = 0;
    int evreZaShareSubtitle = 0;
    int generalShare = 0;
    int evreZaShareAddContactsButton = 0;
    // Each local keeps its default when its read is skipped, and each write below uses the same
    // mask as its read, so no default replaces a current value.
    String viewModelFirstNameGet = null;
    Integer viewModelErrorCodeGet = null;
    String viewModelCountryCodeGet = null;
    String viewModelMobileNumberGet = null;
    boolean viewModelStartButtonEnabled = false;
    String viewModelLastNameGet = null;
    Function1<String, Unit> viewModelOnFirstNameChanged = null;
    Function1<String, Unit> viewModelOnLastNameChanged = null;
    Function1<String, Unit> viewModelOnMobileNumberChanged = null;

    synchronized(this) {
        // Copying and then zeroing under the lock means bits set during this pass wait for the
        // next one.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Read once, so every step of this pass sees the same model.
    ShareViewContract viewModel = mViewModel;

    // Seven resource ids are loaded only on invalidate-all, which is the only block that uses
    // them.
    if ((dirtyFlags & 0x80L) != 0) {
        evreZaShareLastName = StringResourceIds.raltato_share_last_name;
        evreZaShareFirstName = StringResourceIds.raltato_share_first_name;
        evreZaShareCountryCode = StringResourceIds.raltato_share_country_code;
        evreZaShareMobileNumber = StringResourceIds.raltato_share_mobile_number;
        evreZaShareSubtitle = StringResourceIds.raltato_share_subtitle;
        generalShare = StringResourceIds.general_share;
        evreZaShareAddContactsButton = StringResourceIds.raltato_share_add_contacts_button;
    }
    if ((dirtyFlags & 0xffL) != 0) {
        // Example: firstName fires and dirty is 0x01. 0x01 & 0xc1 is nonzero, so only this read
        // and the mboundView2 text update run.
        if ((dirtyFlags & 0xc1L) != 0) {
            // read viewModel.firstName
            ObservableFieldKt<String> viewModelFirstName = null;
            if (viewModel != null) {
                viewModelFirstName = viewModel.getFirstNameField();
            }
            updateRegistration(0, viewModelFirstName);
            if (viewModelFirstName != null) {
                viewModelFirstNameGet = viewModelFirstName.get();
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // read viewModel.errorCode
            ObservableFieldKt<Integer> viewModelErrorCode = null;
            if (viewModel != null) {
                viewModelErrorCode = viewModel.getErrorMessageField();
            }
            updateRegistration(1, viewModelErrorCode);
            if (viewModelErrorCode != null) {
                viewModelErrorCodeGet = viewModelErrorCode.get();
            }
        }
        // Listeners are plain values, not observables, so they are read without registration and
        // only on a model change or invalidate-all. A null model leaves all three null, and the
        // writes below then detach them.
        if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
            // read the text change listeners of the name and number fields
            viewModelOnLastNameChanged = viewModel.getLastNameListener();
            viewModelOnMobileNumberChanged = viewModel.getDialCodeListener();
            viewModelOnFirstNameChanged = viewModel.getFirstNameListener();
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // read viewModel.countryCode: the dial prefix, which the view model holds as phoneNumberField
            ObservableFieldKt<String> viewModelCountryCode = null;
            if (viewModel != null) {
                viewModelCountryCode = viewModel.getPhoneNumberField();
            }
            updateRegistration(2, viewModelCountryCode);
            if (viewModelCountryCode != null) {
                viewModelCountryCodeGet = viewModelCountryCode.get();
            }
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // read viewModel.mobileNumber: the national number, which the view model holds as countryCodeField
            ObservableFieldKt<String> viewModelMobileNumber = null;
            if (viewModel != null) {
                viewModelMobileNumber = viewModel.getCountryCodeField();
            }
            updateRegistration(3, viewModelMobileNumber);
            if (viewModelMobileNumber != null) {
                viewModelMobileNumberGet = viewModelMobileNumber.get();
            }
        }
        // A null model or a missing observable leaves the value false, and the start button is
        // disabled.
        if ((dirtyFlags & 0xd0L) != 0) {
            // read viewModel.startButtonEnabled
            ObservableBoolean viewModelStartButtonEnabled1 = null;
            if (viewModel != null) {
                viewModelStartButtonEnabled1 = viewModel.getSubmitEnabled();
            }
            updateRegistration(4, viewModelStartButtonEnabled1);
            if (viewModelStartButtonEnabled1 != null) {
                viewModelStartButtonEnabled = viewModelStartButtonEnabled1.get();
            }
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // read viewModel.lastName
            ObservableFieldKt<String> viewModelLastName = null;
            if (viewModel != null) {
                viewModelLastName = viewModel.getLastNameField();
            }
            updateRegistration(5, viewModelLastName);
            if (viewModelLastName != null) {
                viewModelLastNameGet = viewModelLastName.get();
            }
        }
    }

    // Applied on its own, so an enabled change does not rerun bindTextResources.
    if ((dirtyFlags & 0xd0L) != 0) {
        this.buttonContainer.setStartButtonEnabled(viewModelStartButtonEnabled);
    }
    if ((dirtyFlags & 0x80L) != 0) {
        this.buttonContainer.setNeedDefaultPadding(true);
        this.buttonContainer.setWithShadow(true);
        // Both buttons get their texts and click listeners once, here, with mCallback7
        // (onShareClick) passed before mCallback6 (onChooseContactsClick).
        ButtonContainerBindings.bindTextResources(this.buttonContainer, generalShare, evreZaShareAddContactsButton, 1,
            mCallback7, mCallback6, null, null, null, null, null, null);
        this.inputField.setLabelText(evreZaShareCountryCode);
        // mCallback8 leads to run, which calls onMoreOptionsClick.
        this.inputField.setOnInputEditClick(mCallback8);
        TextBindingAdapters.setTextViewText(this.mboundView1, evreZaShareSubtitle);
        this.mboundView2.setLabelText(evreZaShareFirstName);
        this.mboundView3.setLabelText(evreZaShareLastName);
        this.mboundView5.setLabelText(evreZaShareMobileNumber);
    }
    if ((dirtyFlags & 0xc4L) != 0) {
        this.inputField.setEditTextText(viewModelCountryCodeGet);
    }
    if ((dirtyFlags & 0xc1L) != 0) {
        this.mboundView2.setEditTextText(viewModelFirstNameGet);
    }
    // Reset together with the model, so a null model removes all three text-change listeners.
    if ((dirtyFlags & 0xc0L) != 0) {
        this.mboundView2.setOnTextChangeListener(viewModelOnFirstNameChanged);
        this.mboundView3.setOnTextChangeListener(viewModelOnLastNameChanged);
        this.mboundView5.setOnTextChangeListener(viewModelOnMobileNumberChanged);
    }
    if ((dirtyFlags & 0xe0L) != 0) {
        this.mboundView3.setEditTextText(viewModelLastNameGet);
    }
    if ((dirtyFlags & 0xc8L) != 0) {
        this.mboundView5.setEditTextText(viewModelMobileNumberGet);
    }
    if ((dirtyFlags & 0xc2L) != 0) {
        // The error from slot 1 is shown only on mboundView5; a null value is passed through as
        // null.
        this.mboundView5.setError(viewModelErrorCodeGet);
    }
  }
  // callback impls
  @Override
  public final void handleClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    oneapp.app.ui.evreza.manage.share.ShareViewContract viewModel = mViewModel;
    boolean viewModelJavaLangObjectNull = false;

    // sourceId picks the action: 2 from mCallback6 calls onChooseContactsClick and 3 from
    // mCallback7 calls onShareClick. Any other id, or a null model, does nothing.
    switch(sourceId) {
      case 2: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onChooseContactsClick();
        }
        break;
      }
      case 3: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onShareClick();
        }
        break;
      }
    }
  }
  @Override
  public final kotlin.Unit run(int callbackArg_0) {
    // localize variables for thread safety
    oneapp.app.ui.evreza.manage.share.ShareViewContract viewModel = mViewModel;
    // The index argument is not used, and both paths return null as the Unit result.
    boolean viewModelJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
        viewModel.onMoreOptionsClick();
        return null;
    }
    return null;
  }
  // dirty flag
  private  long mDirtyFlags = -1L;
  /* flag mapping
      flag 0 (0x1L): viewModel.firstName
      flag 1 (0x2L): viewModel.errorCode
      flag 2 (0x4L): viewModel.countryCode
      flag 3 (0x8L): viewModel.mobileNumber
      flag 4 (0x10L): viewModel.startButtonEnabled
      flag 5 (0x20L): viewModel.lastName
      flag 6 (0x40L): viewModel
      flag 7 (0x80L): invalidate all
    flag mapping end*/
}
