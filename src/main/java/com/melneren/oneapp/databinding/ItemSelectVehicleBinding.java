/*
 * Declares the views of the vehicle-selection row: an arrow image, a vehicle image, description
 * text and VIN text. It also declares the VehicleInfo variable they are bound from. No setter is
 * declared here, so the only way to set the vehicle through this type is setVariable with
 * BR2.vehicle.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.domainoneapp.vehicle.VehicleInfo;

public abstract class ItemSelectVehicleBinding extends ViewDataBinding {

    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView vinText;
    // variables
    @Bindable
    protected VehicleInfo vehicle;

    /**
     * The four views are stored in the order given. _localFieldCount sizes the observable slots in
     * ViewDataBinding.
     */
    protected ItemSelectVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView arrowImage, ImageView image,
            TextView description, TextView vinText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowImage = arrowImage;
        this.image = image;
        this.description = description;
        this.vinText = vinText;
    }
}
