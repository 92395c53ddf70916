/*
 * Binds a StartPairingContract view model to the pair-connect layout, registering nine observable
 * fields of the model as local fields 0 to 8. A change to any of them, or a new model, sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * object lock, re-reads only the fields whose bits are set, and pushes the values into the step
 * indicator, both text views and the button container. The click listener handed to the button
 * container calls back into handleClick, which calls begin() on the current model.
 */
package oneapp.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import listeners.ClickListener;

import app.binding2.ButtonContainerBindings;
import app.binding2.StepIndicatorBindings;

import app.binding4.TextBindingAdapters;

import app.resources3.StringResourceIds;

import oneapp.app.ui.evreza.setup.pair.StartPairingContract;
import oneapp.design.widgets.button.OAButtonContainer;
import oneapp.design.widgets.text.OATextView;
import oneapp.design.widgets.viewpagers.indicators.OAStepIndicator;
import oneapp.utils.bases.binding.ObservableFieldKt;

/**
 * Implements ClickListener.ClickCallback so the one listener built in the constructor routes
 * clicks back to this binding.
 */
public class ScreenEvreZaPairConnectBindingImpl extends ScreenEvreZaPairConnectBinding implements ClickListener.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Both are null, so mapBindings gets no included layouts and no extra id lookup table.
    sIncludes = null;
    sViewsWithIds = null;
  }

  // bits 0x1..0x100: observed view model fields, 0x200: view model, 0x400: full rebind
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout constraintLayout;

  @NonNull
  private final OATextView titleView;

  @NonNull
  private final OATextView descriptionView;

  /**
   * The only click listener here, created with id 1; handleClick receives that id but does not
   * look at it.
   */
  @Nullable
  private final View.OnClickListener mCallback;

  public ScreenEvreZaPairConnectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five binding slots, as the private constructor casts them: 0 is the root ConstraintLayout, 1
    // the step indicator, 2 and 3 the two text views, 4 the button container.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ScreenEvreZaPairConnectBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 9 must match registration slots 0 to 8 used in executeBindings; adding an observable
    // needs both a new slot and a larger count.
    super(bindingComponent, root, 9, (OAButtonContainer) bindings[4], (OAStepIndicator) bindings[1]);
    // Clears each mapped view's tag once the view has been captured in a field.
    this.buttonContainer.setTag(null);
    this.stepIndicator.setTag(null);
    this.constraintLayout = (ConstraintLayout) bindings[0];
    this.constraintLayout.setTag(null);
    this.titleView = (OATextView) bindings[2];
    this.titleView.setTag(null);
    this.descriptionView = (OATextView) bindings[3];
    this.descriptionView.setTag(null);
    setRootTag(root);
    // listeners
    mCallback = new ClickListener(this, 1);
    // Runs last because the rebind it requests reads every final field; until it runs mDirtyFlags
    // still holds -1, so hasPendingBindings already reports true.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x400 is part of every mask in executeBindings, so it alone
        // forces every field to be re-read and every view re-set, including the one-off padding,
        // shadow and label format.
        mDirtyFlags = 0x400L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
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
    // 66 is the id of the viewModel variable; any other id leaves state untouched and returns
    // false. A value of the wrong type fails the cast with ClassCastException.
    if (66 == variableId) {
      setViewModel((StartPairingContract) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable StartPairingContract ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x200 is in every per-field mask, so a new model, or null, makes executeBindings re-read
      // and re-register all nine fields.
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration, and each case sets bit 1 << slot, for
    // example slot 7 (button type) sets 0x80; unknown slots return false and trigger nothing.
    switch (localFieldId) {
      case 0 :
        return onStepCountChanged((ObservableInt) object, fieldId);
      case 1 :
        return onStepPositionChanged((ObservableInt) object, fieldId);
      case 2 :
        return onHintTextChanged((ObservableInt) object, fieldId);
      case 3 :
        return onButtonLabelChanged((ObservableInt) object, fieldId);
      case 4 :
        return onCurrentStepChanged((ObservableInt) object, fieldId);
      case 5 :
        return onTitleChanged((ObservableInt) object, fieldId);
      case 6 :
        return onDescriptionChanged((ObservableFieldKt<CharSequence>) object, fieldId);
      case 7 :
        return onButtonTypeChanged((ObservableFieldKt<OAButtonContainer.ButtonType>) object, fieldId);
      case 8 :
        return onLoadingChanged((ObservableBoolean) object, fieldId);
    }
    return false;
  }

  private boolean onStepCountChanged(ObservableInt ViewModelStepCount, int fieldId) {
    // Only fieldId 0, the id a whole-value notifyChange sends, marks the slot dirty; returning
    // true lets the base class schedule the rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onStepPositionChanged(ObservableInt ViewModelStepPosition,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onHintTextChanged(ObservableInt ViewModelHintText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onButtonLabelChanged(ObservableInt ViewModelButtonLabel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onCurrentStepChanged(ObservableInt ViewModelCurrentStep, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onTitleChanged(ObservableInt ViewModelTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  private boolean onDescriptionChanged(ObservableFieldKt<CharSequence> ViewModelDescription,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  private boolean onButtonTypeChanged(
      ObservableFieldKt<OAButtonContainer.ButtonType> ViewModelButtonType, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  private boolean onLoadingChanged(ObservableBoolean ViewModelLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Snapshot and clear under the lock: a change that arrives while views are being set marks
        // its bit again and gets its own pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    StartPairingContract viewModel = this.viewModel;
    int ImplStepIndicatorBindingsBindLabelToFormatStepperCounter = 0;
    ObservableInt ViewModelStepCount = null;
    int ViewModelStepCountGet = 0;
    ObservableInt ViewModelStepPosition = null;
    int ViewModelStepPositionGet = 0;
    ObservableInt ViewModelHintText = null;
    int ViewModelHintTextGet = 0;
    ObservableInt ViewModelButtonLabel = null;
    int ViewModelButtonLabelGet = 0;
    ObservableFieldKt<OAButtonContainer.ButtonType> ViewModelButtonType = null;
    OAButtonContainer.ButtonType ViewModelButtonTypeGet = null;
    ObservableInt ViewModelCurrentStep = null;
    int ViewModelCurrentStepGet = 0;
    ObservableInt ViewModelTitle = null;
    int ViewModelTitleGet = 0;
    ObservableFieldKt<CharSequence> ViewModelDescription = null;
    CharSequence ViewModelDescriptionGet = null;
    ObservableBoolean ViewModelLoading = null;
    boolean ViewModelLoadingGet = false;
    // The stepper counter format id is resolved only on a full rebind, the only time it is
    // applied.
    if ((dirtyFlags & 0x400L) != 0) {
      ImplStepIndicatorBindingsBindLabelToFormatStepperCounter = StringResourceIds.evreza_setup_stepper_counter;
    }
    // 0x7ff covers all eleven bits; each inner mask is the field's own bit plus 0x200 and 0x400,
    // e.g. 0x601 = 0x400 | 0x200 | 0x1.
    if ((dirtyFlags & 0x7ffL) != 0) {
      if ((dirtyFlags & 0x601L) != 0) {
        if (viewModel != null) {
          // Slot 0 holds the model's getTitleResId observable; its value is what setNumberOfSteps
          // receives below.
          ViewModelStepCount = viewModel.getTitleResId();
        }
        // Called even with a null observable, so a cleared model drops the old listener for this
        // slot and the value stays 0.
        updateRegistration(0, ViewModelStepCount);
        if (ViewModelStepCount != null) {
          ViewModelStepCountGet = ViewModelStepCount.get();
        }
      }
      if ((dirtyFlags & 0x602L) != 0) {
        if (viewModel != null) {
          ViewModelStepPosition = viewModel.getIconResId();
        }
        updateRegistration(1, ViewModelStepPosition);
        if (ViewModelStepPosition != null) {
          ViewModelStepPositionGet = ViewModelStepPosition.get();
        }
      }
      if ((dirtyFlags & 0x604L) != 0) {
        if (viewModel != null) {
          ViewModelHintText = viewModel.getHintText();
        }
        updateRegistration(2, ViewModelHintText);
        if (ViewModelHintText != null) {
          ViewModelHintTextGet = ViewModelHintText.get();
        }
      }
      // Label and type share one mask, 0x688 = 0x400 | 0x200 | 0x80 | 0x8, because
      // bindTextResources takes both; a change to either re-reads and re-binds both.
      if ((dirtyFlags & 0x688L) != 0) {
        if (viewModel != null) {
          ViewModelButtonLabel = viewModel.getConnectButtonText();
          ViewModelButtonType = viewModel.getButtonType();
        }
        updateRegistration(3, ViewModelButtonLabel);
        updateRegistration(7, ViewModelButtonType);
        if (ViewModelButtonLabel != null) {
          ViewModelButtonLabelGet = ViewModelButtonLabel.get();
        }
        if (ViewModelButtonType != null) {
          ViewModelButtonTypeGet = ViewModelButtonType.get();
        }
      }
      if ((dirtyFlags & 0x610L) != 0) {
        if (viewModel != null) {
          ViewModelCurrentStep = viewModel.getSubtitleResId();
        }
        updateRegistration(4, ViewModelCurrentStep);
        if (ViewModelCurrentStep != null) {
          ViewModelCurrentStepGet = ViewModelCurrentStep.get();
        }
      }
      if ((dirtyFlags & 0x620L) != 0) {
        if (viewModel != null) {
          ViewModelTitle = viewModel.getTitle();
        }
        updateRegistration(5, ViewModelTitle);
        if (ViewModelTitle != null) {
          ViewModelTitleGet = ViewModelTitle.get();
        }
      }
      if ((dirtyFlags & 0x640L) != 0) {
        if (viewModel != null) {
          ViewModelDescription = viewModel.getDescription();
        }
        updateRegistration(6, ViewModelDescription);
        if (ViewModelDescription != null) {
          ViewModelDescriptionGet = ViewModelDescription.get();
        }
      }
      // 0x700 pairs the loading bit 0x100 with the model and full-rebind bits.
      if ((dirtyFlags & 0x700L) != 0) {
        if (viewModel != null) {
          ViewModelLoading = viewModel.isLoading();
        }
        updateRegistration(8, ViewModelLoading);
        if (ViewModelLoading != null) {
          ViewModelLoadingGet = ViewModelLoading.get();
        }
      }
    }

    // Each view is set only when its group was read above, so a default left here comes from a
    // null model or null observable: a null model gives caption 0 and loading false.
    if ((dirtyFlags & 0x604L) != 0) {
      this.buttonContainer.setCaptionText(ViewModelHintTextGet);
    }
    if ((dirtyFlags & 0x700L) != 0) {
      this.buttonContainer.setLoadingVisibility(ViewModelLoadingGet);
    }
    // One-time setup on full rebind; padding, shadow and the step label format are not touched by
    // later field changes.
    if ((dirtyFlags & 0x400L) != 0) {
      this.buttonContainer.setNeedDefaultPadding(true);
      this.buttonContainer.setWithShadow(true);
      StepIndicatorBindings.bindLabelToFormat(this.stepIndicator, ImplStepIndicatorBindingsBindLabelToFormatStepperCounter);
    }
    if ((dirtyFlags & 0x688L) != 0) {
      // mCallback is passed along with the label resource and button type, so the listener that
      // reaches the container is the one that calls handleClick.
      ButtonContainerBindings.bindTextResources(this.buttonContainer, ViewModelButtonLabelGet, null, 1, mCallback, null, null, null, null, null, ViewModelButtonTypeGet, null);
    }
    if ((dirtyFlags & 0x610L) != 0) {
      this.stepIndicator.setCurrentStep(ViewModelCurrentStepGet);
    }
    if ((dirtyFlags & 0x601L) != 0) {
      this.stepIndicator.setNumberOfSteps(ViewModelStepCountGet);
    }
    if ((dirtyFlags & 0x602L) != 0) {
      // Slot 1, the getIconResId observable, supplies the step description value.
      StepIndicatorBindings.bindStepDescription(this.stepIndicator, ViewModelStepPositionGet);
    }
    if ((dirtyFlags & 0x620L) != 0) {
      // The title is an int pushed through TextBindingAdapters, while the description is a
      // CharSequence set through the stock TextViewBindingAdapter.
      TextBindingAdapters.setTextViewText(this.titleView, ViewModelTitleGet);
    }
    if ((dirtyFlags & 0x640L) != 0) {
      TextViewBindingAdapter.setText(this.descriptionView, ViewModelDescriptionGet);
    }
  }
  // callback impls
  @Override
  public final void handleClick(int callbackArg_0, android.view.View callbackArg_1) {
    // localize variables for thread safety
    // viewModel
    StartPairingContract viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // A click with no model bound is dropped; neither the callback id nor the clicked view is
    // used.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




      viewModel.begin();
    }
  }
}
