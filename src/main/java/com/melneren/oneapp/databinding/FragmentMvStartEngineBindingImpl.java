/*
 * Binds a title, a steps widget and an action button to a start-engine view model. setViewModel
 * marks flag 0x2 and requests a rebind. executeBindings reads viewModel.getSteps(), registers that
 * observable in local slot 0 so later changes come back through onFieldChange, and passes its
 * current list to the steps widget. Fixed texts and button setup run only on the full-invalidate
 * flag 0x4. A button tap reaches onClick through ClickHandler, which calls onContinueClicked when
 * a view model is present.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding2.ButtonContainerBindings;

import callback.ClickHandler;

import java.util.List;

import oneapp.utils.bases.binding.ObservableFieldKt;

import resources.BR;

import steps.ui.StepItem;

import app.resources3.StringResourceIds;

import app.binding4.TextBindingAdapters;

public class FragmentMvStartEngineBindingImpl extends FragmentMvStartEngineBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final oneapp.design.widgets.text.OATextView title;
    @NonNull
    private final oneapp.design.widgets.steps.OASteps steps;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentMvStartEngineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMvStartEngineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0, which executeBindings fills with the steps
        // observable through updateRegistration.
        super(bindingComponent, root, 1
            , (oneapp.design.widgets.button.OAButtonContainer) bindings[3]
            );
        this.actionButton.setTag(null);
        // Title and steps are kept in private fields because the parent class exposes only the
        // action button.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title = (oneapp.design.widgets.text.OATextView) bindings[1];
        this.title.setTag(null);
        this.steps = (oneapp.design.widgets.steps.OASteps) bindings[2];
        this.steps.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 1);
        // This is called after mCallback2 has been created, so the first pass hands a non-null
        // click listener to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, but executeBindings also tests the mask 0x7, which includes
                // 0x4. A full invalidate therefore reapplies the texts and re-reads the steps.
                mDirtyFlags = 0x4L;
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
        // Any other variable id returns false, telling the caller that this binding does not hold
        // that variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.melneren.oneapp.ui.garage.subscriptionv2.melranix.startengine.MVStartEngineContract) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melneren.oneapp.ui.garage.subscriptionv2.melranix.startengine.MVStartEngineContract ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting 0x2 makes the next pass re-read the steps, because 0x2 & 0x7 is non-zero.
            // The texts are skipped, because 0x2 & 0x4 is zero.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the steps observable registered in executeBindings. Any other slot reports
            // no change.
            case 0 :
                return onChangeViewModelSteps((ObservableFieldKt<List<StepItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSteps(ObservableFieldKt<List<StepItem>> ViewModelSteps, int fieldId) {
        // Only an all-properties change sets flag 0x1 and returns true, which schedules a rebind.
        // Any narrower field id returns false and is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so a change that arrives during this pass
        // sets fresh flags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            int continueText = 0;
            com.melneren.oneapp.ui.garage.subscriptionv2.melranix.startengine.MVStartEngineContract viewModel = mViewModel;
            int titleText = 0;
            ObservableFieldKt<List<StepItem>> viewModelSteps = null;
            List<StepItem> viewModelStepsGet = null;

        // The string ids are resolved only on a full invalidate, because they never change
        // afterwards.
        if ((dirtyFlags & 0x4L) != 0) {
                continueText = StringResourceIds.general_continue;
                titleText = StringResourceIds.verifyPhysicalAccessToVehicle_waitingCarMileage_startEngine_title;
        }
        // 0x7 matches a steps change (0x1), a new view model (0x2) or a full invalidate (0x4). Any
        // one of these leads to re-reading the list.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getSteps()
                    viewModelSteps = viewModel.getSteps();
                }
                // This is called even when viewModelSteps is null. Registering null in slot 0
                // drops any earlier observable, so an old view model's list stops triggering
                // rebinds.
                updateRegistration(0, viewModelSteps);


                // The list stays null when there is no view model or no observable, and null is
                // what reaches the steps widget.
                if (viewModelSteps != null) {
                    // read viewModel.getSteps().get()
                    viewModelStepsGet = viewModelSteps.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
                this.actionButton.setNeedDefaultPadding(true);
                this.actionButton.setWithShadow(true);
                // mCallback2 is passed as the button's click listener. The remaining null
                // arguments leave those button options unset.
                ButtonContainerBindings.bindTextResources(this.actionButton, continueText, null, null, mCallback2, null, null, null, null, null, null, null);
                TextBindingAdapters.setTextViewText(this.title, titleText);
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // This runs on every matching pass, so replacing the view model or emitting new
                // steps refreshes the widget.
                this.steps.setSteps(viewModelStepsGet);
        }
    }
    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.melneren.oneapp.ui.garage.subscriptionv2.melranix.startengine.MVStartEngineContract viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel was copied into a local first, so the null check and the call use the same
        // reference. With no view model, a tap does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onContinueClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getSteps()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
