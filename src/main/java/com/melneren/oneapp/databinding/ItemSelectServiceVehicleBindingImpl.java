/*
 * Has no observable slots, so any change to the view model must come through setViewModel or
 * setVariable. Both set bit 0x1 and request a rebind. executeBindings then reads getVehicles() and
 * getDescription() once, passes the list to the nested RecyclerView, and writes the subtitle using
 * the description as the format argument.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.BR2;
import app.resources.ViewIds;

import app.resources3.StringResourceIds;

/**
 * Binds SelectServiceItem.VehicleSubscriptions to the nested vehicle list and a formatted subtitle.
 */
public class ItemSelectServiceVehicleBindingImpl extends ItemSelectServiceVehicleBinding {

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
        // Title and chevron carry no bound values, so they are found by view id in slots 3 and 4.
        // Slots 0 to 2 are the root, the subtitle and the list.
        sViewsWithIds.put(ViewIds.title, 3);
        sViewsWithIds.put(ViewIds.chevron, 4);
    }

    public ItemSelectServiceVehicleBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemSelectServiceVehicleBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, View root0,
            Object[] bindings) {
        // The slots map as follows: 4 to chevron, 2 to list, 1 to subtitle and 3 to title. The 0
        // means no observable slots are used.
        super(bindingComponent, root0, 0, (android.widget.ImageView) bindings[4], (androidx.recyclerview.widget.RecyclerView) bindings[2], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[3]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the views found through mapping tags have their tags cleared. title and chevron are
        // left alone.
        this.rootLayout.setTag(null);
        this.list.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root0);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is inside the only mask used (0x3), so it triggers a full bind.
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
        // The layout's variable id is BR2.serviceVehicle, even though the setter is called
        // setViewModel. Any other id returns false.
        if (BR2.serviceVehicle == variableId) {
            setViewModel((com.melneren.oneapp.ui.payment.service.SelectServiceItem.VehicleSubscriptions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melneren.oneapp.ui.payment.service.SelectServiceItem.VehicleSubscriptions ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are notified under BR2.serviceVehicle, to match the id accepted in
        // setVariable.
        notifyPropertyChanged(BR2.serviceVehicle);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no slots registered, this never recognises a change and always returns false.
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
        java.util.List viewModelVehicles = null;
        com.melneren.oneapp.ui.payment.service.SelectServiceItem.VehicleSubscriptions viewModel = this.viewModel;
        java.lang.String subtitleText = null;
        java.lang.String viewModelLabel = null;

        // 0x3 covers both bits, so a new model or a full invalidation re-reads everything. There
        // is only one path.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model, both the list and the label stay null. A null list goes to the
            // adapter, and null is used as the subtitle format argument.
            if (viewModel != null) {
                // read viewModel.vehicles
                viewModelVehicles = viewModel.getVehicles();
                // read viewModel.description
                viewModelLabel = viewModel.getDescription();
            }


            // format the subtitle with viewModel.label
            subtitleText = subtitle.getResources().getString(StringResourceIds.Subscription_payments_for_vehicles, viewModelLabel);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The third argument is passed as null, so only the vehicles list is supplied to
            // DataBindingAdapters.setRecyclerViewAdapterData.
            com.melneren.oneapp.util.databinding.DataBindingAdapters.setRecyclerViewAdapterData(this.list, viewModelVehicles, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, subtitleText);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
