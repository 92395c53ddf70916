/*
 * Binds the key fob pairing layout to a PairingLoadingContract view model. Bits 0x1 to 0x10 of
 * mDirtyFlags track the five observables the view model exposes, 0x20 a replaced view model and
 * 0x40 a full invalidate. Setters and change handlers only set bits and request a rebind, and
 * executeBindings consumes them. The observables drive the step indicator, the description text
 * and the button container's loading state, while the 0x40 pass applies fixed strings, a caption
 * and the click listener. A button click reaches handleClick through mCallback1 and calls retry on
 * the view model.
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

/**
 * Implements ClickCallback so mCallback1, built with source id 1, calls back into handleClick.
 */
public class ScreenEvreZaPairKeyFobNewKeyBindingImpl extends ScreenEvreZaPairKeyFobNewKeyBinding implements ClickListener.ClickCallback {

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
     * mboundView2 receives a fixed subtitle string on a full invalidate, while mboundView3 below
     * follows the description observable.
     */
    @NonNull
    private final oneapp.design.widgets.text.OATextView mboundView2;
    @NonNull
    private final oneapp.design.widgets.text.OATextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ScreenEvreZaPairKeyFobNewKeyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects five views from root, index 0 being the root ConstraintLayout, and
        // the private constructor takes them by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ScreenEvreZaPairKeyFobNewKeyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observable slots, one for each property read in executeBindings: titleResId,
        // iconResId, subtitleResId, description and isLoading.
        super(bindingComponent, root, 5
            , (oneapp.design.widgets.button.OAButtonContainer) bindings[4]
            , (oneapp.design.widgets.viewpagers.indicators.OAStepIndicator) bindings[1]
            );
        // Clearing the tags removes the binding markers mapBindings relied on to find these views.
        this.buttonContainer.setTag(null);
        this.stepIndicator.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (oneapp.design.widgets.text.OATextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (oneapp.design.widgets.text.OATextView) bindings[3];
        this.mboundView3.setTag(null);
        // Ties this binding to its root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Replaces the all-ones start value of mDirtyFlags with the full-invalidate bit 0x40 and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone suffices because it is part of every mask executeBindings tests:
                // 0x7f, 0x61, 0x62, 0x64, 0x68, 0x70 and 0x40.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 66 is accepted, and it is routed to setViewModel. null passes the cast, while an
        // object that is not a PairingLoadingContract throws ClassCastException.
        if (66 == variableId) {
            setViewModel((oneapp.app.ui.evreza.setup.pair.PairingLoadingContract) variable);
        }
        else {
            // Other ids change nothing and report false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable oneapp.app.ui.evreza.setup.pair.PairingLoadingContract ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every per-property mask, so swapping the view model rereads and
            // re-registers all five observables on the next pass.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls in executeBindings: 0 titleResId, 1 iconResId,
        // 2 subtitleResId, 3 description, 4 isLoading. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onStepCountChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onProgressChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onCurrentStepChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onDescriptionChanged((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.CharSequence>) object, fieldId);
            case 4 :
                return onLoadingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, from getTitleResId, sets 0x1, which feeds setNumberOfSteps. Only fieldId 0 counts as
     * a change; other ids return false and request no rebind.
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
    /**
     * Slot 3, the description text, sets 0x8 so mboundView3 is rewritten.
     */
    private boolean onDescriptionChanged(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.CharSequence> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, the isLoading flag, sets 0x10 so that only the button container's loading visibility
     * is refreshed.
     */
    private boolean onLoadingChanged(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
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
        // The bits are taken and cleared under the lock the setters hold. Changes that arrive
        // mid-pass therefore set new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        oneapp.app.ui.evreza.setup.pair.PairingLoadingContract viewModel = mViewModel;
        // viewModel.description
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.CharSequence> viewModelDescription = null;
        // viewModel.subtitleResId
        androidx.databinding.ObservableInt viewModelSubtitleResId = null;
        // viewModel.iconResId
        androidx.databinding.ObservableInt viewModelIconResId = null;
        // viewModel.titleResId.get()
        int viewModelTitleResIdGet = 0;
        // viewModel.isLoading
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        // viewModel.titleResId
        androidx.databinding.ObservableInt viewModelTitleResId = null;
        // viewModel.description.get()
        java.lang.CharSequence viewModelDescriptionGet = null;
        // viewModel.subtitleResId.get()
        int viewModelSubtitleResIdGet = 0;
        // viewModel.iconResId.get()
        int viewModelIconResIdGet = 0;
        // viewModel.isLoading.get()
        boolean viewModelIsLoadingGet = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // These ids stay 0 outside a full invalidate and are only used under the same 0x40 test.
        int DataResourceStringEvrezaSetupPairKeyfobHint = 0;
        int DataResourceStringEvrezaSetupStepperCounter = 0;
        int DataResourceStringEvrezaSetupPairStep3Subtitle = 0;
        int DataResourceStringEvrezaSetupPairConnectButton = 0;

        // viewModel
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // 0x7f covers bits 0 to 6, so the observable reads are skipped when nothing is pending.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: isLoading changes and sets 0x10. 0x10 & 0x70 is nonzero, but 0x10 & 0x61,
            // 0x62, 0x64 and 0x68 are all 0, so only isLoading is reread and only
            // setLoadingVisibility runs.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.titleResId
                        viewModelTitleResId = viewModel.getTitleResId();
                    }
                // Moves the slot 0 listener to the current observable, dropping any earlier one. A
                // null observable, as with a null view model, empties the slot.
                updateRegistration(0, viewModelTitleResId);


                // A missing observable leaves 0 as the value setNumberOfSteps receives.
                if (viewModelTitleResId != null) {
                    // read viewModel.titleResId.get()
                    viewModelTitleResIdGet = viewModelTitleResId.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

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
            if ((dirtyFlags & 0x64L) != 0) {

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
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }
                updateRegistration(3, viewModelDescription);


                // Without a view model or observable the text stays null and is passed to setText
                // as null.
                if (viewModelDescription != null) {
                    // read viewModel.description.get()
                    viewModelDescriptionGet = viewModelDescription.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                // Same registration rule as above, for isLoading in slot 4.
                updateRegistration(4, viewModelIsLoading);


                // Without a view model or observable the flag stays false, and false is what
                // setLoadingVisibility receives.
                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
            }
        }
        // The view model cannot change these string ids, so they are read only on a full
        // invalidate.
        if ((dirtyFlags & 0x40L) != 0) {
            // read @string/evreza_setup_pair_keyfob_hint
            DataResourceStringEvrezaSetupPairKeyfobHint = StringResourceIds.evreza_setup_pair_keyfob_hint;
            // read @string/evreza_setup_stepper_counter
            DataResourceStringEvrezaSetupStepperCounter = StringResourceIds.evreza_setup_stepper_counter;
            // read @string/evreza_setup_pair_step3_subtitle
            DataResourceStringEvrezaSetupPairStep3Subtitle = StringResourceIds.evreza_setup_pair_step3_subtitle;
            // read @string/evreza_setup_pair_connect_button
            DataResourceStringEvrezaSetupPairConnectButton = StringResourceIds.evreza_setup_pair_connect_button;
        }
        // isLoading is applied under its own mask, so a loading change does not redo the constant
        // setup that follows.
        if ((dirtyFlags & 0x70L) != 0) {

            this.buttonContainer.setLoadingVisibility(viewModelIsLoadingGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Full-invalidate setup: the keyfob hint as caption, default padding, a shadow, the
            // connect-button text and mCallback1 as the click listener.
            this.buttonContainer.setCaptionText(DataResourceStringEvrezaSetupPairKeyfobHint);
            this.buttonContainer.setNeedDefaultPadding(true);
            this.buttonContainer.setWithShadow(true);
            ButtonContainerBindings.bindTextResources(this.buttonContainer, DataResourceStringEvrezaSetupPairConnectButton, null, 1, mCallback1, null, null, null, null, null, null, null);
            StepIndicatorBindings.bindLabelToFormat(this.stepIndicator, DataResourceStringEvrezaSetupStepperCounter);
            TextBindingAdapters.setTextViewText(this.mboundView2, DataResourceStringEvrezaSetupPairStep3Subtitle);
        }
        // The current step comes from the getSubtitleResId value, the step count from the
        // getTitleResId value, and bindStepDescription from the getIconResId value.
        if ((dirtyFlags & 0x64L) != 0) {

            this.stepIndicator.setCurrentStep(viewModelSubtitleResIdGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.stepIndicator.setNumberOfSteps(viewModelTitleResIdGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            StepIndicatorBindings.bindStepDescription(this.stepIndicator, viewModelIconResIdGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelDescriptionGet);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        oneapp.app.ui.evreza.setup.pair.PairingLoadingContract viewModel = mViewModel;



        // sourceId is not checked because mCallback1 is the only callback. With no view model the
        // click does nothing; otherwise it calls retry.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.retry();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.titleResId
        flag 1 (0x2L): viewModel.iconResId
        flag 2 (0x4L): viewModel.subtitleResId
        flag 3 (0x8L): viewModel.description
        flag 4 (0x10L): viewModel.isLoading
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
