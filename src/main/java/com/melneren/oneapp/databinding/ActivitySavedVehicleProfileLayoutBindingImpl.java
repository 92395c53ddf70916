/*
 * Binds a SecondaryVehicleProfileAdapter to the recycler view of the saved vehicle profile screen.
 * Views are found into a ten-slot array, and only recyclerView, at slot 1, is written by bindings.
 * mDirtyFlags uses 0x1 for a new adapter and 0x4 for invalidateAll, and executeBindings reapplies
 * the adapter when either bit is set. The view model is accepted through setVariable but is only
 * stored.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.adapter.SecondaryVehicleProfileAdapter;
import com.melneren.oneapp.ui.accountsettings.SaveVehicleProfileViewModel;

import app.resources.BR2;
import app.resources.ViewIds;

public class ActivitySavedVehicleProfileLayoutBindingImpl extends ActivitySavedVehicleProfileLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // number of changes and states
    private long mDirtyFlags = -1L;

    static {
        // There are no included layouts. Slot 0 is the root and slot 1 is the recycler view; slot
        // 1 is absent from this map, and its tag is cleared in the constructor after mapping.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.save_profile_vehicle_appbar, 2);
        sViewsWithIds.put(ViewIds.save_profile_vehicle_toolbar, 3);
        sViewsWithIds.put(ViewIds.driver_profile_scrollview, 4);
        sViewsWithIds.put(ViewIds.tv_driver_profile_details, 5);
        sViewsWithIds.put(ViewIds.no_saved_profile_layout, 6);
        sViewsWithIds.put(ViewIds.no_fav_pref_iv, 7);
        sViewsWithIds.put(ViewIds.tv_no_fav_heading, 8);
        sViewsWithIds.put(ViewIds.tv_no_fav_sub, 9);
    }

    public ActivitySavedVehicleProfileLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivitySavedVehicleProfileLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange always reports no change.
        super(bindingComponent, root, 0
                , (androidx.core.widget.NestedScrollView) bindings[4]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (com.google.android.material.appbar.AppBarLayout) bindings[2]
                , (androidx.appcompat.widget.Toolbar) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
        );
        // initialize components
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x4 so the first pass applies the adapter, which is null if none has
        // been set yet.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        SecondaryVehicleProfileAdapter adapter = mAdapter;

        // 0x5 matches a new adapter (0x1) or invalidateAll (0x4). Example: after setAdapter the
        // flags are 0x1, and 0x1 & 0x5 is 1, so the adapter is set on the recycler view; a null
        // adapter is passed through as null.
        if ((dirtyFlags & 0x5L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setAdapter(@Nullable SecondaryVehicleProfileAdapter Adapter) {
        // Stored before the flag and the rebind request, so the next pass reads the new adapter.
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR2.adapter);
        super.requestRebind();
    }

    public void setViewModel(@Nullable SaveVehicleProfileViewModel ViewModel) {
        // Stores the reference only; no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Two variable ids are accepted; any other returns false.
        if (BR2.adapter == variableId) {
            setAdapter((SecondaryVehicleProfileAdapter) variable);
        } else if (BR2.viewModel == variableId) {
            setViewModel((SaveVehicleProfileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
