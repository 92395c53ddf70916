package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.vehiclestatus.adapter.VehicleStatusItemVM;

/**
 * Binding for a vehicle status row (item_vehicle_status), holding its VehicleStatusItemVM as the status variable; the Impl subclass does
 * the view updates. Written from the callers (the item VM's inflateLayout).
 */
public abstract class ItemVehicleStatusBinding extends ViewDataBinding {
    @Bindable
    protected VehicleStatusItemVM mStatus;

    protected ItemVehicleStatusBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public VehicleStatusItemVM getStatus() {
        return mStatus;
    }

    public abstract void setStatus(@Nullable VehicleStatusItemVM status);
}
