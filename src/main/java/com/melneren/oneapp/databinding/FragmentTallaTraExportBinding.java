/*
 * Holds the separator view, the submit button container and the ExportViewModel for an export
 * screen layout; a subclass supplies the mapped views and implements setViewModel.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentTallaTraExportBinding extends ViewDataBinding {

    @NonNull
    public final View separatorView;
    @NonNull
    public final oneapp.design.widgets.button.OAButtonContainer submitButton;
    @Bindable
    protected com.melneren.oneapp.ui.tallatra.export.ExportViewModel mViewModel;

    /**
     * The views are stored as given; _localFieldCount goes to ViewDataBinding as the number of
     * observables a subclass may watch.
     */
    protected FragmentTallaTraExportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View separatorView
        , oneapp.design.widgets.button.OAButtonContainer submitButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.separatorView = separatorView;
        this.submitButton = submitButton;
    }

    public abstract void setViewModel(@Nullable com.melneren.oneapp.ui.tallatra.export.ExportViewModel viewModel);

}
