/*
 * The abstract data binding base for the connected services layout, holding its three view
 * references and the bound view model. The generated Impl fills the views from the layout's id map
 * and implements setViewModel.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.ConnectedServicesViewModel;

/**
 * Binding of activity_connected_services: the toolbar, the continue button and the trial
 * information text, with a bindable ConnectedServicesViewModel.
 */
public abstract class ActivityConnectedServicesBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final View continueButton;

    @NonNull
    public final TextView trialInfoText;

    @Bindable
    protected ConnectedServicesViewModel mViewModel;

    protected ActivityConnectedServicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Toolbar toolbar, View continueButton, TextView trialInfoText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.continueButton = continueButton;
        this.trialInfoText = trialInfoText;
    }

    /**
     * Null is stored as is and clears the view model.
     */
    public abstract void setViewModel(@Nullable ConnectedServicesViewModel viewModel);
}
