/*
 * Declares the binding for a description item. It keeps the OATextView passed in by a subclass
 * constructor, and the Impl class below implements setViewModel, storing a DescriptionHolder whose
 * int description is shown in that view.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.DescriptionHolder;

public abstract class ItemCommonDescriptionBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final oneapp.design.widgets.text.OATextView descriptionView;
    @Bindable
    protected DescriptionHolder mViewModel;
    protected ItemCommonDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , oneapp.design.widgets.text.OATextView descriptionView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionView = descriptionView;
    }
    public abstract void setViewModel(@Nullable DescriptionHolder viewModel);

}
