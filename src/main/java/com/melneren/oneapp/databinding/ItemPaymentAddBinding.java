/*
 * Declares the binding for a payment-list row that adds a new entry. It exposes the row's icon and
 * label views and a bindable AddItem that subclasses apply through setItem. Both inflate overloads
 * end in inflateInternal with the item_payment_add layout.
 */
package com.melneren.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.payment.select.PaymentsAdapter;

import app.resources.LayoutIds;

public abstract class ItemPaymentAddBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    @Bindable
    protected PaymentsAdapter.PaymentItem.AddItem mItem;

    /**
     * The views arrive already located by the subclass; _localFieldCount is the number of observed
     * slots, passed straight to the base class.
     */
    protected ItemPaymentAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ImageView icon, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }

    public abstract void setItem(@Nullable PaymentsAdapter.PaymentItem.AddItem item);

    @NonNull
    public static ItemPaymentAddBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPaymentAddBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemPaymentAddBinding>inflateInternal(inflater, LayoutIds.item_payment_add, root, attachToRoot, bindingComponent);
    }
}
