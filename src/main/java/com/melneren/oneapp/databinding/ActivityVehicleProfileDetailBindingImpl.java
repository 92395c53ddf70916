/*
 * Binds a SecondaryVehicleProfilePayload onto the vehicle profile views. The constructor maps the
 * layout into eleven slots, hands ten of them to the base fields and calls invalidateAll.
 * setVehicleProfile, also reached through setVariable with BR.vehicleProfile, stores the payload,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * snapshots and clears the bits under the lock. If either bit is set, it writes five payload
 * values into the image, four text views and the toolbar title.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.domainoneapp.vehicle.SecondaryVehicleProfilePayload;

import resources.BR;
import app.resources.ViewIds;

public class ActivityVehicleProfileDetailBindingImpl extends ActivityVehicleProfileDetailBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts. Slots 7 to 10 are found by the ids below, slot 0 is the root,
    // and slots 1 to 6 hold the views whose values executeBindings sets.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.vehicle_profile_appbar, 7);
    sViewsWithIds.put(ViewIds.vehicle_profile_name_layout, 8);
    sViewsWithIds.put(ViewIds.vehicle_detail_vin_layout, 9);
    sViewsWithIds.put(ViewIds.remove_vehicle_btn, 10);
  }
  // dirty flag
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public ActivityVehicleProfileDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityVehicleProfileDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 means no local fields: the payload is a plain object, so changes inside it only show
    // after another set or invalidation.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (com.google.android.material.button.MaterialButton) bindings[10]
        , (android.widget.LinearLayout) bindings[9]
        , (com.google.android.material.appbar.AppBarLayout) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[8]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (android.widget.TextView) bindings[6]
        );
    this.vehicleImage.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.modelDescriptionText.setTag(null);
    this.modelNameText.setTag(null);
    this.modelYearText.setTag(null);
    this.toolbar.setTag(null);
    this.vinText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This overwrites the flags rather than ORing them, so a pending 0x1 is dropped, but 0x2
        // alone still passes the 0x3 test in executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.vehicleProfile == variableId) {
      setVehicleProfile((com.melneren.oneapp.domainoneapp.vehicle.SecondaryVehicleProfilePayload) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setVehicleProfile(@Nullable SecondaryVehicleProfilePayload VehicleProfile) {
    // The payload is stored before the bit is set, so a rebind that is already scheduled reads the
    // new payload.
    this.vehicleProfile = VehicleProfile;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.vehicleProfile);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and reset under the lock, so a set that arrives while views are being
    // updated marks a fresh pass and is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String vehicleProfileModelName = null;
    java.lang.String vehicleProfileVin = null;
    com.melneren.oneapp.domainoneapp.vehicle.SecondaryVehicleProfilePayload vehicleProfile = this.vehicleProfile;
    java.lang.String vehicleProfileModelDescription = null;
    java.lang.String vehicleProfileModelYear = null;
    java.lang.String vehicleProfileImage = null;

    // Example: after setVehicleProfile alone, dirtyFlags is 0x1 and 0x1 & 0x3 = 1, so the getters
    // run. With no bits set, nothing is read or written.
    if ((dirtyFlags & 0x3L) != 0) {


        // A null payload leaves all five values null, and those nulls are still written below.
        if (vehicleProfile != null) {
          // read vehicleProfile.modelName
          vehicleProfileModelName = vehicleProfile.getModelName();
          // read vehicleProfile.vin
          vehicleProfileVin = vehicleProfile.getVin();
          // read vehicleProfile.modelDescription
          vehicleProfileModelDescription = vehicleProfile.getModelDescription();
          // read vehicleProfile.modelYear
          vehicleProfileModelYear = vehicleProfile.getModelYear();
          // read vehicleProfile.image
          vehicleProfileImage = vehicleProfile.getImage();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      com.melneren.oneapp.util.databinding.DataBindingAdapters.bindImageUrl(this.vehicleImage, vehicleProfileImage, null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.modelDescriptionText, vehicleProfileModelDescription);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.modelNameText, vehicleProfileModelName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.modelYearText, vehicleProfileModelYear);
      // The toolbar title reuses the model name, so both show the same string.
      this.toolbar.setTitle(vehicleProfileModelName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vinText, vehicleProfileVin);
    }
  }

}
