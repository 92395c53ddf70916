/*
 * Declares the list disclaimer row binding: a public FrameLayout container and an IconProvider
 * item that the concrete class binds through setItem.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCommonListDisclaimerBinding extends ViewDataBinding {
    @Bindable
    protected com.melneren.oneapp.ui.commondafhiubi.adapter.overview.IconProvider mItem;
    @NonNull
    public final android.widget.FrameLayout container;

    /**
     * Stores the container after the ViewDataBinding constructor. Other bound views stay private
     * to the subclass.
     */
    protected ItemCommonListDisclaimerBinding(Object _bindingComponent, View _root,
        int _localFieldCount, android.widget.FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public abstract void setItem(@Nullable com.melneren.oneapp.ui.commondafhiubi.adapter.overview.IconProvider item);
}
