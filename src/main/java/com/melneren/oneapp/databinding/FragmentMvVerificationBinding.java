/*
 * Exposes the action button and holds the verification view model for a subclass to bind into the
 * layout. setViewModel is abstract so that the subclass can record the new view model in its own
 * dirty state and request a rebind.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMvVerificationBinding extends ViewDataBinding {
    @NonNull
    public final oneapp.design.widgets.button.OAButtonContainer actionButton;
    // variables
    @Bindable
    protected com.melneren.oneapp.ui.garage.subscriptionv2.melranix.verification.MVVerificationContract mViewModel;

    /**
     * The parent constructor receives the local field count, which sets how many observable slots
     * the binding tracks.
     */
    protected FragmentMvVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , oneapp.design.widgets.button.OAButtonContainer actionButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }
        public abstract void setViewModel(@Nullable com.melneren.oneapp.ui.garage.subscriptionv2.melranix.verification.MVVerificationContract viewModel);
}
