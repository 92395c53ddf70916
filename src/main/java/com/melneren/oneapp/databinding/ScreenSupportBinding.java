/*
 * Declares the base binding for a support screen: it keeps the bindable SupportAdapterProvider
 * model and the binding of an included toolbar, both readable by callers, and leaves setting the
 * model to a subclass.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.olddashboard.support.SupportAdapterProvider;

import oneapp.design.databinding.OaToolbarBinding;

public abstract class ScreenSupportBinding extends ViewDataBinding {
    @Bindable
    protected SupportAdapterProvider mViewModel;

    /**
     * Set once in the constructor from the binding of the included toolbar layout.
     */
    @NonNull
    public final OaToolbarBinding toolbarBinding;
    protected ScreenSupportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , OaToolbarBinding toolbarBinding) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.toolbarBinding = toolbarBinding;
    }
    public abstract void setViewModel(@Nullable SupportAdapterProvider viewModel);

    @Nullable
    public SupportAdapterProvider getViewModel() {
        return mViewModel;
    }
}
