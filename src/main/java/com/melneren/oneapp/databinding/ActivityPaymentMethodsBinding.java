package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * View references for the payment methods screen (layout activity_payment_methods): its toolbar
 * and the nav host holding the screens. It declares no bindable variables, so it only holds views.
 */
public abstract class ActivityPaymentMethodsBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final FragmentContainerView navHost;

    protected ActivityPaymentMethodsBinding(Object bindingComponent, View root, int localFieldCount,
            Toolbar toolbar,
            FragmentContainerView navHost
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.navHost = navHost;
    }
}
