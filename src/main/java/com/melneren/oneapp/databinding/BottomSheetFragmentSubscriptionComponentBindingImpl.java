/*
 * Binds a bottom sheet layout whose root LinearLayout holds an included toolbar plus an image view
 * and a text view found by id. The public constructor lets mapBindings fill a four-slot array, and
 * the private one casts the slots into fields and attaches the toolbar as a contained binding. No
 * variables or observables are bound, so each pass only clears the single dirty bit and forwards
 * execution to the toolbar binding.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.ViewIds;

import app.res.LayoutIds;

import oneapp.design.databinding.OaToolbarBinding;
import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.text.OATextView;

public class BottomSheetFragmentSubscriptionComponentBindingImpl extends BottomSheetFragmentSubscriptionComponentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 the included toolbar inflated inside it, and 2 and 3 the
        // views looked up by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"oa_toolbar"},
            new int[] {1},
            new int[] {LayoutIds.oa_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the bindings array; the private constructor passes
        // those two slots to the superclass.
        sViewsWithIds.put(ViewIds.service_details_component_big_image, 2);
        sViewsWithIds.put(ViewIds.service_details_component_description, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final OaToolbarBinding toolbarBinding;

    public BottomSheetFragmentSubscriptionComponentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BottomSheetFragmentSubscriptionComponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (OAImageView) bindings[2]
            , (OATextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root view.
        this.rootLayout.setTag(null);
        this.toolbarBinding = (OaToolbarBinding) bindings[1];
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in use. It replaces the all-ones start value, so
                // hasPendingBindings reports true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        // Invalidating the toolbar here means one refresh of this sheet also refreshes the
        // included layout.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending work for this binding as well.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
