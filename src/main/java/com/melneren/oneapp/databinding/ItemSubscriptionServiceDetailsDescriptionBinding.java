/*
 * Declares the binding for a row with a description text view and an image view, both exposed as
 * public final fields. A bindable CardContent is stored by a subclass through setViewModel and
 * read when rebinding.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.binding3.CardContent;

public abstract class ItemSubscriptionServiceDetailsDescriptionBinding extends ViewDataBinding {

    protected ItemSubscriptionServiceDetailsDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount, oneapp.design.widgets.text.OATextView descriptionView, oneapp.design.widgets.image.OAImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionView = descriptionView;
        this.imageView = imageView;
    }

    @Bindable
    protected CardContent mViewModel;
    @NonNull
    public final oneapp.design.widgets.text.OATextView descriptionView;
    @NonNull
    public final oneapp.design.widgets.image.OAImageView imageView;

    public abstract void setViewModel(@Nullable CardContent viewModel);

}
