/*
 * Declares the view references and the bindable view model for the payment method edit form, and a
 * generated subclass fills them in and implements setViewModel. Callers get an instance through
 * inflate, which hands the layout id to the data binding library with its default component.
 */
package com.melneren.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.payment.edit.EditPaymentMethodViewModel;
import com.melneren.oneapp.ui.widget.AddressView;
import com.melneren.oneapp.ui.widget.CreditCardView;

import app.resources.LayoutIds;

/**
 * Binding of fragment_payment_method_edit: the card and billing address forms, with the bindable
 * EditPaymentMethodViewModel.
 */
public abstract class FragmentPaymentMethodEditBinding extends ViewDataBinding {
    @NonNull
    public final CreditCardView creditCardView;

    @NonNull
    public final AddressView addressView;

    /**
     * The subclass's setViewModel writes this field and then calls notifyPropertyChanged, so
     * observers of this binding see the change.
     */
    @Bindable
    protected EditPaymentMethodViewModel mViewModel;

    protected FragmentPaymentMethodEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CreditCardView creditCardView, AddressView addressView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.creditCardView = creditCardView;
        this.addressView = addressView;
    }

    public abstract void setViewModel(@Nullable EditPaymentMethodViewModel viewModel);

    @NonNull
    public static FragmentPaymentMethodEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed straight through, so with a null root the inflated view is not
        // attached anywhere.
        return ViewDataBinding.<FragmentPaymentMethodEditBinding>inflateInternal(inflater, LayoutIds.fragment_payment_method_edit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
