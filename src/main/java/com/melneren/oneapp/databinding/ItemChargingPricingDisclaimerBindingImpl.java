package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.melneren.oneapp.ui.olddashboard.unifiedmap.price.adapter.viewmodels.ChargingPricingDisclaimerVM;

/**
 * The layout holds only its root view, so a pass writes no view; setting the variable marks the
 * binding dirty and requests a rebind.
 */
public class ItemChargingPricingDisclaimerBindingImpl extends ItemChargingPricingDisclaimerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public ItemChargingPricingDisclaimerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemChargingPricingDisclaimerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        // Clears the binding tag that the root carried for mapping.
        ((View) bindings[0]).setTag(null);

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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No BR id names disclaimerModel; the row is set through setDisclaimerModel only.
        return false;
    }

    @Override
    public void setDisclaimerModel(@Nullable ChargingPricingDisclaimerVM disclaimerModel) {
        this.mDisclaimerModel = disclaimerModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
