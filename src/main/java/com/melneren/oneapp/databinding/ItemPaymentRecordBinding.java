/*
 * Declares the binding for a saved payment record row. It holds the row's title, icon, delete
 * button, subtitle and chevron views plus a bindable RecordItem that subclasses apply through
 * setItem. Both inflate overloads end in inflateInternal with the item_payment_record layout, and
 * the shorter one passes DataBindingUtil's default component.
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

public abstract class ItemPaymentRecordBinding extends ViewDataBinding {

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView deleteButton;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final ImageView chevron;

    @Bindable
    protected PaymentsAdapter.PaymentItem.RecordItem mItem;

    /**
     * Views are stored in parameter order. Title and subtitle are both TextViews, and icon,
     * deleteButton and chevron are all ImageViews, so a subclass that passes them in the wrong
     * order still compiles.
     */
    protected ItemPaymentRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       TextView title, ImageView icon, ImageView deleteButton, TextView subtitle,
                                       ImageView chevron) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.icon = icon;
        this.deleteButton = deleteButton;
        this.subtitle = subtitle;
        this.chevron = chevron;
    }

    public abstract void setItem(@Nullable PaymentsAdapter.PaymentItem.RecordItem item);

    @NonNull
    public static ItemPaymentRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPaymentRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemPaymentRecordBinding>inflateInternal(inflater, LayoutIds.item_payment_record, root, attachToRoot, bindingComponent);
    }
}
