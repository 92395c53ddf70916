package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import listitems.TitledActions;

/**
 * Binding for the roadside-assistance costs and terms row (item_rsa_costs_and_terms): one list button with the
 * bindable TitledActions view model. The subclass implements setViewModel.
 */
public abstract class ItemRsaCostsAndTermsBinding extends ViewDataBinding {

    @Bindable
    protected TitledActions mViewModel;

    protected ItemRsaCostsAndTermsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable TitledActions viewModel);
}
