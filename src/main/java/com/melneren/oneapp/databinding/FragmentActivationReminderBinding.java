/*
 * Declares the abstract binding for the activation-reminder layout. It exposes two OATextViews and
 * an OAButtonContainer as final fields set once by the constructor, and keeps the bound
 * ActivationReminderActions in mViewModel.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.garage.subscriptionv2.activationreminder.ActivationReminderActions;

import oneapp.design.widgets.button.OAButtonContainer;
import oneapp.design.widgets.text.OATextView;

public abstract class FragmentActivationReminderBinding extends ViewDataBinding {
    @NonNull
    public final OATextView linkText;
    @NonNull
    public final OATextView subtitleText;
    @NonNull
    public final OAButtonContainer buttonContainer;
    /**
     * Read by the implementation's bindings and click handling; the implementation assigns it in
     * setViewModel.
     */
    @Bindable
    protected ActivationReminderActions mViewModel;

    protected FragmentActivationReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        OATextView linkText, OATextView subtitleText, OAButtonContainer buttonContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linkText = linkText;
        this.subtitleText = subtitleText;
        this.buttonContainer = buttonContainer;
    }

    public abstract void setViewModel(@Nullable ActivationReminderActions viewModel);
}
