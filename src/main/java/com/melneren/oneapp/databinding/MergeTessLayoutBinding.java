/*
 * Declares the tess layout binding, which holds four view references fixed at construction and a
 * bindable view model that the subclass sets. Its static bind methods attach a binding to a view
 * that is already inflated instead of inflating one. The one-argument bind forwards to the
 * two-argument form, which asks ViewDataBinding for the binding of the merge_tess_layout id and
 * casts it to this type.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.garage.vehicleswitcher.VehicleSwitcherViewModel;

import app.resources.LayoutIds;

import oneapp.design.widgets.button.OALargeListButton;
import oneapp.design.widgets.button.OASmallListButton;
import oneapp.design.widgets.text.OATextView;

/**
 * Binding for the TESS status row (merge_tess_layout), included by the vehicle details screen.
 * The subclass binds it to the view state of VehicleSwitcherViewModel.
 */
public abstract class MergeTessLayoutBinding extends ViewDataBinding {
  /**
   * Final and non-null: each view reference is set once by the constructor.
   */
  @NonNull
  public final OATextView tvDestination;

  @NonNull
  public final OASmallListButton tvRemoteStart;

  @NonNull
  public final OATextView tvTitle;

  @NonNull
  public final OALargeListButton tvTitleSwitcher;

  /**
   * Null until setViewModel is called; getViewModel returns it as stored.
   */
  @Bindable
  protected VehicleSwitcherViewModel mViewModel;

  /**
   * tvDestination and tvTitle share a type, so swapping them still compiles but wires the wrong
   * views; argument order must match the parameter list.
   */
  protected MergeTessLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OATextView tvDestination, OASmallListButton tvRemoteStart, OATextView tvTitle,
      OALargeListButton tvTitleSwitcher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDestination = tvDestination;
    this.tvRemoteStart = tvRemoteStart;
    this.tvTitle = tvTitle;
    this.tvTitleSwitcher = tvTitleSwitcher;
  }

  public abstract void setViewModel(@Nullable VehicleSwitcherViewModel viewModel);

  @Nullable
  public VehicleSwitcherViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent.
   */
  public static MergeTessLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MergeTessLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the concrete binding, and the cast to this type depends on the id
    // being this layout's.
    return (MergeTessLayoutBinding)bind(component, view, LayoutIds.merge_tess_layout);
  }
}
