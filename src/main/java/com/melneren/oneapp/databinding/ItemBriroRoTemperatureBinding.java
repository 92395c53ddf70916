/*
 * Declares the binding type for a layout bound to one briroro.ScaleViewModel in mViewModel, with
 * setViewModel and all view updates left to ItemBriroRoTemperatureBindingImpl.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBriroRoTemperatureBinding extends ViewDataBinding {

    @Bindable
    protected briroro.ScaleViewModel mViewModel;

    protected ItemBriroRoTemperatureBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
    /**
     * Null is accepted; every observed scale value then falls back to 0 or null in the
     * implementation.
     */
    public abstract void setViewModel(@Nullable briroro.ScaleViewModel viewModel);
}
