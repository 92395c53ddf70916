/*
 * Declares the bindable viewModel slot of type ServiceHistoryListState for the service history
 * list layout. The subclass implements setViewModel, tracks what is dirty and refreshes the views.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.servicehistory.list.ServiceHistoryListState;

public abstract class ScreenServiceHistoryListBinding extends ViewDataBinding {

    @Bindable
    protected ServiceHistoryListState viewModel;

    protected ScreenServiceHistoryListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable ServiceHistoryListState viewModel);
}
