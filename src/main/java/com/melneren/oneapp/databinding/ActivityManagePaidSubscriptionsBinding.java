/*
 * Declares the manage paid subscriptions binding's three view fields, fixed at construction, and
 * the protected model slot that only implementing classes write.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melneren.oneapp.ui.garage.paidsubscriptions.ManagePaidSubscriptionsViewModel;

/**
 * Binding of activity_manage_paid_subscriptions: the toolbar, the subscription list, the continue
 * button and a bindable ManagePaidSubscriptionsViewModel. A subclass must implement setViewModel to store the
 * model and request a rebind.
 */
public abstract class ActivityManagePaidSubscriptionsBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView subscriptionList;

  @NonNull
  public final Button continuePurchaseButton;

  @Bindable
  protected ManagePaidSubscriptionsViewModel viewModel;

  protected ActivityManagePaidSubscriptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, RecyclerView subscriptionList, Button continuePurchaseButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.subscriptionList = subscriptionList;
    this.continuePurchaseButton = continuePurchaseButton;
  }

  /**
   * The implementation is expected to store the model and mark bindings dirty; getViewModel only
   * reads the field back.
   */
  public abstract void setViewModel(@Nullable ManagePaidSubscriptionsViewModel viewModel);

  @Nullable
  public ManagePaidSubscriptionsViewModel getViewModel() {
    // Returns what setViewModel last stored: null before the first call or after null was passed.
    return viewModel;
  }
}
