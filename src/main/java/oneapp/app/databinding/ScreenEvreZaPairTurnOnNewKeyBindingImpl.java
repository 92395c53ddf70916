/*
 * Binds the turn-on-new-key pairing layout to a TurnOnNewKeyContract view model. Three
 * observables, titleResId, iconResId and subtitleResId, feed the step indicator through bits 0x1
 * to 0x4 of mDirtyFlags. Bit 0x8 marks a replaced view model and 0x10 a full invalidate. Setters
 * and change handlers only set bits and request a rebind, and executeBindings consumes them. Both
 * text views and the button container get fixed strings on the full pass only, and a button click
 * reaches handleClick through mCallback1 and calls begin on the view model.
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

public class ScreenEvreZaPairTurnOnNewKeyBindingImpl extends ScreenEvreZaPairTurnOnNewKeyBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Both text views get fixed strings only; nothing from the view model reaches them.
     */
    @NonNull
    private final oneapp.design.widgets.text.OATextView mboundView2;
    @NonNull
    private final oneapp.design.widgets.text.OATextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ScreenEvreZaPairTurnOnNewKeyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 views from root, and the private constructor takes them by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ScreenEvreZaPairTurnOnNewKeyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: titleResId, iconResId and subtitleResId.
        super(bindingComponent, root, 3
            , (oneapp.design.widgets.button.OAButtonContainer) bindings[4]
            , (oneapp.design.widgets.viewpagers.indicators.OAStepIndicator) bindings[1]
            );
        // Clearing the tags removes the binding markers mapBindings used to find these views.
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
        // Replaces the all-ones start value of mDirtyFlags with bit 0x10 alone and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is enough because it is in every mask tested in executeBindings: 0x1f,
                // 0x19, 0x1a, 0x1c and 0x10.
                mDirtyFlags = 0x10L;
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
        // Only id 66 goes to setViewModel. null passes the cast, while an object that is not a
        // TurnOnNewKeyContract throws ClassCastException.
        if (66 == variableId) {
            setViewModel((oneapp.app.ui.evreza.setup.pair.TurnOnNewKeyContract) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable oneapp.app.ui.evreza.setup.pair.TurnOnNewKeyContract ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in all three per-property masks, so a new view model rereads and
            // re-registers every observable.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 2 match the updateRegistration calls in executeBindings; other slots report
        // no change.
        switch (localFieldId) {
            case 0 :
                return onStepCountChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onProgressChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onCurrentStepChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, from getTitleResId, sets 0x1 for setNumberOfSteps. Only fieldId 0 counts as a
     * change.
     */
    private boolean onStepCountChanged(androidx.databinding.ObservableInt ViewModelTitleResId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, from getIconResId, sets 0x2 for bindStepDescription.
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
     * Slot 2, from getSubtitleResId, sets 0x4 for setCurrentStep.
     */
    private boolean onCurrentStepChanged(androidx.databinding.ObservableInt ViewModelSubtitleResId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the setters' lock, so a change made during this
        // pass is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        oneapp.app.ui.evreza.setup.base.EvreZaSetupState viewModel = mViewModel;
        // viewModel.titleResId
        androidx.databinding.ObservableInt viewModelTitleResId = null;
        // viewModel.subtitleResId
        androidx.databinding.ObservableInt viewModelSubtitleResId = null;
        // viewModel.iconResId
        androidx.databinding.ObservableInt viewModelIconResId = null;
        // viewModel.titleResId.get()
        int viewModelTitleResIdGet = 0;
        // viewModel.subtitleResId.get()
        int viewModelSubtitleResIdGet = 0;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.iconResId.get()
        int viewModelIconResIdGet = 0;
        // These ids stay 0 outside a full invalidate and are only used under the same 0x10 test.
        int DataResourceStringEvrezaSetupStepperCounter = 0;
        int DataResourceStringEvrezaSetupPairStep2Subtitle = 0;
        int DataResourceStringEvrezaSetupPairStep2Description = 0;
        int DataResourceStringGeneralNext = 0;

        // viewModel
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The view model is read through the EvreZaSetupState type, which TurnOnNewKeyContract
        // must be assignable to for the assignment from mViewModel to compile. The three getters
        // used here come from that type.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a subtitleResId change sets 0x4. 0x19 and 0x1a both miss it while 0x1c
            // matches, so only the subtitle read and setCurrentStep run.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.titleResId
                        viewModelTitleResId = viewModel.getTitleResId();
                    }
                // Moves the slot 0 listener to the current observable; a null view model leaves it
                // null and empties the slot.
                updateRegistration(0, viewModelTitleResId);


                // A null observable leaves 0 as the value setNumberOfSteps receives.
                if (viewModelTitleResId != null) {
                    // read viewModel.titleResId.get()
                    viewModelTitleResIdGet = viewModelTitleResId.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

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
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.subtitleResId
                        viewModelSubtitleResId = viewModel.getSubtitleResId();
                    }
                updateRegistration(2, viewModelSubtitleResId);


                if (viewModelSubtitleResId != null) {
                    // read viewModel.subtitleResId.get()
                    viewModelSubtitleResIdGet = viewModelSubtitleResId.get();
                }
            }
        }
        // The view model cannot change these string ids, so they are read only on a full
        // invalidate.
        if ((dirtyFlags & 0x10L) != 0) {
            // read @string/evreza_setup_stepper_counter
            DataResourceStringEvrezaSetupStepperCounter = StringResourceIds.evreza_setup_stepper_counter;
            // read @string/evreza_setup_pair_step2_subtitle
            DataResourceStringEvrezaSetupPairStep2Subtitle = StringResourceIds.evreza_setup_pair_step2_subtitle;
            // read @string/evreza_setup_pair_step2_description
            DataResourceStringEvrezaSetupPairStep2Description = StringResourceIds.evreza_setup_pair_step2_description;
            // read @string/general_next
            DataResourceStringGeneralNext = StringResourceIds.general_next;
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // One-time button setup: default padding, a shadow, the general_next text and
            // mCallback1 as the click listener.
            this.buttonContainer.setNeedDefaultPadding(true);
            this.buttonContainer.setWithShadow(true);
            ButtonContainerBindings.bindTextResources(this.buttonContainer, DataResourceStringGeneralNext, null, 1, mCallback1, null, null, null, null, null, null, null);
            StepIndicatorBindings.bindLabelToFormat(this.stepIndicator, DataResourceStringEvrezaSetupStepperCounter);
            TextBindingAdapters.setTextViewText(this.mboundView2, DataResourceStringEvrezaSetupPairStep2Subtitle);
            // mboundView3 takes a fixed description string here rather than text from the view
            // model.
            TextBindingAdapters.setTextViewText(this.mboundView3, DataResourceStringEvrezaSetupPairStep2Description);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The current step, the step count and bindStepDescription take the values read from
            // getSubtitleResId, getTitleResId and getIconResId respectively.
            this.stepIndicator.setCurrentStep(viewModelSubtitleResIdGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.stepIndicator.setNumberOfSteps(viewModelTitleResIdGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            StepIndicatorBindings.bindStepDescription(this.stepIndicator, viewModelIconResIdGet);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        oneapp.app.ui.evreza.setup.pair.TurnOnNewKeyContract viewModel = mViewModel;



        // sourceId is not checked because mCallback1 is the only callback. With no view model the
        // click does nothing; otherwise it calls begin.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.begin();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.titleResId
        flag 1 (0x2L): viewModel.iconResId
        flag 2 (0x4L): viewModel.subtitleResId
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
