/*
 * Base class for the selectable period item binding. It holds the bindable ActionTextHolder and
 * leaves setViewModel to a subclass, where ItemCommonSelectablePeriodBindingImpl stores it and
 * schedules a rebind.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.ActionTextHolder;

public abstract class ItemCommonSelectablePeriodBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected ActionTextHolder viewModel;
    /**
     * _localFieldCount sets how many observables the subclass may register.
     */
    protected ItemCommonSelectablePeriodBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable ActionTextHolder ViewModel);
}
