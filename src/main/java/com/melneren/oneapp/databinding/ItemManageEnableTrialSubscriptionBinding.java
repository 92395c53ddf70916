/*
 * Declares the binding for a trial subscription list button with no view fields, only a bindable
 * ManageSubscriptionViewModel that the subclass reads and setViewModel replaces.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import managesubscription.ManageSubscriptionViewModel;

public abstract class ItemManageEnableTrialSubscriptionBinding extends ViewDataBinding {
  @Bindable
  protected ManageSubscriptionViewModel viewModel;

  protected ItemManageEnableTrialSubscriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ManageSubscriptionViewModel viewModel);
}
