/*
 * Declares the registration error screen's binding base: a state view, a primary button and the
 * root layout as public fields, plus a bindable VinScanViewState view model that subclasses set
 * through setViewModel.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.vinscan.VinScanViewState;

import oneapp.design.widgets.button.OAPrimaryButton;
import oneapp.design.widgets.views.OAStateView;

public abstract class ScreenRegistrationErrorBinding extends ViewDataBinding
{
    @NonNull
    public final OAPrimaryButton primaryButton;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final OAStateView stateView;
    @Bindable
    protected VinScanViewState viewModel;
    
    /**
     * n is the number of observable registration slots handed to ViewDataBinding; the three views
     * are stored as given.
     */
    protected ScreenRegistrationErrorBinding(final Object o, final View view, final int n, final OAStateView stateView, final OAPrimaryButton primaryButton, final RelativeLayout rootLayout) {
        super(o, view, n);
        this.stateView = stateView;
        this.primaryButton = primaryButton;
        this.rootLayout = rootLayout;
    }
    
    public abstract void setViewModel(@Nullable final VinScanViewState p0);
}
