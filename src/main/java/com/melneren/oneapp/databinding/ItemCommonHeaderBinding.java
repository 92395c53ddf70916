/*
 * Declares the header row binding: one public title text view plus a TitleHolder item that the
 * concrete class binds through setItem.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCommonHeaderBinding extends ViewDataBinding {
    @Bindable
    protected com.melneren.oneapp.ui.commondafhiubi.adapter.overview.TitleHolder mItem;
    @NonNull
    public final oneapp.design.widgets.text.OATextView titleView;

    /**
     * The subclass casts the view after mapping the layout. Here it is kept as a public final
     * field so callers can reach it directly.
     */
    protected ItemCommonHeaderBinding(Object _bindingComponent, View _root,
        int _localFieldCount, oneapp.design.widgets.text.OATextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

    public abstract void setItem(@Nullable com.melneren.oneapp.ui.commondafhiubi.adapter.overview.TitleHolder item);
}
