/*
 * Declares the abstract data binding for a destination list item. It keeps the item container and
 * the included swipe-delete binding as final fields and holds the bindable DestinationViewModel.
 * Subclasses implement setViewModel to store the model and schedule a rebind.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import destination.DestinationViewModel;

public abstract class ItemDestinationBinding extends ViewDataBinding {

  @NonNull public final FrameLayout itemContainer;

  @NonNull public final MergeBaseSwipeDeleteBinding swipeDelete;

  @Bindable
  protected DestinationViewModel viewModel;

  protected ItemDestinationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout itemContainer, MergeBaseSwipeDeleteBinding swipeDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContainer = itemContainer;
    this.swipeDelete = swipeDelete;
  }

  public abstract void setViewModel(@Nullable DestinationViewModel viewModel);

}
