/*
 * Exposes the action button and holds the start-engine view model that a subclass binds into the
 * layout. setViewModel is abstract so that the subclass can record the change in its dirty flags
 * and request a rebind. The stored view model is marked @Bindable, so a change to it can be
 * reported to property observers.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMvStartEngineBinding extends ViewDataBinding {
    @NonNull
    public final oneapp.design.widgets.button.OAButtonContainer actionButton;
    // variables
    @Bindable
    protected com.melneren.oneapp.ui.garage.subscriptionv2.melranix.startengine.MVStartEngineContract mViewModel;

    /**
     * The local field count is passed to ViewDataBinding, which sizes its table of observed fields
     * from it.
     */
    protected FragmentMvStartEngineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , oneapp.design.widgets.button.OAButtonContainer actionButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }
        public abstract void setViewModel(@Nullable com.melneren.oneapp.ui.garage.subscriptionv2.melranix.startengine.MVStartEngineContract viewModel);
}
