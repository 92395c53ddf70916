/*
 * Declares the handle for a service-details screen: a shadow view and a button container found in
 * the layout, plus a bindable details model. The concrete subclass binds the model's adapter,
 * visibility, button text and caption, and wires the model's action to the button.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail.ServiceDetailsViewModelApi;

import oneapp.design.widgets.button.OAButtonContainer;

public abstract class FragmentSubscriptionServiceDetailBinding extends ViewDataBinding {
  @NonNull
  public final View shadowView;

  @NonNull
  public final OAButtonContainer buttonContainer;

  @Bindable
  protected ServiceDetailsViewModelApi viewModel;

  protected FragmentSubscriptionServiceDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View shadowView, OAButtonContainer buttonContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shadowView = shadowView;
    this.buttonContainer = buttonContainer;
  }

  public abstract void setViewModel(@Nullable ServiceDetailsViewModelApi viewModel);
}
