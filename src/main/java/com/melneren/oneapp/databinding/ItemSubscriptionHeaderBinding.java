/*
 * Abstract data binding for a subscription header row that exposes five bound views as public
 * final fields and holds the SubscriptionHeaderActions item. The concrete subclass maps the views
 * from the layout and passes them in through the constructor. It also implements setItem to store
 * the item and schedule a rebind.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable.adapter.SubscriptionHeaderActions;

import oneapp.design.widgets.button.OASmallListButton;
import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.text.OATextView;

public abstract class ItemSubscriptionHeaderBinding extends ViewDataBinding {

    @NonNull
    public final OATextView headerText;

    @NonNull
    public final OATextView descriptionText;

    @NonNull
    public final OASmallListButton checkBox;

    @NonNull
    public final OATextView titleText;

    @NonNull
    public final OAImageView iconImage;

    /**
     * Read by the subclass when binding the header values and when forwarding a click on the
     * checkbox button.
     */
    @Bindable
    protected SubscriptionHeaderActions item;

    /**
     * Each view is assigned once here and cannot change afterwards, because the fields are final.
     */
    protected ItemSubscriptionHeaderBinding(
        final Object _bindingComponent,
        final View _root,
        final int _localFieldCount,
        final OATextView headerText,
        final OATextView descriptionText,
        final OASmallListButton checkBox,
        final OATextView titleText,
        final OAImageView iconImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.descriptionText = descriptionText;
        this.checkBox = checkBox;
        this.titleText = titleText;
        this.iconImage = iconImage;
    }

    /**
     * Sets the item property.
     *
     * @param item the item related to this binding.
     */
    public abstract void setItem(@Nullable final SubscriptionHeaderActions item);
}
