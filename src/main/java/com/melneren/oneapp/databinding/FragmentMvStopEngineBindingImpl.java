/*
 * Binds a stop-engine screen: a title, a description and an action button. It displays only fixed
 * string resources, so executeBindings applies them only on the full-invalidate flag 0x2. The view
 * model is stored by setViewModel and used only when the button is tapped. ClickHandler routes the
 * tap to onClick, which calls showLoading if a view model is present.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding2.ButtonContainerBindings;

import callback.ClickHandler;

import resources.BR;

import app.resources3.StringResourceIds;

import app.binding4.TextBindingAdapters;

public class FragmentMvStopEngineBindingImpl extends FragmentMvStopEngineBinding implements ClickHandler.ClickCallback {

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
    private final oneapp.design.widgets.text.OATextView description;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentMvStopEngineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMvStopEngineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange always returning false, since nothing is
        // observed.
        super(bindingComponent, root, 0
            , (oneapp.design.widgets.button.OAButtonContainer) bindings[3]
            );
        this.actionButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title = (oneapp.design.widgets.text.OATextView) bindings[1];
        this.title.setTag(null);
        this.description = (oneapp.design.widgets.text.OATextView) bindings[2];
        this.description.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // invalidateAll runs after mCallback1 exists, so the first pass gives the button a real
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate flag, and it is the only flag that executeBindings
                // acts on.
                mDirtyFlags = 0x2L;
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
        // Only the viewModel id is accepted. Any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.melneren.oneapp.ui.garage.subscriptionv2.melranix.stopengine.MVStopEngineContract) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melneren.oneapp.ui.garage.subscriptionv2.melranix.stopengine.MVStopEngineContract ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only flag 0x1 is set. executeBindings tests just 0x2, so a new view model changes
            // nothing on screen (0x1 & 0x2 is 0); it is only stored for onClick.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting the flags together under the lock keeps a concurrent
            // invalidate from being cleared before it is processed.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            int titleText = 0;
            int continueText = 0;
            int descriptionText = 0;

        // The three string ids are fixed, so they are resolved only on a full invalidate.
        if ((dirtyFlags & 0x2L) != 0) {
                titleText = StringResourceIds.verifyPhysicalAccessToVehicle_waitingCarMileage_stopEngine_title;
                continueText = StringResourceIds.general_continue;
                descriptionText = StringResourceIds.verifyPhysicalAccessToVehicle_waitingCarMileage_stopEngine_description;
        }
        if ((dirtyFlags & 0x2L) != 0) {
                this.actionButton.setNeedDefaultPadding(true);
                this.actionButton.setWithShadow(true);
                // mCallback1 becomes the button's click listener. The other options are passed as
                // null.
                ButtonContainerBindings.bindTextResources(this.actionButton, continueText, null, null, mCallback1, null, null, null, null, null, null, null);
                TextBindingAdapters.setTextViewText(this.title, titleText);
                TextBindingAdapters.setTextViewText(this.description, descriptionText);
        }
    }
    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.melneren.oneapp.ui.garage.subscriptionv2.melranix.stopengine.MVStopEngineContract viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A local copy of mViewModel is checked, so a view model cleared between the check and the
        // call cannot cause a null dereference.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.showLoading();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
