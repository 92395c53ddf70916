/*
 * Declares the abstract binding for a row driven by a TessItemState. It holds the bindable
 * mViewModel and leaves setViewModel to ItemTessMainBindingImpl, which stores the model and
 * schedules a rebind.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.garage.tess.TessItemState;

public abstract class ItemTessMainBinding extends ViewDataBinding {

    @Bindable
    protected TessItemState mViewModel;

    protected ItemTessMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable TessItemState viewModel);
}
