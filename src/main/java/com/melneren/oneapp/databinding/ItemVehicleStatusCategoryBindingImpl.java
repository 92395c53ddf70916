package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.vehiclestatus.adapter.VehicleStatusItemCategoryVM;

/**
 * Binds a vehicle status category header (item_vehicle_status_category, one text view) to the category's text.
 */
public class ItemVehicleStatusCategoryBindingImpl extends ItemVehicleStatusCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final oneapp.design.widgets.text.OATextView mboundView0;

    public ItemVehicleStatusCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemVehicleStatusCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (oneapp.design.widgets.text.OATextView) bindings[0];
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
    public void setCategory(@Nullable VehicleStatusItemCategoryVM Category) {
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Each registered field of the category (see executeBindings) marks the row for a rebind when it changes.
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
        VehicleStatusItemCategoryVM category = this.mCategory;
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> text = category == null ? null : category.getText();
        updateRegistration(0, text);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, text == null ? null : text.get());
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): null
    flag mapping end*/
}
