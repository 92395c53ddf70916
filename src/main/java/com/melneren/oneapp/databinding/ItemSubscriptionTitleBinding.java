/*
 * Declares the binding for a row made of one title text view, exposed as a public final field. A
 * bindable SubscriptionTitleItemSource is stored by a subclass through setViewModel and read when
 * rebinding.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable.adapter.SubscriptionTitleItemSource;

public abstract class ItemSubscriptionTitleBinding extends ViewDataBinding {

    protected ItemSubscriptionTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, oneapp.design.widgets.text.OATextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

    @Bindable
    protected SubscriptionTitleItemSource mViewModel;
    @NonNull
    public final oneapp.design.widgets.text.OATextView titleView;

    public abstract void setViewModel(@Nullable SubscriptionTitleItemSource viewModel);

}
