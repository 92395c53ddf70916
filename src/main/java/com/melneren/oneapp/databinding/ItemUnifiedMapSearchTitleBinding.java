/*
 * Declares the binding for a title row. Its only bindable state is a TitledItem view model, which
 * subclasses store and rebind through setViewModel.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.items.TitledItem;

abstract public class ItemUnifiedMapSearchTitleBinding extends ViewDataBinding {
  @Bindable
  protected TitledItem viewModel;

  protected ItemUnifiedMapSearchTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable TitledItem viewModel);
}
