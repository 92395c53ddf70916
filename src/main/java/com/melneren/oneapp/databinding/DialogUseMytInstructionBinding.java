/*
 * Declares the binding for a layout with a button container and a description, holding a bindable
 * AddVehicleBottomSheetVM. The views are fixed at construction; the view model is replaced through
 * setViewModel, which the subclass implements.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.addvehicle.AddVehicleBottomSheetVM;

public abstract class DialogUseMytInstructionBinding extends ViewDataBinding {
    @NonNull
    public final oneapp.design.widgets.button.OAButtonContainer buttonContainer;
    @NonNull
    public final oneapp.design.widgets.text.OATextView description;
    /**
     * The subclass reads this at click time to call dismissSheet.
     */
    @Bindable
    protected AddVehicleBottomSheetVM mViewModel;
    protected DialogUseMytInstructionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , oneapp.design.widgets.button.OAButtonContainer buttonContainer
        , oneapp.design.widgets.text.OATextView description
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonContainer = buttonContainer;
        this.description = description;
    }

    public abstract void setViewModel(@Nullable AddVehicleBottomSheetVM addVehicleBottomSheetVM);
}
