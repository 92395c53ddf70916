/*
 * Holds typed references to a PIN screen's views: a PinEntryEditText, an app bar, a toolbar and
 * five text views. A subclass locates the views and hands them to the protected constructor. The
 * constructor stores each one in a public final field, so callers reach the views directly without
 * looking them up.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import elbenex.commonlib.customtextview.PinEntryEditText;

public abstract class ActivityResetPinBinding extends ViewDataBinding {

    @NonNull
    public final PinEntryEditText pinEntry;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView regexWarningText;

    @NonNull
    public final TextView resetPinDetails;

    @NonNull
    public final TextView resetPinError;

    @NonNull
    public final TextView restPinLabel;


    /**
     * @param bindingComponent The data binding component (can be null)
     * @param root The root view of the layout
     * @param localFieldCount number of local databinding expressions
     */
    protected ActivityResetPinBinding(Object bindingComponent, View root, int localFieldCount,
            PinEntryEditText pinEntry,
            AppBarLayout appBar,
            Toolbar toolbar,
            TextView description,
            TextView regexWarningText,
            TextView resetPinDetails,
            TextView resetPinError,
            TextView restPinLabel
    ) {
        // localFieldCount goes to the base class as the number of observed local fields. The views
        // are stored as given, with no null checks, and never change afterwards.
        super(bindingComponent, root, localFieldCount);
        this.pinEntry = pinEntry;
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.description = description;
        this.regexWarningText = regexWarningText;
        this.resetPinDetails = resetPinDetails;
        this.resetPinError = resetPinError;
        this.restPinLabel = restPinLabel;
    }
}
