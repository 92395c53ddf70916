/*
 * Declares the binding contract for a layout that exposes no views; it holds only a bindable
 * TextSourceProvider view model, which a subclass stores and binds through setViewModel.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ui.bindings.TextSourceProvider;

public abstract class ScreenRoadsideAssistanceCostsAndTermsBinding extends ViewDataBinding {

    @Bindable
    protected TextSourceProvider viewModel;

    protected ScreenRoadsideAssistanceCostsAndTermsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable TextSourceProvider viewModel);

}
