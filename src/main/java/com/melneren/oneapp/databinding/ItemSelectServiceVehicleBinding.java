/*
 * Declares the views of the service-vehicle row: a chevron image, a nested RecyclerView list, and
 * subtitle and title text views. It also declares the VehicleSubscriptions variable they are bound
 * from. The static inflate methods inflate the layout with LayoutIds.item_select_service_vehicle
 * and return this binding type. The subclass implements setViewModel.
 */
package com.melneren.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

public abstract class ItemSelectServiceVehicleBinding extends ViewDataBinding {

    @NonNull
    public final ImageView chevron;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;
    // variables
    @Bindable
    protected com.melneren.oneapp.ui.payment.service.SelectServiceItem.VehicleSubscriptions viewModel;

    /**
     * The view arguments are stored in the public final fields in the order given.
     * _localFieldCount sets the observable slots in ViewDataBinding.
     */
    protected ItemSelectServiceVehicleBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView chevron,
            androidx.recyclerview.widget.RecyclerView list, TextView subtitle, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chevron = chevron;
        this.list = list;
        this.subtitle = subtitle;
        this.title = title;
    }

    @NonNull
    public static ItemSelectServiceVehicleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil.getDefaultComponent() as the binding component. When none is set,
        // that value is null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSelectServiceVehicleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // Inflates the fixed layout under root, attaching the view only if attachToRoot is true.
        // The binding returned is typed as this abstract class.
        return ViewDataBinding.<ItemSelectServiceVehicleBinding>inflateInternal(inflater, LayoutIds.item_select_service_vehicle, root, attachToRoot,
                bindingComponent);
    }

    /**
     * The implementation stores the model and requests a rebind. Its BR2 id is serviceVehicle, not
     * viewModel.
     */
    public abstract void setViewModel(
            @Nullable com.melneren.oneapp.ui.payment.service.SelectServiceItem.VehicleSubscriptions ViewModel);
}
