/*
 * Base binding for a terms and privacy re-acceptance screen. It holds typed references to the
 * accept button, both checkboxes, the title and description texts and the terms container, plus a
 * bindable view model field. A generated subclass supplies the views and implements setViewModel.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.reacceptterms.VelriLorTermsPrivacyVM;

import oneapp.design.widgets.button.OAPrimaryButton;
import oneapp.design.widgets.checkable.OACheckbox;
import oneapp.design.widgets.text.OATextView;

/**
 * Two checkboxes report to VelriLorTermsPrivacyVM, and the accept button's enabled state follows
 * canAccept.
 */
public abstract class FragmentVelrilorPrivacyTermsBinding extends ViewDataBinding {

    @NonNull
    public final OAPrimaryButton acceptButton;

    @NonNull
    public final LinearLayoutCompat termsLayout;

    @NonNull
    public final OACheckbox termsCheckbox;

    @NonNull
    public final OATextView reviewDescription;

    @NonNull
    public final OATextView screenTitle;

    @NonNull
    public final OACheckbox privacyCheckbox;

    /**
     * The subclass writes this field only through setViewModel, which also registers it for change
     * notifications.
     */
    @Bindable
    protected VelriLorTermsPrivacyVM viewModel;

    /**
     * Views are assigned in parameter order, so the subclass must pass them in exactly this order.
     * The two checkboxes share a type and would be swapped silently if the order changed.
     */
    protected FragmentVelrilorPrivacyTermsBinding(Object component, View view, int localFieldCount
        , OAPrimaryButton acceptButton
        , LinearLayoutCompat termsLayout
        , OACheckbox termsCheckbox
        , OATextView reviewDescription
        , OATextView screenTitle
        , OACheckbox privacyCheckbox
        ) {
        super(component, view, localFieldCount);
        this.acceptButton = acceptButton;
        this.termsLayout = termsLayout;
        this.termsCheckbox = termsCheckbox;
        this.reviewDescription = reviewDescription;
        this.screenTitle = screenTitle;
        this.privacyCheckbox = privacyCheckbox;
    }



    /**
     * Implementations store the view model, mark it dirty and request a rebind; null is allowed.
     */
    public abstract void setViewModel(@Nullable com.melneren.oneapp.ui.reacceptterms.VelriLorTermsPrivacyVM ViewModel);

}
