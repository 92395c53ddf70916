/*
 * Binds a one-button instruction layout to an AddVehicleBottomSheetVM. Construction maps four
 * views, creates one click listener and calls invalidateAll. The single executeBindings branch
 * then sets the button container's shadow, padding, label and listener and the instruction text
 * from string resources, and runs the included toolbar's bindings. The view model is observed and
 * marks a dirty bit, but no view reads from it; it is used only when the button is clicked.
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

public class DialogQrscanInstructionBindingImpl extends DialogQrscanInstructionBinding implements ClickHandler.ClickCallback {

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


    public DialogQrscanInstructionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: 0 root layout, 1 instruction text, 2 button container and
        // 3 toolbar binding. Because sViewsWithIds is null, every view is found through its
        // binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogQrscanInstructionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observation slot, slot 0, holds the view model.
        super(bindingComponent, root, 1
            , (oneapp.design.widgets.button.OAButtonContainer) bindings[2]
            , (oneapp.design.widgets.text.OATextView) bindings[1]
            );
        this.buttonContainer.setTag(null);
        this.oaToolbar = (oneapp.design.databinding.OaToolbarBinding) bindings[3];
        setContainedBinding(this.oaToolbar);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.instructionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that executeBindings tests.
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
        if (oaToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        // Slot 0 now observes the new view model, so a BR2._all change on it reaches onVmChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 triggers a rebind, but executeBindings only tests 0x2, so this pass runs
            // just the toolbar bindings. The new view model takes effect at the next button click.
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
        // Only a whole-object change sets the bit; specific property ids return false.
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
        // There is one listener, so callbackId is not checked. With no view model set, the click
        // is dropped.
        com.melneren.oneapp.ui.addvehicle.AddVehicleBottomSheetVM viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.confirmSheet();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so that changes made during binding are kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x2, so this block runs. After only
        // setViewModel they are 0x1, so it is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.buttonContainer.setWithShadow(true);
            this.buttonContainer.setNeedDefaultPadding(true);
            // The first text is empty and has no listener; the OK label goes with mCallback1 in
            // the second listener slot.
            ButtonContainerBindings.bindStartTextAndEndResource(this.buttonContainer, "", StringResourceIds.enterVIN_OK_button, 1, null, mCallback1, null, null, null, null, null, null);
            TextBindingAdapters.setTextViewText(this.instructionText, StringResourceIds.enterVIN_scanQRPrompt_description);
        }
        // The toolbar binds on every pass, even when the block above is skipped.
        executeBindingsOn(oaToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
