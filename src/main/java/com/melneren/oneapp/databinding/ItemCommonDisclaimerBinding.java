/*
 * Declares the binding for a disclaimer item made of a FrameLayout container and an OATextView,
 * both passed in by a subclass constructor. The protected @Bindable field mViewModel has the
 * TitleProvider type that the abstract setViewModel accepts.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.TitleProvider;

public abstract class ItemCommonDisclaimerBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final oneapp.design.widgets.text.OATextView disclaimerView;
    @Bindable
    protected TitleProvider mViewModel;
    protected ItemCommonDisclaimerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout container
        , oneapp.design.widgets.text.OATextView disclaimerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.disclaimerView = disclaimerView;
    }
    public abstract void setViewModel(@Nullable TitleProvider viewModel);

}
