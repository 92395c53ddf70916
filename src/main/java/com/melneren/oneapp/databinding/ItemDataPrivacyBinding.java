/*
 * Declares the bindable DataPrivacyBinding slot for the data privacy item; subclasses implement
 * setViewModel and read mViewModel while binding.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.privacy2.DataPrivacyBinding;

public abstract class ItemDataPrivacyBinding extends ViewDataBinding {

    @Bindable
    protected DataPrivacyBinding mViewModel;

    protected ItemDataPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        // _localFieldCount sets how many observable fields the subclass may register.
        super(_bindingComponent, _root, _localFieldCount
            );
    }
    public abstract void setViewModel(@Nullable DataPrivacyBinding viewModel);

}
