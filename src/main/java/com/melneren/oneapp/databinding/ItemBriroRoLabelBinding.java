/*
 * Declares the binding type for a layout bound to one briroro.IndicatorSource, held in mViewModel;
 * ItemBriroRoLabelBindingImpl supplies setViewModel and the view updates.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBriroRoLabelBinding extends ViewDataBinding {
    @Bindable
    protected briroro.IndicatorSource mViewModel;

    protected ItemBriroRoLabelBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
    /**
     * ItemBriroRoLabelBindingImpl stores the argument in mViewModel and schedules a rebind; null
     * is accepted.
     */
    public abstract void setViewModel(@Nullable briroro.IndicatorSource viewModel);
}
