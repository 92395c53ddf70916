/*
 * Declares the abstract binding for an item layout whose only bindable variable is a
 * TrialSubscriptionViewModel. ItemEnableTrialSubscriptionBindingImpl implements setViewModel,
 * stores the view model in mViewModel and turns it into view state.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import managesubscription.TrialSubscriptionViewModel;

public abstract class ItemEnableTrialSubscriptionBinding extends ViewDataBinding {

  @Bindable
  protected TrialSubscriptionViewModel mViewModel;

  protected ItemEnableTrialSubscriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable TrialSubscriptionViewModel viewModel);
}
