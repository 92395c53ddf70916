/*
 * Binds the add-vehicle info layout to an AddVehicleSheetState. The save button's text follows the
 * state's observable title field, and a click on the button calls resetState. The included toolbar
 * has its own binding, which this class keeps in step for invalidation, pending checks, lifecycle
 * owner and execution. Dirty bits steer each pass: 0x1 toolbar, 0x2 title field, 0x4 view model
 * replaced, and 0x8 full rebind with the one-time button setup.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import resources.BR;
import app.resources.ViewIds;

import app.res.LayoutIds;

import app.resources3.StringResourceIds;

import app.binding2.ButtonContainerBindings;
import app.binding2.ViewBindings2;

import callback.ClickHandler;

/**
 * Implements ClickCallback, so the ClickHandler built in the constructor routes button clicks back
 * into onClick.
 */
public class AddVehicleInfoLayoutBindingImpl extends AddVehicleInfoLayoutBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 12 is the slot count. The setIncludes call records that the view in slot 0 includes the
        // oa_toolbar layout, whose binding goes into slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"oa_toolbar"},
            new int[] {3},
            new int[] {LayoutIds.oa_toolbar});
        // Maps view ids to slots 4 to 11. Slots 1 and 2 (save button and its container) are views
        // with bindings, located through their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.Dialog_ScrollContainer, 4);
        sViewsWithIds.put(ViewIds.parent_layout, 5);
        sViewsWithIds.put(ViewIds.iv_car_image, 6);
        sViewsWithIds.put(ViewIds.tv_header, 7);
        sViewsWithIds.put(ViewIds.et_vin, 8);
        sViewsWithIds.put(ViewIds.et_illsuration_txt, 9);
        sViewsWithIds.put(ViewIds.et_nickname, 10);
        sViewsWithIds.put(ViewIds.bottom_layout, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public AddVehicleInfoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AddVehicleInfoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves slot 0 for the toolbar binding and slot 1 for the title
        // field, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (oneapp.design.widgets.scroll.OAScrollView) bindings[4]
            , (android.widget.RelativeLayout) bindings[11]
            , (oneapp.design.widgets.button.OAButtonContainer) bindings[2]
            , (oneapp.design.widgets.text.OATextView) bindings[9]
            , (oneapp.design.widgets.input.OABaseInputField) bindings[10]
            , (oneapp.design.widgets.text.OATextView) bindings[8]
            , (oneapp.design.widgets.image.OAImageView) bindings[6]
            , (oneapp.design.widgets.button.OASmallListButton) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (oneapp.design.databinding.OaToolbarBinding) bindings[3]
            , (oneapp.design.widgets.text.OATextView) bindings[7]
            );
        this.saveButtonContainer.setTag(null);
        this.saveButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes this binding the toolbar binding's container, so rebind requests from the toolbar
        // are routed through this binding.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // listeners
        mCallback6 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone enters every branch of executeBindings (0x8 & 0xe is nonzero), so
                // no other bit needs to be kept.
                mDirtyFlags = 0x8L;
        }
        // Invalidates the nested toolbar binding too, since the parent's flags do not cover it.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work in the toolbar, so a caller waiting for a fully bound layout
        // waits for the nested binding as well.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.melneren.oneapp.ui.addvehicle.AddVehicleSheetState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melneren.oneapp.ui.addvehicle.AddVehicleSheetState ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls within mask 0xe, so the title field is fetched again and re-registered
            // from the new state.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner, so the nested toolbar binding shares the lifecycle owner of this
        // binding.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration: 0 is the toolbar and 1 is the title
        // field registered by updateRegistration(1, ...).
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((oneapp.design.databinding.OaToolbarBinding) object, fieldId);
            case 1 :
                return onChangeObservableText((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(oneapp.design.databinding.OaToolbarBinding Toolbar, int fieldId) {
        // Only BR._all marks the binding dirty; other property ids return false. Bit 0x1 matches
        // no mask in executeBindings, so a toolbar change only leads to the unconditional
        // executeBindingsOn call.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservableText(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> ObservableText, int fieldId) {
        // Bit 0x2 lies within mask 0xe, so a change in the title field re-reads its value into the
        // save button text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so bits set during the pass survive for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays 0 unless this is a full rebind, and it is read only in that same branch.
        int saveButtonTextRes = 0;
        // localize variables for thread safety
        // viewModel
        com.melneren.oneapp.ui.addvehicle.AddVehicleSheetState viewModel = mViewModel;
        // viewModel.getTitleField()
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> viewModelTitleField = null;
        // viewModel.getTitleField().get()
        java.lang.String viewModelTitleFieldGet = null;

        // 0xe is 0x2 | 0x4 | 0x8. For example, a title change leaves 0x2: 0x2 & 0xe is nonzero, so
        // the title is re-read, while 0x2 & 0x8 is 0, so the button setup is skipped.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.getTitleField()
                    viewModelTitleField = viewModel.getTitleField();
                }
            // Runs even when the view model or its field is null. Registering a new value in slot
            // 1 drops the previous field, so an old state's title no longer triggers rebinds.
            updateRegistration(1, viewModelTitleField);


            // With no title field the text stays null, and the button text is then set to null.
            if(viewModelTitleField != null) {
                // read viewModel.getTitleField().get()
                viewModelTitleFieldGet = viewModelTitleField.get();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

                // read vehicleDetails_save_button
                saveButtonTextRes = StringResourceIds.vehicleDetails_save_button;
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Padding and shadow are fixed settings, so they are applied only on a full rebind.
            this.saveButtonContainer.setNeedDefaultPadding(true);
            this.saveButtonContainer.setWithShadow(true);
            // Supplies the save-label resource and the int argument; every other option is left
            // null.
            ButtonContainerBindings.bindTextResources(this.saveButtonContainer, saveButtonTextRes, null, 1, null, null, null, null, null, null, null, null);
            // Installs mCallback6 on the save button through bindThrottledClick rather than a
            // plain click listener.
            ViewBindings2.bindThrottledClick(this.saveButton, mCallback6);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Sets the title text on the button on a view model change, title change or full
            // rebind.
            this.saveButton.setText(viewModelTitleFieldGet);
        }
        // Runs the toolbar's pending bindings on every pass, whatever the parent's flags.
        executeBindingsOn(toolbarBinding);
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.melneren.oneapp.ui.addvehicle.AddVehicleSheetState viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Checks the local copy, so the state read once is the one acted on even if the field
        // changes concurrently.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // The click only resets the state; the source id and the clicked view are not used.
            viewModel.resetState();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;




}
