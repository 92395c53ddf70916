/*
 * Declares the binding for one name-and-value row of the vehicle specs list. It keeps the current
 * SpecRowItem in a bindable field; the subclass's setItem fills it and getItem returns it. inflate
 * hands the layout id to the data-binding library, which creates the concrete subclass.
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
 * Abstract binding for the item_vehicle_spec_row layout. It exposes no view fields, only the
 * SpecRowItem variable.
 */
public abstract class ItemVehicleSpecRowBinding extends ViewDataBinding {

    @Bindable
    protected VehicleSpecItem.SpecRowItem mItem;

    /**
     * No views are passed up, because the subclass holds the row's two text views itself.
     */
    protected ItemVehicleSpecRowBinding(Object _bindingComponent, View _root, int _localFieldCount
                                    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The subclass stores the item here and schedules the pass that writes both texts.
     */
    public abstract void setItem(@Nullable VehicleSpecItem.SpecRowItem item);

    /**
     * Returns the item most recently given to setItem, or null if none has been given.
     */
    @Nullable
    public VehicleSpecItem.SpecRowItem getItem() {
        return mItem;
    }

    @NonNull
    public static ItemVehicleSpecRowBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemVehicleSpecRowBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id decides which concrete binding inflateInternal returns.
        return ViewDataBinding.<ItemVehicleSpecRowBinding>inflateInternal(inflater, LayoutIds.item_vehicle_spec_row, root, attachToRoot, bindingComponent);
    }
}
