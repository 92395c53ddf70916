/*
 * Draws a garage vehicle image from a VOTVehicleItemContract. setViewModel, invalidateAll and
 * changes to the model's vehicle observable set bits in a mask under a lock and request a rebind.
 * executeBindings clears the mask, reads the vehicle, moves slot 0's listener to its observable
 * and hands the value to DataBindingAdapters.bindVotVehicleImage. The bit meanings are listed in
 * the flag mapping at the end.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.garage.vehicleswitcher.VOTVehicleItemContract;

import resources.BR;

public class ItemGarageVotvehicleBindingImpl extends ItemGarageVotvehicleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // With no id map, mapBindings fills its two-entry array only from tagged views: index 0 is the
    // RelativeLayout and index 1 the image.
    sViewsWithIds = null;
  }

  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4.
   */
  private long mDirtyFlags = -1L;

  public ItemGarageVotvehicleBindingImpl(@Nullable DataBindingComponent bindingComponent,
       @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemGarageVotvehicleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observable slot is kept, the one holding the vehicle observable.
    super(bindingComponent, root, 1
        , (oneapp.design.widgets.image.OAImageView) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.vehicleImage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 alone passes the 0x7 test in executeBindings, so the image is bound on the next
        // pass.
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
    if (BR.viewModel == variableId) {
      setViewModel((VOTVehicleItemContract) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable VOTVehicleItemContract viewModel) {
    // Bit 0x2 also passes the 0x7 test, so a new model always re-reads and re-registers the
    // vehicle.
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVehicle((oneapp.utils.bases.binding.ObservableFieldKt<oneapp.domain.dto.garage.OrdersList.VOTVehicle>) object, fieldId);
    }
    return false;
  }
  /**
   * Only BR.all marks the vehicle dirty; any other property id returns false, so no rebind
   * follows.
   */
  private boolean onChangeVehicle(oneapp.utils.bases.binding.ObservableFieldKt<oneapp.domain.dto.garage.OrdersList.VOTVehicle> ViewModelVehicle, int fieldId) {
    if (fieldId == BR.all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The mask is taken and cleared under the lock, so changes that arrive during the pass set new
    // bits for the next one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.melneren.oneapp.ui.garage.vehicleswitcher.VOTVehicleItemContract viewModel = mViewModel;
    oneapp.domain.dto.garage.OrdersList.VOTVehicle vehicleViewModelVehicleGet = null;
    oneapp.utils.bases.binding.ObservableFieldKt<oneapp.domain.dto.garage.OrdersList.VOTVehicle> viewModelVehicle = null;

    // Any of the three bits re-reads the vehicle; with no model or no observable the value stays
    // null, and the adapter receives null.
    if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.vehicle
                    viewModelVehicle = viewModel.getVotVehicle();
                }
                updateRegistration(0, viewModelVehicle);


                if (viewModelVehicle != null) {
                    // read viewModel.vehicle.get()
                    vehicleViewModelVehicleGet = viewModelVehicle.get();
                }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        com.melneren.oneapp.util.databinding.DataBindingAdapters.bindVotVehicleImage(this.vehicleImage, vehicleViewModelVehicleGet);
    }
  }
  /* flag mapping
        flag 0 (0x1L): vehicle
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): all
      flag mapping end*/
}
