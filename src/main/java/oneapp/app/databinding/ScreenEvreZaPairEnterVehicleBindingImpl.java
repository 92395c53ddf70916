/*
 * Binds a PairingStepContract to the pair-enter-vehicle layout, registering five ObservableInt
 * fields of the model in slots 0 to 4. Changes to those fields, or a new model, set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears the bits under the lock,
 * re-reads only the marked fields and pushes them into the step indicator and two text views. The
 * button's label is fixed to the general next string on full rebind, and its click reaches
 * handleClick, which calls onContinue on the current model.
 */
package oneapp.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import listeners.ClickListener;

import app.binding2.ButtonContainerBindings;
import app.binding2.StepIndicatorBindings;

import app.binding4.TextBindingAdapters;

import app.resources3.StringResourceIds;

import oneapp.app.ui.evreza.setup.pair.PairingStepContract;
import oneapp.design.widgets.button.OAButtonContainer;
import oneapp.design.widgets.text.OATextView;
import oneapp.design.widgets.viewpagers.indicators.OAStepIndicator;

public class ScreenEvreZaPairEnterVehicleBindingImpl extends ScreenEvreZaPairEnterVehicleBinding implements ClickListener.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // bits 0x1..0x10: observed view model fields, 0x20: view model, 0x40: full rebind
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout constraintLayout;

  @NonNull
  private final OATextView titleView;

  @NonNull
  private final OATextView subtitleView;

  @Nullable
  private final View.OnClickListener mCallback;

  public ScreenEvreZaPairEnterVehicleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five binding slots: 0 root ConstraintLayout, 1 step indicator, 2 title view, 3 subtitle
    // view, 4 button container.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ScreenEvreZaPairEnterVehicleBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Local field count 5 matches the registration slots 0 to 4 used in executeBindings.
    super(bindingComponent, root, 5, (OAButtonContainer) bindings[4], (OAStepIndicator) bindings[1]);
    this.buttonContainer.setTag(null);
    this.stepIndicator.setTag(null);
    this.constraintLayout = (ConstraintLayout) bindings[0];
    this.constraintLayout.setTag(null);
    this.titleView = (OATextView) bindings[2];
    this.titleView.setTag(null);
    this.subtitleView = (OATextView) bindings[3];
    this.subtitleView.setTag(null);
    setRootTag(root);
    // listeners
    mCallback = new ClickListener(this, 1);
    // Last step, after every view field and mCallback are assigned, since the requested rebind
    // reads them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 is in every mask below, so it alone re-reads all five fields and redoes the one-off
        // button and stepper setup.
        mDirtyFlags = 0x40L;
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
    // Only id 66, the viewModel variable, is accepted; any other id returns false without changing
    // state.
    if (66 == variableId) {
      setViewModel((PairingStepContract) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable PairingStepContract ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x20 appears in every per-field mask, so swapping the model re-registers all five slots.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot n sets bit 1 << n, e.g. slot 4 sets 0x10; executeBindings registers getStepperText in
    // slot 3 and getSubtitle in slot 4.
    switch (localFieldId) {
      case 0 :
        return onTitleChanged((ObservableInt) object, fieldId);
      case 1 :
        return onStepPositionChanged((ObservableInt) object, fieldId);
      case 2 :
        return onCurrentStepChanged((ObservableInt) object, fieldId);
      case 3 :
        return onButtonLabelChanged((ObservableInt) object, fieldId);
      case 4 :
        return onSecondaryTextChanged((ObservableInt) object, fieldId);
    }
    return false;
  }

  private boolean onTitleChanged(ObservableInt ViewModelTitle, int fieldId) {
    // Only fieldId 0, the whole-value notification id, marks the slot dirty; returning true
    // schedules a rebind.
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

  private boolean onCurrentStepChanged(ObservableInt ViewModelCurrentStep, int fieldId) {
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

  private boolean onSecondaryTextChanged(ObservableInt ViewModelSecondaryText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Clearing inside the lock lets a change made while binding set its bit again for the next
        // pass.
        mDirtyFlags = 0;
    }
    PairingStepContract viewModel = this.viewModel;
    int ImplStepIndicatorBindingsBindLabelToFormatStepperCounter = 0;
    int StringResourceIdsGeneralNext = 0;
    ObservableInt ViewModelTitle = null;
    int ViewModelTitleGet = 0;
    ObservableInt ViewModelStepPosition = null;
    int ViewModelStepPositionGet = 0;
    ObservableInt ViewModelCurrentStep = null;
    int ViewModelCurrentStepGet = 0;
    ObservableInt ViewModelButtonLabel = null;
    int ViewModelButtonLabelGet = 0;
    ObservableInt ViewModelSecondaryText = null;
    int ViewModelSecondaryTextGet = 0;
    // Both resource ids are read only on full rebind, since the views using them are set only
    // then.
    if ((dirtyFlags & 0x40L) != 0) {
      ImplStepIndicatorBindingsBindLabelToFormatStepperCounter = StringResourceIds.evreza_setup_stepper_counter;
      StringResourceIdsGeneralNext = StringResourceIds.general_next;
    }
    // 0x7f covers all seven bits; each inner mask adds 0x20 and 0x40 to the field bit, e.g. 0x68 =
    // 0x40 | 0x20 | 0x8.
    if ((dirtyFlags & 0x7fL) != 0) {
      if ((dirtyFlags & 0x61L) != 0) {
        if (viewModel != null) {
          ViewModelTitle = viewModel.getTitleResId();
        }
        // Registering null after the model is cleared drops the old listener; the value then stays
        // 0.
        updateRegistration(0, ViewModelTitle);
        if (ViewModelTitle != null) {
          ViewModelTitleGet = ViewModelTitle.get();
        }
      }
      if ((dirtyFlags & 0x62L) != 0) {
        if (viewModel != null) {
          ViewModelStepPosition = viewModel.getIconResId();
        }
        updateRegistration(1, ViewModelStepPosition);
        if (ViewModelStepPosition != null) {
          ViewModelStepPositionGet = ViewModelStepPosition.get();
        }
      }
      if ((dirtyFlags & 0x64L) != 0) {
        if (viewModel != null) {
          ViewModelCurrentStep = viewModel.getSubtitleResId();
        }
        updateRegistration(2, ViewModelCurrentStep);
        if (ViewModelCurrentStep != null) {
          ViewModelCurrentStepGet = ViewModelCurrentStep.get();
        }
      }
      if ((dirtyFlags & 0x68L) != 0) {
        if (viewModel != null) {
          // Slot 3 takes getStepperText; its value is set on subtitleView, not on the button.
          ViewModelButtonLabel = viewModel.getStepperText();
        }
        updateRegistration(3, ViewModelButtonLabel);
        if (ViewModelButtonLabel != null) {
          ViewModelButtonLabelGet = ViewModelButtonLabel.get();
        }
      }
      if ((dirtyFlags & 0x70L) != 0) {
        if (viewModel != null) {
          // Slot 4 takes getSubtitle, whose value is set on titleView.
          ViewModelSecondaryText = viewModel.getSubtitle();
        }
        updateRegistration(4, ViewModelSecondaryText);
        if (ViewModelSecondaryText != null) {
          ViewModelSecondaryTextGet = ViewModelSecondaryText.get();
        }
      }
    }

    if ((dirtyFlags & 0x40L) != 0) {
      this.buttonContainer.setNeedDefaultPadding(true);
      this.buttonContainer.setWithShadow(true);
      // The label is the fixed general_next id and no button type is passed, so the button is
      // bound once and not updated by model changes.
      ButtonContainerBindings.bindTextResources(this.buttonContainer, StringResourceIdsGeneralNext, null, 1, mCallback, null, null, null, null, null, null, null);
      StepIndicatorBindings.bindLabelToFormat(this.stepIndicator, ImplStepIndicatorBindingsBindLabelToFormatStepperCounter);
    }
    if ((dirtyFlags & 0x64L) != 0) {
      this.stepIndicator.setCurrentStep(ViewModelCurrentStepGet);
    }
    if ((dirtyFlags & 0x61L) != 0) {
      // The number of steps comes from slot 0, the getTitleResId observable; with no model it is
      // 0.
      this.stepIndicator.setNumberOfSteps(ViewModelTitleGet);
    }
    if ((dirtyFlags & 0x62L) != 0) {
      StepIndicatorBindings.bindStepDescription(this.stepIndicator, ViewModelStepPositionGet);
    }
    if ((dirtyFlags & 0x70L) != 0) {
      TextBindingAdapters.setTextViewText(this.titleView, ViewModelSecondaryTextGet);
    }
    if ((dirtyFlags & 0x68L) != 0) {
      TextBindingAdapters.setTextViewText(this.subtitleView, ViewModelButtonLabelGet);
    }
  }
  // callback impls
  @Override
  public final void handleClick(int callbackArg_0, android.view.View callbackArg_1) {
    // localize variables for thread safety
    // viewModel
    PairingStepContract viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // A click with no model bound is ignored; neither the callback id nor the view is used.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




      viewModel.onContinue();
    }
  }
}
