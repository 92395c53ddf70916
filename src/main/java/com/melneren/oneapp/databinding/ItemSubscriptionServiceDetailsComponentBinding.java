/*
 * Declares the binding shape for a card row with a divider, an info image, a title and an image
 * view. The views are public final fields so callers can reach them directly, and a bindable
 * ComponentHandler is set by subclasses through setViewModel.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail.adapter.ComponentHandler;

public abstract class ItemSubscriptionServiceDetailsComponentBinding extends ViewDataBinding {

    protected ItemSubscriptionServiceDetailsComponentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View dividerView, oneapp.design.widgets.image.OAImageView infoImageView, oneapp.design.widgets.text.OATextView titleView, oneapp.design.widgets.image.OAImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.infoImageView = infoImageView;
        this.titleView = titleView;
        this.imageView = imageView;
    }

    @Bindable
    protected ComponentHandler mViewModel;
    @NonNull
    public final android.view.View dividerView;
    @NonNull
    public final oneapp.design.widgets.image.OAImageView infoImageView;
    @NonNull
    public final oneapp.design.widgets.text.OATextView titleView;
    @NonNull
    public final oneapp.design.widgets.image.OAImageView imageView;

    /**
     * Passing null is allowed; the bound title and image URL then become null, and taps are
     * ignored.
     */
    public abstract void setViewModel(@Nullable ComponentHandler viewModel);

}
