package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import listitems.LabeledToggleItem;

/**
 * Base binding for a roadside-assistance website row with no exposed views. It holds only the
 * LabeledToggleItem view model.
 */
public abstract class ItemRsaWebsiteBinding extends ViewDataBinding {

    @Bindable
    protected LabeledToggleItem mViewModel;

    protected ItemRsaWebsiteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable LabeledToggleItem viewModel);

}
