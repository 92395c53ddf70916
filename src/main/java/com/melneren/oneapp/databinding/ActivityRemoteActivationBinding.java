/*
 * Holds the remote activation screen's five views as public final fields, each assigned once in
 * the constructor.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_remote_activation: the toolbar, the QR instructions and skip buttons and the
 * two verify headings. It declares no bindable variables.
 */
public abstract class ActivityRemoteActivationBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;

    /**
     * Typed as plain View, so callers get only View methods, such as click listeners and
     * visibility, without casting.
     */
    @NonNull
    public final View qrInstructionsButton;

    @NonNull
    public final View skipQrButton;

    @NonNull
    public final TextView verifyHeading;

    @NonNull
    public final TextView verifyHeadingSub;

    /**
     * The two TextView parameters are told apart only by position: verifyHeading comes before
     * verifyHeadingSub.
     */
    protected ActivityRemoteActivationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Toolbar toolbar, View qrInstructionsButton, View skipQrButton, TextView verifyHeading,
            TextView verifyHeadingSub) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.qrInstructionsButton = qrInstructionsButton;
        this.skipQrButton = skipQrButton;
        this.verifyHeading = verifyHeading;
        this.verifyHeadingSub = verifyHeadingSub;
    }
}
