/*
 * Declares the handle for a subscription-success layout with one bindable contract object and no
 * view fields. The concrete subclass defines how setViewModel handles it.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.garage.subscriptionv2.common.subscriptionsuccess.SubscriptionSuccessContract;

public abstract class FragmentSubscriptionSuccessBinding extends ViewDataBinding {
  @Bindable
  protected SubscriptionSuccessContract viewModel;

  protected FragmentSubscriptionSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable SubscriptionSuccessContract viewModel);
}
