/*
 * Holds the views of a data consent row and its two bindable variables for a subclass that writes
 * them. The constructor receives each view already found in the layout and keeps it in a public
 * final field, so callers reach the views directly. Both setters are abstract, and the variables
 * sit in protected fields the subclass fills.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.domainoneapp.combineddataconsent.CombineDataConsent;

/**
 * Binding of item_data_consent_profile: a consent row with its editable marker, status icon and
 * texts, bound to a CombineDataConsent and a consentEnabled flag.
 */
public abstract class ItemDataConsentProfileBinding extends ViewDataBinding {
    @NonNull
    public final View editableView;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView acknowledgedText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView statusText;

    @Bindable
    protected CombineDataConsent mConsent;

    /**
     * A boxed Boolean, so it can be null as well as true or false.
     */
    @Bindable
    protected Boolean mConsentEnabled;

    protected ItemDataConsentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View editableView, ImageView statusIcon, TextView acknowledgedText, TextView nameText,
            TextView statusText) {
        // _localFieldCount tells the base how many observable slots the subclass will register.
        super(_bindingComponent, _root, _localFieldCount);
        this.editableView = editableView;
        this.statusIcon = statusIcon;
        this.acknowledgedText = acknowledgedText;
        this.nameText = nameText;
        this.statusText = statusText;
    }

    public abstract void setConsent(@Nullable CombineDataConsent consent);

    public abstract void setConsentEnabled(@Nullable Boolean consentEnabled);
}
