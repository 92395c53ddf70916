/*
 * Abstract binding for the decline-master-consent layout. It exposes the scroll-view root, a car
 * image, title and body texts, an address view and a confirm button, all passed in by the concrete
 * subclass from its mapped views.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.melneren.oneapp.ui.widget.AddressView;

public abstract class LayoutDeclineMasterConsentBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton confirmButton;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ImageView carImage;
    @NonNull
    public final AddressView addressView;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final TextView titleText;

    /**
     * The parameter order, starting with the confirm button and then the scroll view, differs from
     * how the subclass's bindings array is indexed. The subclass picks each array element by index
     * to match this order.
     */
    protected LayoutDeclineMasterConsentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, MaterialButton confirmButton, NestedScrollView scrollView,
            ImageView carImage, AddressView addressView, TextView bodyText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.scrollView = scrollView;
        this.carImage = carImage;
        this.addressView = addressView;
        this.bodyText = bodyText;
        this.titleText = titleText;
    }
}
