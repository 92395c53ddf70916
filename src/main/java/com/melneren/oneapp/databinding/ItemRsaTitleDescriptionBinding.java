package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import listitems.DescribedItem;

/**
 * Binding for the roadside-assistance title and description row (item_rsa_title_description): a title and a
 * description text with the bindable DescribedItem view model. The subclass implements setViewModel.
 */
public abstract class ItemRsaTitleDescriptionBinding extends ViewDataBinding {

    @Bindable
    protected DescribedItem mViewModel;

    protected ItemRsaTitleDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable DescribedItem viewModel);
}
