/*
 * Abstract binding for a summary row. It exposes the title text view, the value text view and the
 * container layout as public fields, holds the ClickableIconItem variable and declares
 * setViewModel for the implementation.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.ClickableIconItem;

public abstract class ItemCommonSummaryBinding extends ViewDataBinding {

    @NonNull
    public final oneapp.design.widgets.text.OATextView titleText;
    @NonNull
    public final oneapp.design.widgets.text.OATextView valueText;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat container;

    @Bindable
    protected ClickableIconItem mViewModel;

    protected ItemCommonSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , oneapp.design.widgets.text.OATextView titleText, oneapp.design.widgets.text.OATextView valueText, androidx.appcompat.widget.LinearLayoutCompat container) {
        super(_bindingComponent, _root, _localFieldCount
        );
        // All three views are passed in by the implementation's constructor, which takes them from
        // mapBindings indices 2, 3 and 0.
        this.titleText = titleText;
        this.valueText = valueText;
        this.container = container;
    }
    public abstract void setViewModel(@Nullable ClickableIconItem ViewModel);
}
