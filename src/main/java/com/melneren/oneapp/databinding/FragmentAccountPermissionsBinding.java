/*
 * Declares the binding for a layout built around a UniversalRecycler, with a bindable
 * AccountPermissionsVM set through an abstract setViewModel.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.dataprivacyportal.accountpermissions.AccountPermissionsVM;

public abstract class FragmentAccountPermissionsBinding extends ViewDataBinding {
    @NonNull
    public final oneapp.design.widgets.universalrecycler.UniversalRecycler recycler;
    @Bindable
    protected AccountPermissionsVM mViewModel;
    protected FragmentAccountPermissionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , oneapp.design.widgets.universalrecycler.UniversalRecycler recycler
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
    }

    public abstract void setViewModel(@Nullable AccountPermissionsVM accountPermissionsVM);
}
