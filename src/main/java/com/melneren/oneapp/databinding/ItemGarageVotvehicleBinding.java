/*
 * Declares the single vehicle image view and a bindable VOTVehicleItemContract slot for a garage
 * list item. A subclass supplies the image and observable count to the constructor and implements
 * setViewModel to store the model and queue a rebind.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.garage.vehicleswitcher.VOTVehicleItemContract;

import oneapp.design.widgets.image.OAImageView;

public abstract class ItemGarageVotvehicleBinding extends ViewDataBinding {
  @NonNull
  public final OAImageView vehicleImage;

  @Bindable
  protected VOTVehicleItemContract mViewModel;

  protected ItemGarageVotvehicleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OAImageView vehicleImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vehicleImage = vehicleImage;
  }

  public abstract void setViewModel(@Nullable VOTVehicleItemContract viewModel);
}
