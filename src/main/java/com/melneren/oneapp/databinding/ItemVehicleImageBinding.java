/*
 * Declares the data binding for a vehicle image row. It holds the ImageView and a bindable
 * VehicleInfo, and offers static inflate helpers that build the binding from the
 * item_vehicle_image layout.
 */
package com.melneren.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.domainoneapp.vehicle.VehicleInfo;

import app.resources.LayoutIds;

abstract public class ItemVehicleImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @Bindable
  protected VehicleInfo vehicle;

  protected ItemVehicleImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setVehicle(@Nullable VehicleInfo vehicle);

  @NonNull
  public static ItemVehicleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument form with the default component from DataBindingUtil, which
    // is null unless one has been set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVehicleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the given layout id and returns its binding. The cast holds as long
    // as that layout maps to this binding class.
    return (ItemVehicleImageBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.item_vehicle_image, parent, attachToParent, component);
  }
}
