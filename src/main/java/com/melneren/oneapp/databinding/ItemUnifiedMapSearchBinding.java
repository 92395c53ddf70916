/*
 * Declares the binding for a list-button row. It exposes the frame container and the included
 * swipe-delete binding, and holds a bindable ListButtonState view model that subclasses store and
 * rebind through setViewModel.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.items.ListButtonState;

public abstract class ItemUnifiedMapSearchBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MergeBaseSwipeDeleteBinding swipeDelete;

  /**
   * Read by executeBindings in the implementation. Change it only through setViewModel, so that
   * the dirty flags and a rebind are raised.
   */
  @Bindable
  protected ListButtonState viewModel;

  protected ItemUnifiedMapSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, MergeBaseSwipeDeleteBinding swipeDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.swipeDelete = swipeDelete;
  }

  public abstract void setViewModel(@Nullable ListButtonState viewModel);
}
