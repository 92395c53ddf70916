/*
 * Binds the trip PDF report header layout to the five text view fields of its base class. The
 * static table gives each header id a slot from 1 to 5, mapBindings fills a six-slot array from
 * the root view, and the private constructor casts those slots into the base fields. No variables
 * or observables exist here, so the one dirty bit only marks the first pass, and executeBindings
 * just clears it.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

public class DaTripsPdfReportHeaderLayoutBindingImpl extends DaTripsPdfReportHeaderLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root FrameLayout and is not in the table; each number here must match the
        // index cast for that view in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.header_departure, 1);
        sViewsWithIds.put(ViewIds.header_destination, 2);
        sViewsWithIds.put(ViewIds.header_distance, 3);
        sViewsWithIds.put(ViewIds.header_fuel, 4);
        sViewsWithIds.put(ViewIds.header_category, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DaTripsPdfReportHeaderLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DaTripsPdfReportHeaderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows the base constructor's parameters, so category is passed first
        // from slot 5 even though its slot number is last.
        super(bindingComponent, root, 0
            , (oneapp.design.widgets.text.OATextView) bindings[5]
            , (oneapp.design.widgets.text.OATextView) bindings[1]
            , (oneapp.design.widgets.text.OATextView) bindings[2]
            , (oneapp.design.widgets.text.OATextView) bindings[3]
            , (oneapp.design.widgets.text.OATextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single bit and requests a rebind, so one pass runs even though there is nothing
        // to bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor's call replaces the all-ones start value of mDirtyFlags with
                // this one bit.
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
