/*
 * Binds one row of the trip PDF report: nine ids get slots 1 to 9, mapBindings collects a ten-slot
 * array from the root RelativeLayout, and the private constructor casts each slot into the base
 * class field for that view. Nothing is observed and no variable is declared, so the binding keeps
 * only the one dirty bit that marks the first pass, which executeBindings clears.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

public class DaTripsPdfReportRowLayoutBindingImpl extends DaTripsPdfReportRowLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the layout's view order, not the base constructor's order; for
        // example ViewIds.category gets slot 9, which the constructor passes first as
        // categoryIcon, and category_container gets slot 8, passed second as categoryContainer.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.layout_row, 1);
        sViewsWithIds.put(ViewIds.departure, 2);
        sViewsWithIds.put(ViewIds.departure_time, 3);
        sViewsWithIds.put(ViewIds.destination, 4);
        sViewsWithIds.put(ViewIds.destination_time, 5);
        sViewsWithIds.put(ViewIds.distance_driven, 6);
        sViewsWithIds.put(ViewIds.fuel_consumption, 7);
        sViewsWithIds.put(ViewIds.category_container, 8);
        sViewsWithIds.put(ViewIds.category, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DaTripsPdfReportRowLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: slot 0 for the root and nine for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DaTripsPdfReportRowLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (oneapp.design.widgets.image.OAImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (oneapp.design.widgets.text.OATextView) bindings[2]
            , (oneapp.design.widgets.text.OATextView) bindings[3]
            , (oneapp.design.widgets.text.OATextView) bindings[4]
            , (oneapp.design.widgets.text.OATextView) bindings[5]
            , (oneapp.design.widgets.text.OATextView) bindings[6]
            , (oneapp.design.widgets.text.OATextView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            );
        // The root is kept only in this private field and has its tag cleared; it has no public
        // field in the base class.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass; executeBindings then clears the bit without touching any view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // No variable exists, so any id is accepted and the value is dropped.
            return variableSet;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
