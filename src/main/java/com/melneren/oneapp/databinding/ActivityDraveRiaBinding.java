/*
 * Declares the binding for a screen with a search field, a RecyclerView list, a toolbar inside an
 * app bar and a content frame. It also holds one bindable WarningItemsListViewModel. The view
 * references are fixed at construction, while the view model is written by a subclass through
 * setViewModel and read back with getViewModel.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.melneren.oneapp.ui.garage.WarningItemsListViewModel;

public abstract class ActivityDraveRiaBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout contentFrame;

  @Bindable
  protected WarningItemsListViewModel mViewModel;

  /**
   * The first three arguments go unchanged to ViewDataBinding.
   */
  protected ActivityDraveRiaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchInput, RecyclerView itemsList, Toolbar toolbar, AppBarLayout appBar,
      FrameLayout contentFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.itemsList = itemsList;
    this.toolbar = toolbar;
    this.appBar = appBar;
    this.contentFrame = contentFrame;
  }

  public abstract void setViewModel(@Nullable WarningItemsListViewModel viewModel);

  @Nullable
  public WarningItemsListViewModel getViewModel() {
    return mViewModel;
  }
}
