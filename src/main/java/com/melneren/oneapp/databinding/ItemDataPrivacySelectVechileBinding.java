/*
 * Exposes the vehicle selection row's arrow icon, vehicle image, name and description views to
 * callers, together with the bindable SelectVehicleContract view model that the concrete binding
 * reads.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.privacy.vehicle.SelectVehicleContract;

public abstract class ItemDataPrivacySelectVechileBinding extends ViewDataBinding {

    @NonNull
    public final oneapp.design.widgets.image.OAImageView arrowIcon;

    @NonNull
    public final oneapp.design.widgets.image.OAImageView vehicleImage;

    @NonNull
    public final oneapp.design.widgets.text.OATextView nameText;

    @NonNull
    public final oneapp.design.widgets.text.OATextView descriptionText;

    /**
     * Protected so the concrete binding can read it in executeBindings and in its click callback.
     */
    @Bindable
    protected SelectVehicleContract mViewModel;

    /**
     * The subclass locates the four views in the layout and hands them in here; they are stored as
     * given and, being final, never reassigned.
     */
    protected ItemDataPrivacySelectVechileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , oneapp.design.widgets.image.OAImageView arrowIcon
        , oneapp.design.widgets.image.OAImageView vehicleImage
        , oneapp.design.widgets.text.OATextView nameText
        , oneapp.design.widgets.text.OATextView descriptionText
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
        this.arrowIcon = arrowIcon;
        this.vehicleImage = vehicleImage;
        this.nameText = nameText;
        this.descriptionText = descriptionText;
    }
    public abstract void setViewModel(@Nullable SelectVehicleContract viewModel);

}
