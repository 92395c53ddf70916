/*
 * Declares the abstract binding for a search row holding favorite, home and work layouts inside a
 * horizontal scroller, plus an included swipe-to-delete layout. The constructor only stores views
 * that the subclass has already resolved. The subclass owns the AlbeLioState kept in mViewModel
 * and decides how a new state leads to a rebind.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.items.AlbeLioState;

public abstract class ItemUnifiedMapAlbeLioSearchBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final MergeBaseSwipeDeleteBinding swipeDelete;

  @NonNull
  public final LinearLayoutCompat favoriteLayout;

  @NonNull
  public final LinearLayoutCompat homeLayout;

  @NonNull
  public final LinearLayoutCompat workLayout;

  /**
   * Marked bindable so that notifyPropertyChanged(BR.viewModel) in setViewModel reaches observers
   * of this binding.
   */
  @Bindable
  protected AlbeLioState mViewModel;

  protected ItemUnifiedMapAlbeLioSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HorizontalScrollView scrollView,
      MergeBaseSwipeDeleteBinding swipeDelete, LinearLayoutCompat favoriteLayout,
      LinearLayoutCompat homeLayout, LinearLayoutCompat workLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.swipeDelete = swipeDelete;
    this.favoriteLayout = favoriteLayout;
    this.homeLayout = homeLayout;
    this.workLayout = workLayout;
  }

  /**
   * Implementations store the state, which may be null, and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable AlbeLioState viewModel);
}
