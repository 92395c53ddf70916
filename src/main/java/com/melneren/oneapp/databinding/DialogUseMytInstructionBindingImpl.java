/*
 * Binds an instruction layout with a description and a single button to an
 * AddVehicleBottomSheetVM, whose dismissSheet is called on click. The constructor maps four views,
 * wires one listener and calls invalidateAll. setViewModel and whole-object changes on the
 * observed view model set bit 0x1. executeBindings reacts only to the invalidateAll bit 0x2,
 * binding the button container's shadow, padding, label and listener and the description text from
 * string resources. The included toolbar receives forwarded invalidation, lifecycle and binding
 * calls.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources.BR2;

import app.res.LayoutIds;

import app.resources3.StringResourceIds;

import app.binding2.ButtonContainerBindings;

import app.binding4.TextBindingAdapters;

import callback.ClickHandler;

public class DialogUseMytInstructionBindingImpl extends DialogUseMytInstructionBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"oa_toolbar"},
            new int[] {3},
            new int[] {LayoutIds.oa_toolbar});
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final oneapp.design.databinding.OaToolbarBinding oaToolbar;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;


    public DialogUseMytInstructionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns slots 0 root layout, 1 description, 2 button container and 3
        // toolbar. All are found by binding tag, since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogUseMytInstructionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: slot 0 watches the view model.
        super(bindingComponent, root, 1
            , (oneapp.design.widgets.button.OAButtonContainer) bindings[2]
            , (oneapp.design.widgets.text.OATextView) bindings[1]
            );
        this.buttonContainer.setTag(null);
        this.oaToolbar = (oneapp.design.databinding.OaToolbarBinding) bindings[3];
        setContainedBinding(this.oaToolbar);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.description.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2, the bit that selects the static bindings.
                mDirtyFlags = 0x2L;
        }
        oaToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar bindings also count as pending here.
        if (oaToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than viewModel and ignores the value.
        if (BR2.viewModel == variableId) {
            setViewModel((com.melneren.oneapp.ui.addvehicle.AddVehicleBottomSheetVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melneren.oneapp.ui.addvehicle.AddVehicleBottomSheetVM ViewModel) {
        // Observes the new view model in slot 0 before storing it.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: after this the flags hold 0x1. executeBindings tests only 0x2, so this pass
            // binds just the toolbar and the new view model is used at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        oaToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVmChange((com.melneren.oneapp.ui.addvehicle.AddVehicleBottomSheetVM) object, fieldId);
        }
        return false;
    }
    private boolean onVmChange(com.melneren.oneapp.ui.addvehicle.AddVehicleBottomSheetVM VmObject, int fieldId) {
        // Only BR2._all dirties the binding; other property ids return false without a rebind.
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int callbackId, android.view.View view) {
        // callbackId is not checked because mCallback1 is the only listener; with no view model
        // there is no action.
        com.melneren.oneapp.ui.addvehicle.AddVehicleBottomSheetVM viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.dismissSheet();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock so that flags set while binding survive for
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.buttonContainer.setWithShadow(true);
            this.buttonContainer.setNeedDefaultPadding(true);
            // The first text is empty and has no listener; the download label pairs with
            // mCallback1.
            ButtonContainerBindings.bindStartTextAndEndResource(this.buttonContainer, "", StringResourceIds.enterVIN_downloadApp_button, 1, null, mCallback1, null, null, null, null, null, null);
            TextBindingAdapters.setTextViewText(this.description, StringResourceIds.enterVIN_downloadApp_description);
        }
        // Runs the toolbar's own pending bindings on each pass.
        executeBindingsOn(oaToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
