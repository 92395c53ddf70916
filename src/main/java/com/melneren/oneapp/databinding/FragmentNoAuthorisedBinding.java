package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_no_authorised: a bindable NoAuthorisedView view model. A subclass must
 * implement setViewModel to store the model and request a rebind.
 */
public abstract class FragmentNoAuthorisedBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected com.melneren.oneapp.ui.garage.subscriptionv2.noauthorised.NoAuthorisedView mViewModel;

    protected FragmentNoAuthorisedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
        public abstract void setViewModel(@Nullable com.melneren.oneapp.ui.garage.subscriptionv2.noauthorised.NoAuthorisedView viewModel);
}
