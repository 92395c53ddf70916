/*
 * Declares the binding base for a support row that exposes no views, only a bindable
 * SupportItemContract field named viewModel that subclasses store through setViewModel.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import support.SupportItemContract;

public abstract class ItemSupportBinding extends ViewDataBinding {

    @Bindable
    protected SupportItemContract viewModel;

    protected ItemSupportBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable SupportItemContract viewModel);

}
