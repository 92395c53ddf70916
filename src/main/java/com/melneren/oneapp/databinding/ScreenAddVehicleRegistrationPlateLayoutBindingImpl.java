/*
 * Binds the registration-plate entry screen to an AddVehicleContract view model. Static string ids
 * go to the label, the input field and the button container once, on the full bind. The view
 * model's input text and button-enabled observables are watched and pushed into the input field
 * and the button container. setViewModel and the observable listeners OR bits into mDirtyFlags and
 * request a rebind; executeBindings then takes and clears those bits and updates only the views
 * whose bits are set. The click listener handed to the button container arrives in onClick, which
 * forwards it to the view model's onBackPressed.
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

import callback.ClickHandler;

public class ScreenAddVehicleRegistrationPlateLayoutBindingImpl extends ScreenAddVehicleRegistrationPlateLayoutBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id rather than by binding tag; each value is the bindings slot
        // mapBindings fills, so slot 4 (iv_car_image) goes to the image view argument and slot 5
        // (bottom_layout) to the first RelativeLayout argument of the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.iv_car_image, 4);
        sViewsWithIds.put(ViewIds.bottom_layout, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final oneapp.design.widgets.text.OATextView labelText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ScreenAddVehicleRegistrationPlateLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy and returns 6 slots: 0 to 3 from binding tags
        // (root, label, input field, button container), 4 and 5 from the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ScreenAddVehicleRegistrationPlateLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable slots: 0 for the input text and 1 for the
        // button-enabled flag, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[5]
            , (oneapp.design.widgets.button.OAButtonContainer) bindings[3]
            , (oneapp.design.widgets.image.OAImageView) bindings[4]
            , (oneapp.design.widgets.input.OABaseInputField) bindings[2]
            );
        // Clearing the tags mapBindings used to locate the views frees them; setRootTag then links
        // this binding to the root view.
        this.buttonContainer.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText = (oneapp.design.widgets.text.OATextView) bindings[1];
        this.labelText.setTag(null);
        this.plateInputField.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // Sets only the full-bind bit, so the first executeBindings writes every view, including
        // the static texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing instead of OR-ing is enough because every mask in executeBindings
                // (0x8, 0xe, 0xd, 0xc) contains 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false so the caller knows this
        // layout does not declare it.
        if (BR2.viewModel == variableId) {
            setViewModel((com.melneren.oneapp.ui.addvehicle.AddVehicleContract) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melneren.oneapp.ui.addvehicle.AddVehicleContract ViewModel) {
        // The view model itself is not registered for observation, so only this setter or a change
        // in its two observed fields triggers a rebind; bit 0x4 makes the next pass re-read all
        // its values.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 input text, 1 button-enabled
        // flag; returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePlateText((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeIsChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlateText(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> PlateText, int fieldId) {
        // Only a whole-object notification (BR2._all) marks the field dirty; any other property id
        // returns false and causes no rebind.
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsChecked(androidx.databinding.ObservableBoolean IsChecked, int fieldId) {
        // Same rule as onChangePlateText, but bit 0x2 makes the next pass refresh only the button
        // container.
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.melneren.oneapp.ui.addvehicle.AddVehicleContract viewModel = this.viewModel;



        // With no view model set, the click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onBackPressed();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change arriving while views are
        // updated sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.getInputText().get()
        java.lang.String errorValue = null;
        // viewModel.getInputText()
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> view_getPlateText = null;
        // viewModel.isButtonEnabled()
        androidx.databinding.ObservableBoolean viewModelIsChecked = null;
        // viewModel.getVinChangeCallback()
        kotlin.jvm.functions.Function1 viewModelPlateChangeListener = null;
        // StringResourceIds.add_vehicle_reg_text
        int addVehicleRegTextVar13 = 0;
        // StringResourceIds.add_vehicle_reg_label
        int addVehicleRegLabelVar1 = 0;
        // StringResourceIds.enterVIN_addVehicle_button
        int enterVINAddVehicleButtonVar7 = 0;
        // viewModel.isButtonEnabled().get()
        boolean viewModelIsCheckedGet = false;
        // viewModel
        com.melneren.oneapp.ui.addvehicle.AddVehicleContract viewModel = this.viewModel;

        if ((dirtyFlags & 0x8L) != 0) {
            // read StringResourceIds.add_vehicle_reg_text
            addVehicleRegTextVar13 = StringResourceIds.add_vehicle_reg_text;
            // read StringResourceIds.add_vehicle_reg_label
            addVehicleRegLabelVar1 = StringResourceIds.add_vehicle_reg_label;
        }
        // 0xe is 0x8, 0x4 or 0x2: the button text id is needed whenever the button container is
        // rebound.
        if ((dirtyFlags & 0xeL) != 0) {
            // read StringResourceIds.enterVIN_addVehicle_button
            enterVINAddVehicleButtonVar7 = StringResourceIds.enterVIN_addVehicle_button;
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Example: only the input text changed, so dirtyFlags is 0x1; 0x1 & 0xd is nonzero and
            // the text is re-read and set as the field error, while 0x1 & 0xe and 0x1 & 0xc are
            // zero, so the button and listener stay as they are.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getInputText()
                    view_getPlateText = viewModel.getInputText();
                }
                // Registering slot 0 with the freshly read field, or with null, moves the observer
                // off any previous view model's field.
                updateRegistration(0, view_getPlateText);

                if (view_getPlateText != null) {
                    // read viewModel.getInputText().get()
                    errorValue = view_getPlateText.get();
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getVinChangeCallback()
                    viewModelPlateChangeListener = viewModel.getVinChangeCallback();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isButtonEnabled()
                    viewModelIsChecked = viewModel.isButtonEnabled();
                }
                // Slot 1 is re-registered the same way; with no view model the enabled value stays
                // false.
                updateRegistration(1, viewModelIsChecked);

                if (viewModelIsChecked != null) {
                    // read viewModel.isButtonEnabled().get()
                    viewModelIsCheckedGet = viewModelIsChecked.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // Padding and shadow are constant, so they are applied only on the full bind.
            this.buttonContainer.setNeedDefaultPadding(true);
            this.buttonContainer.setWithShadow(true);
            TextBindingAdapters.setTextViewText(this.labelText, addVehicleRegTextVar13);
            this.plateInputField.setLabelText(addVehicleRegLabelVar1);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The button text id, the ClickHandler and the current enabled value are passed
            // together, so a change to any of them rebinds the whole container.
            ButtonContainerBindings.bindTextResources(this.buttonContainer, enterVINAddVehicleButtonVar7, null, 1, this.mCallback1, null, viewModelIsCheckedGet, null, null, null, null, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Receives the current value of the view model's input text; null when there is no
            // view model or no field.
            this.plateInputField.setError(errorValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The text-change callback is not observable, so it is re-read only when bit 0x4 or
            // 0x8 is set.
            this.plateInputField.setOnTextChangeListener(viewModelPlateChangeListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getInputText()
        flag 1 (0x2L): viewModel.isButtonEnabled()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
