/*
 * Wires the inflated scheduled-appointment confirmation layout into a data binding that only
 * coordinates work. mapBindings fills a 15-slot array: slot 0 is the root RelativeLayout, slot 1
 * is a LinearLayout, slots 2 and 3 are the included header and map-view bindings, and slots 4 to
 * 14 are the views with ids. The private constructor casts these slots and passes them to the base
 * class. Invalidation, pending checks, the lifecycle owner and execution are each forwarded to the
 * two included bindings, and no view here is set from an expression.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import resources.BR;
import app.resources.LayoutIds;
import app.resources.ViewIds;

public class ScheduledAppointmentConfirmationLayoutBindingImpl extends ScheduledAppointmentConfirmationLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Includes are keyed by parent slot: slot 0 receives header_layout at binding index 2, and
        // slot 1 receives layout_map_view at index 3. The size 15 must match the count given to
        // mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"header_layout"},
            new int[] {2},
            new int[] {LayoutIds.header_layout});
        sIncludes.setIncludes(1, 
            new String[] {"layout_map_view"},
            new int[] {3},
            new int[] {LayoutIds.layout_map_view});
        // Maps view ids to array slots 4 to 14 so each found view lands at the index the private
        // constructor casts. Changing an index here without changing the matching cast would hand
        // the base class the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.checked_img, 4);
        sViewsWithIds.put(ViewIds.tv_title, 5);
        sViewsWithIds.put(ViewIds.tv_desc, 6);
        sViewsWithIds.put(ViewIds.tv_date, 7);
        sViewsWithIds.put(ViewIds.tv_date_val, 8);
        sViewsWithIds.put(ViewIds.tv_location, 9);
        sViewsWithIds.put(ViewIds.tv_location_val1, 10);
        sViewsWithIds.put(ViewIds.tv_location_val2, 11);
        sViewsWithIds.put(ViewIds.tv_dealer_phone, 12);
        sViewsWithIds.put(ViewIds.btn_continue, 13);
        sViewsWithIds.put(ViewIds.tv_btn_cancel, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ScheduledAppointmentConfirmationLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ScheduledAppointmentConfirmationLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, ids 0 and 1, which onFieldChange uses for
        // the two included bindings. Arguments follow the base constructor's order, not slot
        // order, so slot 13 goes second and slot 5 goes last.
        super(bindingComponent, root, 2
            , (LayoutMapViewBinding) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (HeaderLayoutBinding) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            );
        setContainedBinding(this.layoutMapView);
        setContainedBinding(this.headerLayout);
        this.mRootRelativeLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootRelativeLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because executeBindings ignores which bits are set
                // and any nonzero value marks work as pending.
                mDirtyFlags = 0x8L;
        }
        headerLayout.invalidateAll();
        layoutMapView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clear flag word does not end the check, because either child still having pending
        // bindings makes this report true.
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        if (layoutMapView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and any other id returns false without changing state. A
        // non-null value that is not a MapStateFlows fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.melneren.oneapp.base.vm.map.MapStateFlows) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the MapStateFlows. No dirty bit is set, no rebind is requested, and executeBindings
     * never reads it.
     */
    @Override
    public void setViewModel(@Nullable com.melneren.oneapp.base.vm.map.MapStateFlows ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
        layoutMapView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the header binding and 1 is the map-view binding, matching the flag
        // mapping; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderLayout((HeaderLayoutBinding) object, fieldId);
            case 1 :
                return onChangeLayoutMapView((LayoutMapViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderLayout(HeaderLayoutBinding HeaderLayout, int fieldId) {
        // Only a BR._all notification marks the header dirty with bit 0x1, and a single-property
        // change returns false. The map view follows the same rule with bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutMapView(LayoutMapViewBinding LayoutMapView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared without being inspected, since the only work is running each
            // included binding's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerLayout);
        executeBindingsOn(layoutMapView);
    }
    @NonNull
    private final RelativeLayout mRootRelativeLayout;

    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerLayout
        flag 1 (0x2L): layoutMapView
    flag mapping end*/
}
