/*
 * Declares the binding for a spec-list section header. It keeps the current SpecHeaderItem in a
 * bindable field; the subclass's setItem writes it and getItem reads it back. Instances come from
 * inflate, which passes the layout id to the data-binding library so it builds the concrete
 * subclass.
 */
package com.melneren.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.garage.vehicle.specs.VehicleSpecItem;

import app.resources.LayoutIds;

/**
 * Abstract binding for the item_vehicle_spec_header layout. It exposes no view fields, only the
 * SpecHeaderItem variable.
 */
public abstract class ItemVehicleSpecHeaderBinding extends ViewDataBinding {

    @Bindable
    protected VehicleSpecItem.SpecHeaderItem mItem;

    /**
     * Takes no view arguments, because the subclass keeps its views in private fields.
     */
    protected ItemVehicleSpecHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
                                    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The subclass implements this; besides storing the item, it flags a rebind so the title is
     * refreshed.
     */
    public abstract void setItem(@Nullable VehicleSpecItem.SpecHeaderItem item);

    /**
     * Returns what setItem last stored, or null if setItem has not been called.
     */
    @Nullable
    public VehicleSpecItem.SpecHeaderItem getItem() {
        return mItem;
    }

    @NonNull
    public static ItemVehicleSpecHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemVehicleSpecHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id decides which concrete binding inflateInternal returns.
        return ViewDataBinding.<ItemVehicleSpecHeaderBinding>inflateInternal(inflater, LayoutIds.item_vehicle_spec_header, root, attachToRoot, bindingComponent);
    }
}
