/*
 * Declares the divider row binding. It holds the single divider view and an OverviewItemMarker
 * item that the concrete class receives through setItem.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCommonDividerBinding extends ViewDataBinding {
    @Bindable
    protected com.melneren.oneapp.ui.commondafhiubi.adapter.overview.OverviewItemMarker mItem;
    @NonNull
    public final android.view.View divider;

    /**
     * The subclass resolves the view before passing it in. This constructor only stores it after
     * the ViewDataBinding constructor runs.
     */
    protected ItemCommonDividerBinding(Object _bindingComponent, View _root,
        int _localFieldCount, android.view.View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
    }

    public abstract void setItem(@Nullable com.melneren.oneapp.ui.commondafhiubi.adapter.overview.OverviewItemMarker item);
}
