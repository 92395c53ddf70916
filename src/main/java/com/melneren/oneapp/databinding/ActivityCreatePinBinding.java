/*
 * The abstract binding base for the create PIN layout, exposing seven views: a toolbar, the PIN
 * entry field, and text views for the label, description, details, error and regex warning. The
 * generated Impl casts each view from its mapped slot and passes them to this constructor in slot
 * order.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import elbenex.commonlib.customtextview.PinEntryEditText;

/**
 * View references for the create-PIN screen (layout activity_create_pin). It declares no bindable
 * variables, so it only holds views.
 */
public abstract class ActivityCreatePinBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar resetPinToolbar;

    @NonNull
    public final PinEntryEditText pinEntry;

    @NonNull
    public final TextView pinLabel;

    @NonNull
    public final TextView pinDescription;

    @NonNull
    public final TextView detailsText;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView regexWarningText;

    /**
     * The argument order must match the Impl's slots 1 to 7, because each view is cast from the
     * bindings array by position.
     */
    protected ActivityCreatePinBinding(Object bindingComponent, View root, int localFieldCount,
            Toolbar resetPinToolbar,
            PinEntryEditText pinEntry,
            TextView pinLabel,
            TextView pinDescription,
            TextView detailsText,
            TextView errorText,
            TextView regexWarningText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.resetPinToolbar = resetPinToolbar;
        this.pinEntry = pinEntry;
        this.pinLabel = pinLabel;
        this.pinDescription = pinDescription;
        this.detailsText = detailsText;
        this.errorText = errorText;
        this.regexWarningText = regexWarningText;
    }
}
