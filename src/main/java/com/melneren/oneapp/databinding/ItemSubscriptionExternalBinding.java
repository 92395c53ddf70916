/*
 * Abstract data binding for an external subscription row that holds the bound
 * ClickableSubscriptionItem; the concrete subclass's setItem stores it, marks the item changed and
 * schedules a rebind.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable.adapter.ClickableSubscriptionItem;

public abstract class ItemSubscriptionExternalBinding extends ViewDataBinding {

    /**
     * Protected, so the subclass can read it both when binding texts and when forwarding a click.
     */
    @Bindable
    protected ClickableSubscriptionItem item;

    protected ItemSubscriptionExternalBinding(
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
    public abstract void setItem(@Nullable final ClickableSubscriptionItem item);
}
