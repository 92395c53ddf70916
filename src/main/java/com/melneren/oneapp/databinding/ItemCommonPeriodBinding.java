/*
 * Declares the period row binding: one public periodView text view and a TextValueHolder item that
 * the concrete class binds through setItem.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCommonPeriodBinding extends ViewDataBinding {
    @Bindable
    protected com.melneren.oneapp.ui.commondafhiubi.adapter.overview.TextValueHolder mItem;
    @NonNull
    public final oneapp.design.widgets.text.OATextView periodView;

    /**
     * Stores the text view after the ViewDataBinding constructor, which receives the observed
     * field count from the subclass.
     */
    protected ItemCommonPeriodBinding(Object _bindingComponent, View _root,
        int _localFieldCount, oneapp.design.widgets.text.OATextView periodView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.periodView = periodView;
    }

    public abstract void setItem(@Nullable com.melneren.oneapp.ui.commondafhiubi.adapter.overview.TextValueHolder item);
}
