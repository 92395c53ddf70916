/*
 * Declares the binding for an advanced-controls button item: a bindable AdvancedControlsButtonVM
 * field plus an abstract setter, implemented by ItemAdvancedControlsButtonBindingImpl, which owns
 * the views and the update logic.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import advancedcontrols.AdvancedControlsButtonVM;

public abstract class ItemAdvancedControlsButtonBinding extends ViewDataBinding {
  @Bindable
  protected AdvancedControlsButtonVM viewModel;

  protected ItemAdvancedControlsButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable AdvancedControlsButtonVM viewModel);
}
