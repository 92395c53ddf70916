/*
 * Declares the binding for a vehicle specs screen with a RecyclerView list and a toolbar inside an
 * app bar. It also holds one bindable VehicleSpecsViewModel, whose spec items feed the list when
 * bindings run.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.melneren.oneapp.ui.garage.vehicle.specs.VehicleSpecsViewModel;

public abstract class ActivityVehicleSpecBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView specsList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Written only through setVehicleSpecs; while it is null, the list is given null items.
   */
  @Bindable
  protected VehicleSpecsViewModel vehicleSpecs;

  /**
   * The view references are stored once and never reassigned.
   */
  protected ActivityVehicleSpecBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView specsList, Toolbar toolbar, AppBarLayout appBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.specsList = specsList;
    this.toolbar = toolbar;
    this.appBar = appBar;
  }

  public abstract void setVehicleSpecs(@Nullable VehicleSpecsViewModel vehicleSpecs);
}
