/*
 * Binds the LiveData list of spec items from a VehicleSpecsViewModel into the specs RecyclerView.
 * setVehicleSpecs or setVariable set the view model and mark dirty bit 0x2. invalidateAll marks
 * 0x4, and a new value from the observed LiveData marks 0x1 through onFieldChange. executeBindings
 * reads getSpecItems, re-registers that LiveData as observed field 0 and passes its current value
 * to the list adapter helper.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.melneren.oneapp.ui.garage.vehicle.specs.VehicleSpecItem;

import resources.BR;
import app.resources.ViewIds;

import java.util.List;

public class ActivityVehicleSpecBindingImpl extends ActivityVehicleSpecBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root and slot 1 is the list; the app bar and toolbar are found by id in slots
    // 2 and 3.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.toolbar_layout, 2);
    sViewsWithIds.put(ViewIds.toolbar, 3);
  }
  // dirty flag
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public ActivityVehicleSpecBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityVehicleSpecBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field, index 0, is reserved for the spec items LiveData.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (androidx.appcompat.widget.Toolbar) bindings[3]
        , (com.google.android.material.appbar.AppBarLayout) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.specsList.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This replaces all bits with 0x4, which the 0x7 mask in executeBindings still lets
        // through.
        mDirtyFlags = 0x4L;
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
    if (BR.vehicleSpecs == variableId) {
      setVehicleSpecs((com.melneren.oneapp.ui.garage.vehicle.specs.VehicleSpecsViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setVehicleSpecs(@Nullable com.melneren.oneapp.ui.garage.vehicle.specs.VehicleSpecsViewModel VehicleSpecs) {
    this.vehicleSpecs = VehicleSpecs;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.vehicleSpecs);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Field 0 is only ever registered with the spec items LiveData, so this cast matches.
        return onChangeVehicleSpecsSpecItems((androidx.lifecycle.LiveData<java.util.List<com.melneren.oneapp.ui.garage.vehicle.specs.VehicleSpecItem>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVehicleSpecsSpecItems(LiveData<List<VehicleSpecItem>> VehicleSpecsSpecItems, int fieldId) {
    // Only a whole-value change (BR._all) counts; any other field id is ignored and returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.melneren.oneapp.ui.garage.vehicle.specs.VehicleSpecsViewModel vehicleSpecs = this.vehicleSpecs;
    java.util.List<com.melneren.oneapp.ui.garage.vehicle.specs.VehicleSpecItem> specItemsGetValue = null;
    androidx.lifecycle.LiveData<java.util.List<com.melneren.oneapp.ui.garage.vehicle.specs.VehicleSpecItem>> vehicleSpecsSpecItems = null;

    // Example: a LiveData emission sets 0x1, and 0x1 & 0x7 = 1, so the list is reread and passed
    // on. A pass with no bits set skips both blocks.
    if ((dirtyFlags & 0x7L) != 0) {


        if (vehicleSpecs != null) {
          // read vehicleSpecs.specItems
          vehicleSpecsSpecItems = vehicleSpecs.getSpecItems();
        }
        // This runs even when the view model is null, because registering null drops the observer
        // on any earlier LiveData, so an old list stops triggering rebinds.
        updateLiveDataRegistration(0, vehicleSpecsSpecItems);


        // getValue returns null before the LiveData has its first value, so the adapter helper can
        // receive null.
        if (vehicleSpecsSpecItems != null) {
          // read vehicleSpecs.specItems.getValue()
          specItemsGetValue = vehicleSpecsSpecItems.getValue();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      com.melneren.oneapp.util.databinding.DataBindingAdapters.setRecyclerViewAdapterData(this.specsList, specItemsGetValue, null);
    }
  }

}
