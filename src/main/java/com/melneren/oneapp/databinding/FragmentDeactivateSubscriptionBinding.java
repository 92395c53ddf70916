/*
 * Abstract base holding one public button container and a @Bindable view-model slot that
 * subclasses set through setViewModel.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.garage.subscriptionv2.cancelsubscription.DeactivateSubscriptionContract;

import oneapp.design.widgets.button.OAButtonContainer;

public abstract class FragmentDeactivateSubscriptionBinding extends ViewDataBinding {
    @NonNull
    public final OAButtonContainer buttonContainer;
    @Bindable
    protected DeactivateSubscriptionContract mViewModel;

    /**
     * The button container is stored as given; the local field count goes straight to
     * ViewDataBinding and bounds how many observables the binding can register.
     */
    protected FragmentDeactivateSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , OAButtonContainer buttonContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonContainer = buttonContainer;
    }

    public abstract void setViewModel(@Nullable DeactivateSubscriptionContract viewModel);

}
