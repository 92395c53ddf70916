package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.vehiclestatus.adapter.VehicleStatusItemCategoryVM;

/**
 * Binding for a vehicle status category header (item_vehicle_status_category), holding its VehicleStatusItemCategoryVM as the category variable; the Impl subclass does
 * the view updates. Written from the callers (the item VM's inflateLayout).
 */
public abstract class ItemVehicleStatusCategoryBinding extends ViewDataBinding {
    @Bindable
    protected VehicleStatusItemCategoryVM mCategory;

    protected ItemVehicleStatusCategoryBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public VehicleStatusItemCategoryVM getCategory() {
        return mCategory;
    }

    public abstract void setCategory(@Nullable VehicleStatusItemCategoryVM category);
}
