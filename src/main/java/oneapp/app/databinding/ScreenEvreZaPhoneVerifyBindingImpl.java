/*
 * Keeps the phone verification screen in step with an EvreZaPhoneVerifyBindings view model. Six
 * observables of the model are registered in local slots 0 to 5. When one of them fires,
 * onFieldChange sets that slot's dirty bit; setViewModel sets bit 0x40 and schedules a rebind.
 * executeBindings takes and clears the bits under the lock, rereads only what is dirty, and writes
 * the values into the input field, the button container and two text views. The continue button's
 * click returns through handleClick, which calls submit on the current model.
 */
package oneapp.app.databinding;

import android.text.method.MovementMethod;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding2.ButtonContainerBindings;
import listeners.ClickListener;
import app.resources3.StringResourceIds;
import app.binding4.TextBindingAdapters;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import oneapp.app.ui.evreza.setup.phone.EvreZaPhoneVerifyBindings;
import oneapp.utils.bases.binding.ObservableFieldKt;

/**
 * Binds the phone verification screen to EvreZaPhoneVerifyBindings. The bits in mDirtyFlags
 * decide which views executeBindings touches, following the flag mapping at the end of the class.
 */
public class ScreenEvreZaPhoneVerifyBindingImpl extends ScreenEvreZaPhoneVerifyBinding implements ClickListener.ClickCallback {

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
   * Subtitle text view, filled from a string resource only on invalidate-all.
   */
  @NonNull
  private final oneapp.design.widgets.text.OATextView mboundView1;
  /**
   * Description text view, refreshed when the description observable or the model changes.
   */
  @NonNull
  private final oneapp.design.widgets.text.OATextView mboundView2;
  /**
   * Continue button's click listener; its id 1 comes back as sourceId in handleClick.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback5;

  /**
   * Maps 5 views out of root, at indices 0 to 4, and hands the array to the private constructor.
   */
  public ScreenEvreZaPhoneVerifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ScreenEvreZaPhoneVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 6 gives one slot per observable handled in onFieldChange, cases 0 to 5;
    // bindings[4] is the button container and bindings[3] the input field.
    super(bindingComponent, root, 6
      , (oneapp.design.widgets.button.OAButtonContainer) bindings[4]
      , (oneapp.design.widgets.input.OABaseInputField) bindings[3]
      );
    // Each bound view's tag is cleared once the view has been cast and stored.
    this.buttonContainer.setTag(null);
    this.inputField.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (oneapp.design.widgets.text.OATextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (oneapp.design.widgets.text.OATextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    mCallback5 = new ClickListener(this, 1);
    // Runs last, after every view field and mCallback5 are assigned, because the first pass writes
    // all of them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs 0x80. Every mask tested in executeBindings contains 0x80, so
        // this single bit rereads and reapplies everything.
        mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True until executeBindings takes the flags and zeroes them.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 66 is routed to setViewModel; null passes the cast, and an object of another type
    // throws ClassCastException. Any other id returns false and changes nothing.
    if (66 == variableId) {
      setViewModel((oneapp.app.ui.evreza.setup.phone.EvreZaPhoneVerifyBindings) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable oneapp.app.ui.evreza.setup.phone.EvreZaPhoneVerifyBindings ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x40 is in every mask that depends on the model. A new model, or null, therefore rereads
      // and re-registers all six observables and reapplies both listeners, but leaves the static
      // texts alone.
      mDirtyFlags |= 0x40L;
    }
    // Announces the change under the same id 66 that setVariable accepts, then schedules a rebind.
    notifyPropertyChanged(66);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the updateRegistration calls in executeBindings. An unknown slot returns
    // false, so no rebind follows.
    switch (localFieldId) {
      case 0 :
        return onEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onDescriptionChanged((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
      case 2 :
        return onErrorChanged((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.Integer>) object, fieldId);
      case 3 :
        return onCaptionMovementChanged((oneapp.utils.bases.binding.ObservableFieldKt<android.text.method.MovementMethod>) object, fieldId);
      case 4 :
        return onCaptionTextChanged((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.CharSequence>) object, fieldId);
      case 5 :
        return onInputTextChanged((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
    }
    return false;
  }
  /**
   * Only a notification with fieldId 0 sets the bit, here 0x1, and returns true. Notifications for
   * other field ids are ignored and return false; the five handlers below follow the same rule
   * with their own bits.
   */
  private boolean onEnabledChanged(androidx.databinding.ObservableBoolean ObservableField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onDescriptionChanged(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> ObservableField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onErrorChanged(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.Integer> ObservableField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onCaptionMovementChanged(oneapp.utils.bases.binding.ObservableFieldKt<android.text.method.MovementMethod> ObservableField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onCaptionTextChanged(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.CharSequence> ObservableField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onInputTextChanged(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> ObservableField, int fieldId) {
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
    // Each local keeps its default (0, false or null) when its read is skipped. Every write below
    // runs under exactly the same mask as its read, so a default is never written over a current
    // value.
    int evrezaSetupPhonenumberHint = 0;
    int evrezaSetupPhonenumberSubtitle = 0;
    int evrezaSetupPhonenumberCode = 0;
    int generalContinue = 0;
    boolean viewModelCodeValidGet = false;
    String viewModelDescriptionGet = null;
    Integer viewModelErrorCodeGet = null;
    MovementMethod viewModelMovementMethodGet = null;
    CharSequence viewModelLinkTextGet = null;
    String viewModelCodeTextGet = null;
    Function1<String, Unit> viewModelOnCodeChanged = null;
    Function1<Integer, Boolean> viewModelOnEditorAction = null;

    synchronized(this) {
        // Copying and then zeroing under the lock means a change that arrives while views are
        // written sets fresh bits for the next pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Read once, so the whole pass uses one model even if setViewModel runs meanwhile.
    EvreZaPhoneVerifyBindings viewModel = mViewModel;

    // These resource ids do not depend on the model, so they are loaded only on invalidate-all.
    if ((dirtyFlags & 0x80L) != 0) {
        evrezaSetupPhonenumberHint = StringResourceIds.evreza_setup_phonenumber_hint;
        evrezaSetupPhonenumberSubtitle = StringResourceIds.evreza_setup_phonenumber_subtitle;
        evrezaSetupPhonenumberCode = StringResourceIds.evreza_setup_phonenumber_code;
    }
    // Loaded under 0xc1 rather than 0x80 because bindTextResources, which uses it, runs again on
    // every codeValid change.
    if ((dirtyFlags & 0xc1L) != 0) {
        generalContinue = StringResourceIds.general_continue;
    }
    // 0xff covers all eight bits, so this block is skipped only when nothing is dirty.
    if ((dirtyFlags & 0xffL) != 0) {
        if ((dirtyFlags & 0xc1L) != 0) {
            // read viewModel.codeValid
            ObservableBoolean viewModelCodeValid = null;
            if (viewModel != null) {
                viewModelCodeValid = viewModel.getCodeValid();
            }
            // Registration comes before the read, so later changes to this observable set bit 0x1;
            // with a null model the slot is given null. Example: codeValid fires, dirty is 0x01,
            // 0x01 & 0xc1 is nonzero, and only this read and the button update run.
            updateRegistration(0, viewModelCodeValid);
            if (viewModelCodeValid != null) {
                viewModelCodeValidGet = viewModelCodeValid.get();
            }
        }
        // These are plain function values, not observables, so they are read without registration
        // and only on a model change or invalidate-all. With a null model both stay null, and the
        // writes below clear the field's listeners.
        if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
            // read viewModel.onCodeChanged and viewModel.onEditorAction
            viewModelOnCodeChanged = viewModel.getOnCodeChanged();
            viewModelOnEditorAction = viewModel.getOnEditorAction();
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // read viewModel.description
            ObservableFieldKt<String> viewModelDescription = null;
            if (viewModel != null) {
                viewModelDescription = viewModel.getDescription();
            }
            updateRegistration(1, viewModelDescription);
            if (viewModelDescription != null) {
                viewModelDescriptionGet = viewModelDescription.get();
            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // read viewModel.errorCode
            ObservableFieldKt<Integer> viewModelErrorCode = null;
            if (viewModel != null) {
                viewModelErrorCode = viewModel.getErrorCode();
            }
            updateRegistration(2, viewModelErrorCode);
            if (viewModelErrorCode != null) {
                viewModelErrorCodeGet = viewModelErrorCode.get();
            }
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // read viewModel.movementMethod
            ObservableFieldKt<MovementMethod> viewModelMovementMethod = null;
            if (viewModel != null) {
                viewModelMovementMethod = viewModel.getMovementMethod();
            }
            updateRegistration(3, viewModelMovementMethod);
            if (viewModelMovementMethod != null) {
                viewModelMovementMethodGet = viewModelMovementMethod.get();
            }
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // read viewModel.linkText
            ObservableFieldKt<CharSequence> viewModelLinkText = null;
            if (viewModel != null) {
                viewModelLinkText = viewModel.getLinkText();
            }
            updateRegistration(4, viewModelLinkText);
            if (viewModelLinkText != null) {
                viewModelLinkTextGet = viewModelLinkText.get();
            }
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // read viewModel.codeText
            ObservableFieldKt<String> viewModelCodeText = null;
            if (viewModel != null) {
                viewModelCodeText = viewModel.getCodeText();
            }
            updateRegistration(5, viewModelCodeText);
            if (viewModelCodeText != null) {
                viewModelCodeTextGet = viewModelCodeText.get();
            }
        }
    }

    // Static setup, done once per invalidate-all: padding, shadow, hint, label and subtitle.
    if ((dirtyFlags & 0x80L) != 0) {
        this.buttonContainer.setNeedDefaultPadding(true);
        this.buttonContainer.setWithShadow(true);
        this.inputField.setHint(evrezaSetupPhonenumberHint);
        this.inputField.setLabelText(evrezaSetupPhonenumberCode);
        TextBindingAdapters.setTextViewText(this.mboundView1, evrezaSetupPhonenumberSubtitle);
    }
    if ((dirtyFlags & 0xc8L) != 0) {
        this.buttonContainer.setCaptionMovementMethod(viewModelMovementMethodGet);
    }
    if ((dirtyFlags & 0xd0L) != 0) {
        this.buttonContainer.setCaptionText(viewModelLinkTextGet);
    }
    if ((dirtyFlags & 0xc1L) != 0) {
        // Runs again with the current codeValid value on each change; mCallback5 routes the press
        // back to handleClick.
        ButtonContainerBindings.bindTextResources(this.buttonContainer, generalContinue, null, 1, mCallback5, null,
            viewModelCodeValidGet, null, null, null, null, null);
    }
    if ((dirtyFlags & 0xc4L) != 0) {
        // A null value, from an empty observable or a null model, is passed to setError as null.
        this.inputField.setError(viewModelErrorCodeGet);
    }
    if ((dirtyFlags & 0xe0L) != 0) {
        // Whenever codeText fires, its value is written into the edit text and replaces what the
        // field shows.
        this.inputField.setEditTextText(viewModelCodeTextGet);
    }
    if ((dirtyFlags & 0xc0L) != 0) {
        this.inputField.setOnEditorActionListener(viewModelOnEditorAction);
        this.inputField.setOnTextChangeListener(viewModelOnCodeChanged);
    }
    if ((dirtyFlags & 0xc2L) != 0) {
        // The description is written through the stock TextViewBindingAdapter, unlike the
        // subtitle, which goes through the resource-id adapter.
        TextViewBindingAdapter.setText(this.mboundView2, viewModelDescriptionGet);
    }
  }
  // callback impls
  @Override
  public final void handleClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    oneapp.app.ui.evreza.setup.phone.EvreZaPhoneVerifyBindings viewModel = mViewModel;
    // sourceId is not checked because mCallback5 is the only click listener; with a null model the
    // click does nothing.
    boolean viewModelJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
        viewModel.submit();
    }
  }
  // dirty flag
  private  long mDirtyFlags = -1L;
  /* flag mapping
      flag 0 (0x1L): viewModel.codeValid
      flag 1 (0x2L): viewModel.description
      flag 2 (0x4L): viewModel.errorCode
      flag 3 (0x8L): viewModel.movementMethod
      flag 4 (0x10L): viewModel.linkText
      flag 5 (0x20L): viewModel.codeText
      flag 6 (0x40L): viewModel
      flag 7 (0x80L): invalidate all
    flag mapping end*/
}
