/*
 * Declares the binding type for a layout with a model name TextView, a model year TextView and a
 * vehicle ImageView, exposed as public final fields. It also holds a
 * GarageVehicleListAdapter.VehicleItemViewModel in mViewModel, whose setter
 * ItemGarageVehicleBindingImpl implements.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemGarageVehicleBinding extends ViewDataBinding {
    @NonNull
    public final TextView modelNameView;
    @NonNull
    public final TextView modelYearView;
    @NonNull
    public final ImageView vehicleImage;
    @Bindable
    protected com.melneren.oneapp.ui.garage.GarageVehicleListAdapter.VehicleItemViewModel mViewModel;

    /**
     * Receives the three views already found by the subclass and stores them; _localFieldCount is
     * passed on as the number of observable slots.
     */
    protected ItemGarageVehicleBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount,
        @NonNull TextView modelNameView,
        @NonNull TextView modelYearView,
        @NonNull ImageView vehicleImage
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.modelNameView = modelNameView;
        this.modelYearView = modelYearView;
        this.vehicleImage = vehicleImage;
    }
    public abstract void setViewModel(@Nullable com.melneren.oneapp.ui.garage.GarageVehicleListAdapter.VehicleItemViewModel viewModel);
}
