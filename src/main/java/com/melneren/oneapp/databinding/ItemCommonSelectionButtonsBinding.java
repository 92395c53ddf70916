/*
 * Base class for the selection buttons item binding. It keeps the bindable TripCategoryViewModel
 * in mViewModel and leaves setViewModel to a subclass.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.TripCategoryViewModel;

public abstract class ItemCommonSelectionButtonsBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected TripCategoryViewModel mViewModel;
    /**
     * _localFieldCount is the number of observable slots a subclass may register.
     */
    protected ItemCommonSelectionButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable TripCategoryViewModel ViewModel);
}
