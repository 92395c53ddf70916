/*
 * Declares the binding for a biometric prompt layout. It exposes the container, a title and a
 * primary and a secondary button as fields that a subclass fills from the mapped view array.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import oneapp.design.widgets.button.OAPrimaryButton;
import oneapp.design.widgets.button.OASecondaryButton;
import oneapp.design.widgets.text.OATextView;

public abstract class SecurityBiometricContentBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final OASecondaryButton secondaryButton;
    @NonNull
    public final OAPrimaryButton primaryButton;
    @NonNull
    public final OATextView titleView;

    /**
     * The views arrive already resolved and the constructor only stores them, so the fields are
     * final and fixed for the binding's life.
     */
    protected SecurityBiometricContentBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout container,
                                              OASecondaryButton secondaryButton, OAPrimaryButton primaryButton, OATextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.secondaryButton = secondaryButton;
        this.primaryButton = primaryButton;
        this.titleView = titleView;
    }
}
