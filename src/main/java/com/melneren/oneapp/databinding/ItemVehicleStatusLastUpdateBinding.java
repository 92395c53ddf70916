/*
 * Abstract data-binding base for a last-update row, with a single bindable TextBindingAlt variable
 * whose text field is shown in the row's text view.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.vehiclestatus.binding.TextBindingAlt;

public abstract class ItemVehicleStatusLastUpdateBinding extends ViewDataBinding {
    @Bindable
    protected TextBindingAlt viewModel;

    protected ItemVehicleStatusLastUpdateBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The concrete subclass stores the value, marks it dirty and requests a rebind.
     */
    public abstract void setViewModel(
            @Nullable TextBindingAlt viewModel);
}
