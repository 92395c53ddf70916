/*
 * Abstract data binding for the map-view layout, exposing its OAMapView. The static bind methods
 * attach a binding to a view already inflated from that layout, either through the default binding
 * component or through one supplied by the caller.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

import oneapp.design.widgets.maps.OAMapView;

public abstract class LayoutMapViewBinding extends ViewDataBinding {
  @NonNull
  public final OAMapView mapView;

  protected LayoutMapViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OAMapView mapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapView = mapView;
  }

  public static LayoutMapViewBinding bind(@NonNull View view) {
    // Uses whatever default DataBindingComponent is currently set in DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static LayoutMapViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's layout-id based bind and casts the returned binding to this
    // type.
    return (LayoutMapViewBinding)bind(component, view, LayoutIds.layout_map_view);
  }
}
