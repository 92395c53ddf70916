package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import listitems.TitledToggleActions;

/**
 * Binding for the roadside-assistance phone row (item_rsa_phone): one list button with the bindable
 * TitledToggleActions view model. The subclass implements setViewModel.
 */
public abstract class ItemRsaPhoneBinding extends ViewDataBinding {

    @Bindable
    protected TitledToggleActions mViewModel;

    protected ItemRsaPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable TitledToggleActions viewModel);
}
