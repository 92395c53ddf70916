/*
 * Declares the learn-more row binding: two public text views, actionView and titleView, and a
 * TextFieldsSource item that the concrete class sets through setItem.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCommonLearnMoreBinding extends ViewDataBinding {
    @Bindable
    protected app.viewmodel.TextFieldsSource mItem;
    @NonNull
    public final oneapp.design.widgets.text.OATextView actionView;
    @NonNull
    public final oneapp.design.widgets.text.OATextView titleView;

    /**
     * The subclass passes the views in already cast. This constructor stores them after handing
     * the observed field count to the ViewDataBinding constructor.
     */
    protected ItemCommonLearnMoreBinding(Object _bindingComponent, View _root,
        int _localFieldCount, oneapp.design.widgets.text.OATextView actionView, oneapp.design.widgets.text.OATextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionView = actionView;
        this.titleView = titleView;
    }

    public abstract void setItem(@Nullable app.viewmodel.TextFieldsSource item);
}
