/*
 * Implements the charging pricing restriction binding over a root frame plus three child views
 * that go to the parent constructor. text and enabled each have a setter that stores the value,
 * sets its own dirty bit and requests a rebind. executeBindings only resets the bits. setVariable
 * accepts no id, so both values must come through their setters.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.widget.RelativeLayout;
import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.text.OATextView;

/**
 * Views are looked up by id in the layout; the variables are stored and announced, and the code that owns the screen fills the views.
 */
public class MergeChargingPricingRestrictionBindingImpl extends MergeChargingPricingRestrictionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final FrameLayout mboundView0;

    /**
     * Bit 0x1 means text changed, 0x2 means enabled changed, and 0x4 means a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public MergeChargingPricingRestrictionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are collected: the root frame at index 0, then a RelativeLayout, a text view
        // and an image view at 1 to 3, passed upward in that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MergeChargingPricingRestrictionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (OATextView) bindings[2]
            , (OAImageView) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies above both variable bits, so it marks a full rebind without claiming
                // either variable changed.
                mDirtyFlags = 0x4L;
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
        // No id is recognised, so setting text or enabled by variable id returns false and leaves
        // them unchanged.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized(this) {
            // Calling setText and then setEnabled before a bind leaves the flags at 0x1 | 0x2 =
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        // Takes a boxed Boolean, so null is stored as is.
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields, no observable is registered, so no field change ever arrives.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the bits makes hasPendingBindings false; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
