/*
 * Binds the summary block of the trip PDF report. The static table numbers fourteen ids from 1 to
 * 14 in layout order, mapBindings gathers them and the root LinearLayoutCompat into a fifteen-slot
 * array, and the private constructor casts each slot into the base field for that view. With no
 * variables or observables, the binding only tracks one dirty bit for the first pass, which
 * executeBindings clears without changing any view.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

public class DaTripsPdfReportSummaryLayoutBindingImpl extends DaTripsPdfReportSummaryLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each number is the slot the private constructor reads for that view; slot 0 stays for
        // the root, so numbering starts at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.summary_logo, 1);
        sViewsWithIds.put(ViewIds.summary_title, 2);
        sViewsWithIds.put(ViewIds.summary_range, 3);
        sViewsWithIds.put(ViewIds.summary_image, 4);
        sViewsWithIds.put(ViewIds.summary_vehicle_name, 5);
        sViewsWithIds.put(ViewIds.summary_vin, 6);
        sViewsWithIds.put(ViewIds.summary_distance_label, 7);
        sViewsWithIds.put(ViewIds.summary_distance, 8);
        sViewsWithIds.put(ViewIds.summary_personal_container, 9);
        sViewsWithIds.put(ViewIds.summary_personal_label, 10);
        sViewsWithIds.put(ViewIds.summary_personal_distance, 11);
        sViewsWithIds.put(ViewIds.summary_business_container, 12);
        sViewsWithIds.put(ViewIds.summary_business_label, 13);
        sViewsWithIds.put(ViewIds.summary_business_distance, 14);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public DaTripsPdfReportSummaryLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: fourteen ids plus the root; this count must grow with any id added above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DaTripsPdfReportSummaryLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, so slots are read out of order; for
        // example the first argument, businessContainer, comes from slot 12, mapped from
        // summary_business_container, and logo, the seventh, comes from slot 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (oneapp.design.widgets.text.OATextView) bindings[14]
            , (oneapp.design.widgets.text.OATextView) bindings[13]
            , (oneapp.design.widgets.text.OATextView) bindings[8]
            , (oneapp.design.widgets.text.OATextView) bindings[7]
            , (oneapp.design.widgets.image.OAImageView) bindings[4]
            , (oneapp.design.widgets.image.OAImageView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (oneapp.design.widgets.text.OATextView) bindings[11]
            , (oneapp.design.widgets.text.OATextView) bindings[10]
            , (oneapp.design.widgets.text.OATextView) bindings[3]
            , (oneapp.design.widgets.text.OATextView) bindings[2]
            , (oneapp.design.widgets.text.OATextView) bindings[5]
            , (oneapp.design.widgets.text.OATextView) bindings[6]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the first pass and requests a rebind; that pass changes no view.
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
            // Accepts any id because no variable is kept.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 means no observable is registered, so there is nothing to react
        // to.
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
