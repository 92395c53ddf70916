/*
 * Declares the binding for a payment-list header row. It holds a bindable HeaderItem that
 * subclasses apply through setHeader and has no view fields of its own. Both inflate overloads
 * reach inflateInternal with the item_payment_header layout, and the shorter one passes
 * DataBindingUtil's default component.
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

import com.melneren.oneapp.ui.payment.select.PaymentsAdapter;

import app.resources.LayoutIds;

public abstract class ItemPaymentHeaderBinding extends ViewDataBinding {

    @Bindable
    protected PaymentsAdapter.PaymentItem.HeaderItem mHeader;

    /**
     * Passes the observed-slot count up unchanged; the header is held only in mHeader.
     */
    protected ItemPaymentHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
                                    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setHeader(@Nullable PaymentsAdapter.PaymentItem.HeaderItem header);

    @NonNull
    public static ItemPaymentHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPaymentHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemPaymentHeaderBinding>inflateInternal(inflater, LayoutIds.item_payment_header, root, attachToRoot, bindingComponent);
    }
}
