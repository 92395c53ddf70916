/*
 * Binds the manual VIN entry screen to an AddVINManualEntryVM. Static texts and the icon callback
 * are written once, on the full bind. The view model's VIN text, error message and validity flag
 * are observed and pushed into the input field and the submit button. The view model itself is
 * registered as observable slot 3, so a notification on it sets the same bit as replacing it and
 * re-reads all of its values. Setters and listeners OR bits into mDirtyFlags and request a rebind;
 * executeBindings takes and clears them and updates only the matching views. run (the IndexAction)
 * calls resetEvent and onClick (the ClickCallback) calls submitVin, each only while a view model
 * is set.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.BR2;
import app.resources.ViewIds;

import app.resources3.StringResourceIds;

import app.binding2.ButtonContainerBindings;

import app.binding4.TextBindingAdapters;

import listeners.IndexedCallback;
import callback.ClickHandler;

public class ScreenAddVinManualEntryLayoutBindingImpl extends ScreenAddVinManualEntryLayoutBinding implements IndexedCallback.IndexAction, ClickHandler.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the bindings slot the private constructor reads: slot 4 is passed as
        // scrollView, slot 5 (parent_layout) as whereVinLayout, slot 6 as listLayout, slot 7 as
        // iconImage and slot 8 (bottom_layout) as parentLayout.
        sViewsWithIds.put(ViewIds.Dialog_ScrollContainer, 4);
        sViewsWithIds.put(ViewIds.parent_layout, 5);
        sViewsWithIds.put(ViewIds.ll_addvehicle_where_vin, 6);
        sViewsWithIds.put(ViewIds.iv_addvehicle_vehicle, 7);
        sViewsWithIds.put(ViewIds.bottom_layout, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ScreenAddVinManualEntryLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 9 slots: 0 to 3 from binding tags (root, description text, input
        // field, button container) and 4 to 8 from the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ScreenAddVinManualEntryLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots: 0 error message, 1 validity flag, 2 VIN text, 3
        // the view model itself.
        super(bindingComponent, root, 4
            , (oneapp.design.widgets.scroll.OAScrollView) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (oneapp.design.widgets.button.OAButtonContainer) bindings[3]
            , (oneapp.design.widgets.image.OAImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (oneapp.design.widgets.text.OATextView) bindings[1]
            , (oneapp.design.widgets.input.OABaseInputField) bindings[2]
            );
        // Clearing the tags mapBindings used to locate the views frees them; setRootTag then links
        // this binding to the root view.
        this.bottomButtons.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionText.setTag(null);
        this.vinInputField.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new IndexedCallback(this, 1);
        mCallback4 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-bind bit and every mask in executeBindings includes it, so
                // setting it alone refreshes every view.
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
        // Only the viewModel id is accepted; any other id returns false.
        if (BR2.viewModel == variableId) {
            setViewModel((com.melneren.oneapp.ui.addvehicle.AddVINManualEntryVM) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melneren.oneapp.ui.addvehicle.AddVINManualEntryVM ViewModel) {
        // Registering before assigning moves the observer from the previous view model, or drops
        // it for null, so later notifications from the new instance set bit 0x8 through
        // onChangeViewModel.
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every field mask (0x19, 0x1a, 0x1c, 0x18), so a new view model
            // re-reads all four of its values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls; an unknown slot returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeError((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeEditText((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.melneren.oneapp.ui.addvehicle.AddVINManualEntryVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeError(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> Error, int fieldId) {
        // Only a whole-object notification (BR2._all) sets the bit; other property ids are
        // ignored.
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabled(androidx.databinding.ObservableBoolean Enabled, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditText(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> EditText, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any whole-object notification from the view model is handled like setting a new one,
     * rebinding every observed field and the text-change listener.
     */
    private boolean onChangeViewModel(com.melneren.oneapp.ui.addvehicle.AddVINManualEntryVM ViewModel, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final kotlin.Unit run(int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.melneren.oneapp.ui.addvehicle.AddVINManualEntryVM viewModel = this.viewModel;



        // With no view model the call does nothing and still returns null to its caller.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.resetEvent();
        }
        return null;
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.melneren.oneapp.ui.addvehicle.AddVINManualEntryVM viewModel = this.viewModel;



        // With no view model set, the submit click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.submitVin();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock lets a change arriving during this pass set
        // fresh bits and get its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.melneren.oneapp.ui.addvehicle.AddVINManualEntryVM viewModel = this.viewModel;
        // viewModel.getVinChangeListener()
        kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> view_getVinChangeListener = null;
        // StringResourceIds.enterVIN_VIN_label
        int enterVINVINLabelVar7 = 0;
        // viewModel.getVinErrorMessage()
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> viewModelVinErrorMessage = null;
        // viewModel.getVinValid().get()
        boolean viewModelVinValidGet = false;
        // viewModel.getVinValid()
        androidx.databinding.ObservableBoolean viewModelVinValid = null;
        // StringResourceIds.enterVIN_addVehicle_button
        int enterVINAddVehicleButtonVar12 = 0;
        // viewModel.getVinErrorMessage().get()
        java.lang.String errorValue = null;
        // viewModel.getVin()
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> viewModelVin = null;
        // StringResourceIds.enterVIN_whereisVIN_description
        int enterVINWhereisVINDescriptionVar4 = 0;
        // viewModel.getVin().get()
        java.lang.String editTextValue = null;

        if ((dirtyFlags & 0x10L) != 0) {
            // read StringResourceIds.enterVIN_VIN_label
            enterVINVINLabelVar7 = StringResourceIds.enterVIN_VIN_label;
            // read StringResourceIds.enterVIN_whereisVIN_description
            enterVINWhereisVINDescriptionVar4 = StringResourceIds.enterVIN_whereisVIN_description;
        }
        // 0x1a is 0x10, 0x8 or 0x2: the button text id is needed whenever the button container is
        // rebound.
        if ((dirtyFlags & 0x1aL) != 0) {
            // read StringResourceIds.enterVIN_addVehicle_button
            enterVINAddVehicleButtonVar12 = StringResourceIds.enterVIN_addVehicle_button;
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            // Example: an error-message change gives dirtyFlags 0x1; 0x1 & 0x19 is nonzero so only
            // the error is re-read and set, while 0x1a, 0x1c and 0x18 all miss and the button,
            // text and listener stay as they are.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getVinErrorMessage()
                    viewModelVinErrorMessage = viewModel.getVinErrorMessage();
                }
                // Registering with the freshly read field, or with null, moves the observer to the
                // current view model's field.
                updateRegistration(0, viewModelVinErrorMessage);

                if (viewModelVinErrorMessage != null) {
                    // read viewModel.getVinErrorMessage().get()
                    errorValue = viewModelVinErrorMessage.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getVinValid()
                    viewModelVinValid = viewModel.getVinValid();
                }
                updateRegistration(1, viewModelVinValid);

                if (viewModelVinValid != null) {
                    // read viewModel.getVinValid().get()
                    viewModelVinValidGet = viewModelVinValid.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getVin()
                    viewModelVin = viewModel.getVin();
                }
                // Each change notified on the VIN field sets bit 0x4 and leads to setEditTextText
                // with its new value on the next pass.
                updateRegistration(2, viewModelVin);

                if (viewModelVin != null) {
                    // read viewModel.getVin().get()
                    editTextValue = viewModelVin.get();
                }
            }
            // The change listener is not observable, so it is re-read only when bit 0x8 or 0x10 is
            // set.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getVinChangeListener()
                    view_getVinChangeListener = viewModel.getVinChangeListener();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // Constant settings, the two string ids and the icon-click callback are applied only
            // on the full bind.
            this.bottomButtons.setNeedDefaultPadding(true);
            this.bottomButtons.setWithShadow(true);
            TextBindingAdapters.setTextViewText(this.descriptionText, enterVINWhereisVINDescriptionVar4);
            this.vinInputField.setLabelText(enterVINVINLabelVar7);
            this.vinInputField.setOnIconClick(this.mCallback3);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Passes the button text id, the ClickHandler and the current validity value; with no
            // view model the value is false.
            ButtonContainerBindings.bindTextResources(this.bottomButtons, enterVINAddVehicleButtonVar12, null, 1, this.mCallback4, null, viewModelVinValidGet, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Null when there is no view model or no VIN field.
            this.vinInputField.setEditTextText(editTextValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Null when there is no view model or no error field.
            this.vinInputField.setError(errorValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.vinInputField.setOnTextChangeListener(view_getVinChangeListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getVinErrorMessage()
        flag 1 (0x2L): viewModel.getVinValid()
        flag 2 (0x4L): viewModel.getVin()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
