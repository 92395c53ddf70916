package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.vehiclestatus.adapter.VehicleStatusItemVM;

/**
 * Binds a vehicle status row (item_vehicle_status, a label-value list button): the status's title is the label, its
 * values the value text, each in its own colour.
 */
public class ItemVehicleStatusBindingImpl extends ItemVehicleStatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final oneapp.design.widgets.button.OALabelValueListButton mboundView0;

    public ItemVehicleStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemVehicleStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (oneapp.design.widgets.button.OALabelValueListButton) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The layout declares no variable id for this binding, so none is set by id.
        return false;
    }

    @Override
    public void setStatus(@Nullable VehicleStatusItemVM Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Each registered field of the status (see executeBindings) marks the row for a rebind when it changes.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        VehicleStatusItemVM status = this.mStatus;
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> title = status == null ? null : status.getTitle();
        oneapp.utils.bases.binding.ObservableFieldKt<java.util.List<oneapp.design.helpers.BindingTextSource>> values = status == null ? null : status.getValues();
        updateRegistration(0, title);
        updateRegistration(1, values);
        this.mboundView0.setText(title == null ? null : title.get());
        app.binding2.LabelValueBindings.bindValueSources(this.mboundView0, values == null ? null : values.get(), null);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): null
    flag mapping end*/
}
