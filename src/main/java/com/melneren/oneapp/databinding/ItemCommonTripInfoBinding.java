/*
 * Abstract binding for a route summary item. It holds a FrameLayout container and an
 * OARouteInfoView as final fields set in the constructor. It also holds the AddressViewModel that
 * the concrete subclass reads while binding, and setViewModel is left to that subclass.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.AddressViewModel;

import oneapp.design.widgets.route.OARouteInfoView;

public abstract class ItemCommonTripInfoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final OARouteInfoView routeInfoView;

  /**
   * The bindable state. It may be null.
   */
  @Bindable
  protected AddressViewModel mViewModel;

  protected ItemCommonTripInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, OARouteInfoView routeInfoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.routeInfoView = routeInfoView;
  }

  public abstract void setViewModel(@Nullable AddressViewModel viewModel);
}
