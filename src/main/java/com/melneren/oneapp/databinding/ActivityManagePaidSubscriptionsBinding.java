package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melneren.oneapp.ui.garage.paidsubscriptions.ManagePaidSubscriptionsViewModel;

/**
 * Binding of activity_manage_paid_subscriptions: the toolbar, the subscription list and a
 * bindable ManagePaidSubscriptionsViewModel. A subclass must implement setViewModel to store the
 * model and request a rebind.
 */
public abstract class ActivityManagePaidSubscriptionsBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView subscriptionList;

  @Bindable
  protected ManagePaidSubscriptionsViewModel viewModel;

  protected ActivityManagePaidSubscriptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, RecyclerView subscriptionList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.subscriptionList = subscriptionList;
  }

  public abstract void setViewModel(@Nullable ManagePaidSubscriptionsViewModel viewModel);

  @Nullable
  public ManagePaidSubscriptionsViewModel getViewModel() {
    return viewModel;
  }
}
