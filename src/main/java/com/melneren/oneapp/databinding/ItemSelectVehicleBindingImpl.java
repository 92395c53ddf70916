/*
 * Binds a plain VehicleInfo, which is not observable, to the row's image, description and VIN
 * views. setVehicle or setVariable sets bit 0x1 and requests a rebind. executeBindings reads the
 * model year, model description, image URL and VIN, joins year and description with a space, and
 * writes all three views in one pass.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.BR2;
import app.resources.DrawableIds;
import app.resources.ViewIds;

public class ItemSelectVehicleBindingImpl extends ItemSelectVehicleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The arrow has no bound value, so it is found by id in slot 4 of the five slots.
        sViewsWithIds.put(ViewIds.iv_arrow_image, 4);
    }

    public ItemSelectVehicleBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemSelectVehicleBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, View root0,
            Object[] bindings) {
        // The slots map as follows: 4 to arrowImage, 1 to image, 2 to description, 3 to vinText
        // and 0 to the root layout. The 0 means no observable slots are used.
        super(bindingComponent, root0, 0, (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3]);
        this.image.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.description.setTag(null);
        this.vinText.setTag(null);
        setRootTag(root0);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies inside the mask 0x3, so the first pass binds every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR2.vehicle == variableId) {
            setVehicle((com.melneren.oneapp.domainoneapp.vehicle.VehicleInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Exists only on this class, so callers holding the base type must use setVariable with
     * BR2.vehicle.
     */
    public void setVehicle(@Nullable com.melneren.oneapp.domainoneapp.vehicle.VehicleInfo Vehicle) {
        this.vehicle = Vehicle;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR2.vehicle);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String concatStringYearStringDescription = null;
        java.lang.String vehicleImage = null;
        java.lang.String vehicleVin = null;
        java.lang.String vehicleYear = null;
        com.melneren.oneapp.domainoneapp.vehicle.VehicleInfo vehicle = this.vehicle;
        java.lang.String vehicleDescription = null;
        java.lang.String concatStringYearString = null;

        // The only mask is 0x3, so any pending bit rebinds all three views together.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null vehicle leaves all four strings null, and each is still passed to the views
            // below.
            if (vehicle != null) {
                // read vehicle.modelYear
                vehicleYear = vehicle.getModelYear();
                // read vehicle.modelDescription
                vehicleDescription = vehicle.getModelDescription();
                // read vehicle.image
                vehicleImage = vehicle.getImage();
                // read vehicle.vin
                vehicleVin = vehicle.getVin();
            }


            // read concat(vehicle.modelYear," ")
            concatStringYearString = vehicleYear + " ";


            // read concat(concat(vehicle.modelYear," "),vehicle.modelDescription)
            concatStringYearStringDescription = concatStringYearString + vehicleDescription;
        }
        // For example, a model year of "2021" and a description of "Sedan" give the description
        // text "2021 Sedan". With a null vehicle, string concatenation gives "null null".
        if ((dirtyFlags & 0x3L) != 0) {

            // The car_placeholder drawable is resolved from the image's context on every pass and
            // passed to bindImageUrl along with the URL.
            com.melneren.oneapp.util.databinding.DataBindingAdapters.bindImageUrl(this.image, vehicleImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(image.getContext(), DrawableIds.car_placeholder));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, concatStringYearStringDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vinText, vehicleVin);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vehicle
        flag 1 (0x2L): null
    flag mapping end*/
}
