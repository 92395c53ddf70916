/*
 * Abstract data-binding base for the account security settings screen. Its public final fields
 * give direct access to the toolbar binding, header, password button, and the layout, label and
 * button of the PIN, fingerprint and timeout options. Further fields cover the biometric, logout
 * and touch-ID layouts and the logout and version labels. A generated subclass finds the views and
 * passes them to the constructor, which stores each once. The one bindable variable, a
 * SecuritySettingsViewModel, is set only through setViewModel, which the subclass implements.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.accountsettings.SecuritySettingsViewModel;

import oneapp.design.databinding.OaToolbarBinding;
import oneapp.design.widgets.button.OASmallListButton;
import oneapp.design.widgets.text.OATextView;

public abstract class ActivityAccountSecuritySettingsBinding extends ViewDataBinding {

    /**
     * Binding of the included toolbar layout, not a plain view.
     */
    @NonNull
    public final OaToolbarBinding toolbar;

    @NonNull
    public final OATextView headerText;

    @NonNull
    public final OASmallListButton passwordButton;

    @NonNull
    public final RelativeLayout biometricLayout;

    @NonNull
    public final OASmallListButton pinButton;

    @NonNull
    public final RelativeLayout pinLayout;

    @NonNull
    public final OASmallListButton fingerprintButton;

    @NonNull
    public final RelativeLayout fingerprintLayout;

    @NonNull
    public final OATextView fingerprintLabel;

    @NonNull
    public final OATextView pinLabel;

    @NonNull
    public final OATextView passwordLabel;

    @NonNull
    public final LinearLayout optionsContainer;

    @NonNull
    public final OATextView timeoutLabel;

    @NonNull
    public final OASmallListButton timeoutButton;

    @NonNull
    public final RelativeLayout timeoutLayout;

    @NonNull
    public final RelativeLayout logoutLayout;

    /**
     * Plain TextView, unlike the OATextView labels above, so it lacks any styling that widget
     * adds.
     */
    @NonNull
    public final TextView logoutLabel;

    @NonNull
    public final TextView versionLabel;

    @NonNull
    public final RelativeLayout touchIdLayout;

    @NonNull
    public final TextView touchIdLabel;

    /**
     * Protected so the subclass can store and read it. It stays null until setViewModel is called,
     * since the constructor never sets it.
     */
    @Bindable
    protected SecuritySettingsViewModel mViewModel;
    
    /**
     * Arguments map one to one, in declared order, onto the fields. All are annotated NonNull, so
     * the subclass must pass every view it found.
     */
    protected ActivityAccountSecuritySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, OaToolbarBinding toolbar, OATextView headerText, OASmallListButton passwordButton, RelativeLayout biometricLayout, OASmallListButton pinButton, RelativeLayout pinLayout, OASmallListButton fingerprintButton, RelativeLayout fingerprintLayout, OATextView fingerprintLabel, OATextView pinLabel, OATextView passwordLabel, LinearLayout optionsContainer, OATextView timeoutLabel, OASmallListButton timeoutButton, RelativeLayout timeoutLayout, RelativeLayout logoutLayout, TextView logoutLabel, TextView versionLabel, RelativeLayout touchIdLayout, TextView touchIdLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.headerText = headerText;
        this.passwordButton = passwordButton;
        this.biometricLayout = biometricLayout;
        this.pinButton = pinButton;
        this.pinLayout = pinLayout;
        this.fingerprintButton = fingerprintButton;
        this.fingerprintLayout = fingerprintLayout;
        this.fingerprintLabel = fingerprintLabel;
        this.pinLabel = pinLabel;
        this.passwordLabel = passwordLabel;
        this.optionsContainer = optionsContainer;
        this.timeoutLabel = timeoutLabel;
        this.timeoutButton = timeoutButton;
        this.timeoutLayout = timeoutLayout;
        this.logoutLayout = logoutLayout;
        this.logoutLabel = logoutLabel;
        this.versionLabel = versionLabel;
        this.touchIdLayout = touchIdLayout;
        this.touchIdLabel = touchIdLabel;
    }

    /**
     * Accepts null, which leaves the screen with no view model bound.
     */
    public abstract void setViewModel(@Nullable SecuritySettingsViewModel viewModel);
}
