/*
 * Abstract data binding for a bundle description row in the service details that holds a
 * BundleDescriptionHandler and leaves setItem abstract for a subclass to implement.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail.adapter.BundleDescriptionHandler;

public abstract class ItemSubscriptionServiceDetailsBundleDescriptionBinding extends ViewDataBinding {

    @Bindable
    protected BundleDescriptionHandler mItem;

    protected ItemSubscriptionServiceDetailsBundleDescriptionBinding(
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
    public abstract void setItem(@Nullable final BundleDescriptionHandler item);
}
