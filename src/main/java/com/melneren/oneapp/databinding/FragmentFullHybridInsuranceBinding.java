/*
 * Declares what a full hybrid insurance layout binding exposes: a recycler, the coordinator layout
 * around it, and an AdapterProvider view model field. Subclasses supply the views through the
 * constructor and decide in setViewModel how a new view model triggers a rebind.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.insurance.ui.fhi.AdapterProvider;

import oneapp.design.widgets.universalrecycler.UniversalRecycler;

public abstract class FragmentFullHybridInsuranceBinding extends ViewDataBinding {
  @NonNull
  public final UniversalRecycler recycler;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @Bindable
  protected AdapterProvider viewModel;

  protected FragmentFullHybridInsuranceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UniversalRecycler recycler, CoordinatorLayout coordinatorLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.coordinatorLayout = coordinatorLayout;
  }

  public abstract void setViewModel(@Nullable AdapterProvider viewModel);
}
