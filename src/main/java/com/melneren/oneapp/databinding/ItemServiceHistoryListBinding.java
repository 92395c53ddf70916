/*
 * Abstract data binding for a service history list row that holds the bound ServiceHistoryBindings
 * item; the concrete subclass implements setItem to store the item, mark it changed and schedule a
 * rebind of the row's views.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.servicehistory.model.ServiceHistoryBindings;

public abstract class ItemServiceHistoryListBinding extends ViewDataBinding {

    @Bindable
    protected ServiceHistoryBindings item;

    protected ItemServiceHistoryListBinding(
        final Object _bindingComponent,
        final View _root,
        final int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Sets the item property.
     *
     * @param item the item related to this binding.
     */
    public abstract void setItem(@Nullable final ServiceHistoryBindings item);
}
