/*
 * Binds two text views to constant string resource ids and a RecyclerView to the adapter held in
 * an observable field of a VehicleAdapterHolder. The observable is watched under local id 0 and
 * sets bit 0x1 when it changes; setViewModel sets 0x2 and invalidateAll sets 0x4. executeBindings
 * applies the texts only on 0x4. On any of the three bits it reads the adapter again, re-registers
 * it and rebinds it.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding2.RecyclerViewBindings;
import app.resources.BR2;
import app.result.DataAdapter;
import app.resources3.StringResourceIds;
import app.binding4.TextBindingAdapters;
import app.privacy.vehicle.SelectVehicleItemWrapper;

public class FragmentDataPrivacySelectVehicleBindingImpl extends FragmentDataPrivacySelectVehicleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;

    public FragmentDataPrivacySelectVehicleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout, 1 descriptionText, 2 titleText and 3 the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }
    private FragmentDataPrivacySelectVehicleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1, for the adapterState observable registered under id 0.
        super(bindingComponent, root, 1
            , (oneapp.design.widgets.text.OATextView) bindings[2]
            , (oneapp.design.widgets.text.OATextView) bindings[1]
            );
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that rebinds the texts, and it also satisfies the 0x7
                // adapter mask.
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
        if (BR2.viewModel == variableId) {
            setViewModel((com.melneren.oneapp.ui.dataprivacyportal.vehicles.VehicleAdapterHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melneren.oneapp.ui.dataprivacyportal.vehicles.VehicleAdapterHolder ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // With only 0x2 set, 0x2 & 0x4 = 0 leaves the texts alone, while 0x2 & 0x7 = 2 rebinds
            // the adapter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVehiclesChanged((oneapp.utils.bases.binding.ObservableFieldKt<DataAdapter<SelectVehicleItemWrapper>>) object, fieldId);
        }
        return false;
    }
    private boolean onVehiclesChanged(oneapp.utils.bases.binding.ObservableFieldKt<DataAdapter<SelectVehicleItemWrapper>> Vehicles, int fieldId) {
        // Only BR2._all marks the adapter dirty; other property ids return false and cause no
        // rebind.
        if (fieldId == BR2._all) {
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
            // The flags are read and reset under the lock, so bits set during this pass start
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int AppResourcesStringResourceIdsDataPrivacyPortalSelectVehicleDescription = 0;
        int AppResourcesStringResourceIdsDataPrivacyPortalSelectVehicleTitle = 0;
        com.melneren.oneapp.ui.dataprivacyportal.vehicles.VehicleAdapterHolder viewModel = mViewModel;
        oneapp.utils.bases.binding.ObservableFieldKt<DataAdapter<SelectVehicleItemWrapper>> viewModelAdapterState = null;
        DataAdapter<SelectVehicleItemWrapper> viewModelAdapterStateGet = null;

        // 0x7 is every bit, so the outer test passes for any dirty state; the inner tests choose
        // the work.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x4L) != 0) {

                        // read StringResourceIds.dataPrivacyPortal_selectVehicle_description
                        AppResourcesStringResourceIdsDataPrivacyPortalSelectVehicleDescription = StringResourceIds.dataPrivacyPortal_selectVehicle_description;
                        // read StringResourceIds.dataPrivacyPortal_selectVehicle_title
                        AppResourcesStringResourceIdsDataPrivacyPortalSelectVehicleTitle = StringResourceIds.dataPrivacyPortal_selectVehicle_title;
            }
            // This is the same mask as the outer test, so the adapter is read again on every pass
            // that has any bit set.
            if ((dirtyFlags & 0x7L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.adapterState
                        viewModelAdapterState = viewModel.getAdapterState();
                    }
                    // A null holder or field still goes through registration as null, which drops
                    // the listener on the old observable.
                    updateRegistration(0, viewModelAdapterState);


                    if (viewModelAdapterState != null) {
                        // read viewModel.adapterState.get()
                        viewModelAdapterStateGet = viewModelAdapterState.get();
                    }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Both texts are set only under 0x4, from the ids read in the block above.
            TextBindingAdapters.setTextViewText(this.titleText, AppResourcesStringResourceIdsDataPrivacyPortalSelectVehicleDescription);
            TextBindingAdapters.setTextViewText(this.descriptionText, AppResourcesStringResourceIdsDataPrivacyPortalSelectVehicleTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // This is null when the holder or its field is missing.
            RecyclerViewBindings.bindTestableAdapter(this.mboundView3, viewModelAdapterStateGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.adapterState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
