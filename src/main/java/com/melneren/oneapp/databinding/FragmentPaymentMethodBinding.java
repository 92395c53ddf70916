/*
 * Abstract binding for the payment method fragment that holds a PaymentMethodViewModel and offers
 * a static inflate entry point; setting the model is left to the subclass.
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

import com.melneren.oneapp.ui.payment.view.PaymentMethodViewModel;

import app.resources.LayoutIds;

/**
 * Binding of fragment_payment_method: a root frame with the bindable PaymentMethodViewModel.
 */
public abstract class FragmentPaymentMethodBinding extends ViewDataBinding {
    @Bindable
    protected PaymentMethodViewModel mViewModel;

    protected FragmentPaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The only way to set mViewModel from outside; this class declares no getter for it.
     */
    public abstract void setViewModel(@Nullable PaymentMethodViewModel viewModel);

    @NonNull
    public static FragmentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_payment_method with the app-wide default DataBindingComponent. With
        // attachToRoot false, root only supplies layout parameters and the view is not added to
        // it.
        return ViewDataBinding.<FragmentPaymentMethodBinding>inflateInternal(inflater, LayoutIds.fragment_payment_method, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
