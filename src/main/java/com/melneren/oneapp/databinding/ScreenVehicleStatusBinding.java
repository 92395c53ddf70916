/*
 * Holds the bindable vehicle-status view model and leaves setViewModel to subclasses, which store
 * it, mark it dirty and request a rebind.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.vehiclestatus.VehicleStatusVMContract;

public abstract class ScreenVehicleStatusBinding extends ViewDataBinding {
      // variables
      @Bindable
      protected VehicleStatusVMContract mViewModel;

  protected ScreenVehicleStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
    super(_bindingComponent, _root, _localFieldCount
        );
  }

  /**
   * Subclasses also route setVariable with BR.viewModel here.
   */
  public abstract void setViewModel(@Nullable VehicleStatusVMContract viewModel);
}
