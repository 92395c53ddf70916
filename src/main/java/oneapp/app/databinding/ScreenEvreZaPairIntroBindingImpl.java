/*
 * Binds the intro pairing layout to a PairingDescriptionContract view model. setViewModel and the
 * observable-change handlers only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits and pushes only the affected values into the step indicator
 * and the description text view. Bit 0x20, set by invalidateAll, also applies fixed string
 * resources and wires the button container's click to mCallback1, which leads to handleClick and
 * the view model's onStart. Four observable slots, 0 to 3, track titleResId, iconResId,
 * description and subtitleResId of the current view model.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding2.ButtonContainerBindings;
import app.binding2.StepIndicatorBindings;
import app.binding4.TextBindingAdapters;
import app.resources3.StringResourceIds;

import listeners.ClickListener;

public class ScreenEvreZaPairIntroBindingImpl extends ScreenEvreZaPairIntroBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only view table, mapBindings finds all five bound
        // views through their binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final oneapp.design.widgets.text.OATextView mboundView2;
    @NonNull
    private final oneapp.design.widgets.text.OATextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ScreenEvreZaPairIntroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 5 views, indexes 0 to 4, from root, and the private constructor then
        // picks each one out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ScreenEvreZaPairIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots that updateRegistration later fills. bindings[4] is
        // the button container and bindings[1] the step indicator, which the parent stores in its
        // public fields.
        super(bindingComponent, root, 4
            , (oneapp.design.widgets.button.OAButtonContainer) bindings[4]
            , (oneapp.design.widgets.viewpagers.indicators.OAStepIndicator) bindings[1]
            );
        // Clearing each tag removes the binding marker mapBindings used to find that view.
        this.buttonContainer.setTag(null);
        this.stepIndicator.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (oneapp.design.widgets.text.OATextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (oneapp.design.widgets.text.OATextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with just the full-invalidate bit
        // and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 alone is enough because every mask tested in
                // executeBindings includes it, so one pass rereads all four observables and
                // reapplies every constant.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from invalidateAll, setViewModel or an observable change, means
            // a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 66 is the only variable this class accepts, and it goes to setViewModel. null passes
        // the cast, while any object that is not a PairingDescriptionContract throws
        // ClassCastException.
        if (66 == variableId) {
            setViewModel((oneapp.app.ui.evreza.setup.pair.PairingDescriptionContract) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable oneapp.app.ui.evreza.setup.pair.PairingDescriptionContract ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every per-property mask, so a new view model, or null, makes the next
            // pass reread and re-register all four observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: 0 is titleResId, 1
        // iconResId, 2 description and 3 subtitleResId. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onStepCountChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onProgressChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onDescriptionChanged((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onCurrentStepChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Handles slot 0, the observable from getTitleResId, whose value ends up in
     * stepIndicator.setNumberOfSteps.
     */
    private boolean onStepCountChanged(androidx.databinding.ObservableInt ViewModelTitleResId, int fieldId) {
        // Only fieldId 0 marks the slot dirty. Any other id returns false, so no rebind is asked
        // for.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 1, the observable from getIconResId. Its bit 0x2 drives
     * StepIndicatorBindings.bindStepDescription.
     */
    private boolean onProgressChanged(androidx.databinding.ObservableInt ViewModelIconResId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 2, the description text. Bit 0x4 makes the next pass rewrite mboundView3.
     */
    private boolean onDescriptionChanged(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.CharSequence> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 3, the observable from getSubtitleResId. Bit 0x8 drives
     * stepIndicator.setCurrentStep.
     */
    private boolean onCurrentStepChanged(androidx.databinding.ObservableInt ViewModelSubtitleResId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the same lock the setters use. A change that lands
        // during this pass therefore sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        oneapp.app.ui.evreza.setup.pair.PairingDescriptionContract viewModel = mViewModel;
        // viewModel.titleResId
        androidx.databinding.ObservableInt viewModelTitleResId = null;
        // viewModel.description
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.CharSequence> viewModelDescription = null;
        // viewModel.subtitleResId
        androidx.databinding.ObservableInt viewModelSubtitleResId = null;
        // viewModel.iconResId
        androidx.databinding.ObservableInt viewModelIconResId = null;
        // viewModel.titleResId.get()
        int viewModelTitleResIdGet = 0;
        // viewModel.description.get()
        java.lang.CharSequence viewModelDescriptionGet = null;
        // viewModel.subtitleResId.get()
        int viewModelSubtitleResIdGet = 0;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.iconResId.get()
        int viewModelIconResIdGet = 0;
        // These resource ids stay 0 unless bit 0x20 is set, and they are only read inside blocks
        // guarded by that same bit.
        int DataResourceStringEvrezaSetupStepperCounter = 0;
        int DataResourceStringEvrezaSetupPairStep0Subtitle = 0;
        int DataResourceStringGeneralNext = 0;

        // viewModel
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: a titleResId change sets 0x1. 0x1 & 0x31 is nonzero while 0x32, 0x34, 0x38
            // and 0x20 all miss, so only this read and the setNumberOfSteps call run.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.titleResId
                        viewModelTitleResId = viewModel.getTitleResId();
                    }
                // Listens to the current observable in slot 0 and drops any listener on an earlier
                // one. With no view model the observable is null and the slot is emptied.
                updateRegistration(0, viewModelTitleResId);


                // A null observable leaves the value at 0, which is what setNumberOfSteps then
                // receives.
                if (viewModelTitleResId != null) {
                    // read viewModel.titleResId.get()
                    viewModelTitleResIdGet = viewModelTitleResId.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.iconResId
                        viewModelIconResId = viewModel.getIconResId();
                    }
                updateRegistration(1, viewModelIconResId);


                if (viewModelIconResId != null) {
                    // read viewModel.iconResId.get()
                    viewModelIconResIdGet = viewModelIconResId.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }
                updateRegistration(2, viewModelDescription);


                // With no view model or no description observable, the text stays null and null is
                // passed to setText.
                if (viewModelDescription != null) {
                    // read viewModel.description.get()
                    viewModelDescriptionGet = viewModelDescription.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.subtitleResId
                        viewModelSubtitleResId = viewModel.getSubtitleResId();
                    }
                updateRegistration(3, viewModelSubtitleResId);


                if (viewModelSubtitleResId != null) {
                    // read viewModel.subtitleResId.get()
                    viewModelSubtitleResIdGet = viewModelSubtitleResId.get();
                }
            }
        }
        // The view model cannot change these string resources, so they are read only on a full
        // invalidate.
        if ((dirtyFlags & 0x20L) != 0) {
            // read @string/evreza_setup_stepper_counter
            DataResourceStringEvrezaSetupStepperCounter = StringResourceIds.evreza_setup_stepper_counter;
            // read @string/evreza_setup_pair_step0_subtitle
            DataResourceStringEvrezaSetupPairStep0Subtitle = StringResourceIds.evreza_setup_pair_step0_subtitle;
            // read @string/general_next
            DataResourceStringGeneralNext = StringResourceIds.general_next;
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The button container is set up once: default padding, a shadow, the general_next
            // text and mCallback1 as its click listener.
            this.buttonContainer.setNeedDefaultPadding(true);
            this.buttonContainer.setWithShadow(true);
            ButtonContainerBindings.bindTextResources(this.buttonContainer, DataResourceStringGeneralNext, null, 1, mCallback1, null, null, null, null, null, null, null);
            StepIndicatorBindings.bindLabelToFormat(this.stepIndicator, DataResourceStringEvrezaSetupStepperCounter);
            TextBindingAdapters.setTextViewText(this.mboundView2, DataResourceStringEvrezaSetupPairStep0Subtitle);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The current step is the value read from getSubtitleResId.
            this.stepIndicator.setCurrentStep(viewModelSubtitleResIdGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The step count is the value read from getTitleResId.
            this.stepIndicator.setNumberOfSteps(viewModelTitleResIdGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The value read from getIconResId goes to bindStepDescription.
            StepIndicatorBindings.bindStepDescription(this.stepIndicator, viewModelIconResIdGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelDescriptionGet);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        oneapp.app.ui.evreza.setup.pair.PairingDescriptionContract viewModel = mViewModel;



        // sourceId is not checked because mCallback1 is the only callback. A click with no view
        // model set does nothing; otherwise it calls onStart.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onStart();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.titleResId
        flag 1 (0x2L): viewModel.iconResId
        flag 2 (0x4L): viewModel.description
        flag 3 (0x8L): viewModel.subtitleResId
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
