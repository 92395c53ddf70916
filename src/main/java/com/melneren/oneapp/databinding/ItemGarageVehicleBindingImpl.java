/*
 * Fills a vehicle row from a VehicleItemViewModel whose vehicleLiveData holds a VehicleInfo. The
 * model name and year go to the two TextViews, and the whole VehicleInfo goes to
 * DataBindingAdapters.bindVehicleImage. The LiveData is observed through slot 0: its changes set
 * bit 0x1, a new view model sets 0x2 and invalidateAll sets 0x4. Any of the three bits makes
 * executeBindings re-read the LiveData and set all three views together.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import resources.BR;

public class ItemGarageVehicleBindingImpl extends ItemGarageVehicleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * All ones until invalidateAll in the constructor leaves 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public ItemGarageVehicleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: index 0 the root LinearLayout, 1 the model year, 2 the model
        // name, 3 the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemGarageVehicleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes name, year and image in that order, so bindings[2], [1] and
        // [3] are passed in that order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.modelNameView.setTag(null);
        this.modelYearView.setTag(null);
        this.vehicleImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setViewModel((com.melneren.oneapp.ui.garage.GarageVehicleListAdapter.VehicleItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melneren.oneapp.ui.garage.GarageVehicleListAdapter.VehicleItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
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
                // Slot 0 is only ever registered with viewModel.getVehicleLiveData(), which is the
                // object this cast expects.
                return onChangeVehicleData((androidx.lifecycle.MutableLiveData<com.melneren.oneapp.domainoneapp.vehicle.VehicleInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVehicleData(androidx.lifecycle.MutableLiveData<com.melneren.oneapp.domainoneapp.vehicle.VehicleInfo> VehicleData, int fieldId) {
        // Only BR.all marks the data dirty; any other field id returns false.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps bits raised during this pass for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVehicleLiveDataModelName = null;
        com.melneren.oneapp.domainoneapp.vehicle.VehicleInfo viewModelVehicleLiveDataGet = null;
        com.melneren.oneapp.ui.garage.GarageVehicleListAdapter.VehicleItemViewModel viewModel = mViewModel;
        java.lang.String viewModelVehicleLiveDataModelYear = null;
        androidx.lifecycle.MutableLiveData<com.melneren.oneapp.domainoneapp.vehicle.VehicleInfo> viewModelVehicleLiveData = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.vehicleLiveData
                    viewModelVehicleLiveData = viewModel.getVehicleLiveData();
                }
                // LiveData uses its own registration call instead of updateRegistration; a null
                // argument, as after a null view model, leaves slot 0 observing nothing.
                updateLiveDataRegistration(0, viewModelVehicleLiveData);


                if (viewModelVehicleLiveData != null) {
                    // read viewModel.vehicleLiveData.getValue()
                    viewModelVehicleLiveDataGet = viewModelVehicleLiveData.getValue();
                }


                // A LiveData with no value yet leaves name, year and VehicleInfo null, and these
                // nulls are still pushed to the views below.
                if (viewModelVehicleLiveDataGet != null) {
                    // read viewModel.vehicleLiveData.getValue().modelName
                    viewModelVehicleLiveDataModelName = viewModelVehicleLiveDataGet.getModelName();
                    // read viewModel.vehicleLiveData.getValue().modelYear
                    viewModelVehicleLiveDataModelYear = viewModelVehicleLiveDataGet.getModelYear();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // All three views update together for any of the bits; e.g. a LiveData change alone
            // (0x1) still re-sets both texts and the image.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.modelNameView, viewModelVehicleLiveDataModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.modelYearView, viewModelVehicleLiveDataModelYear);
            com.melneren.oneapp.util.databinding.DataBindingAdapters.bindVehicleImage(this.vehicleImage, viewModelVehicleLiveDataGet);
        }
    }
}
