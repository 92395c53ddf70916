/*
 * Finds the remote activation screen's five id-bearing views, hands them to the base binding and
 * binds nothing else. Construction maps six slots, tags the root with this binding and requests
 * one pass. That pass only clears the single dirty bit, and setVariable rejects every id.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

/**
 * No variables and no binding expressions: the binding only holds the views found by id.
 */
public class ActivityRemoteActivationBindingImpl extends ActivityRemoteActivationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // All five non-root views come from this table, in slots 1 to 5 in the order the base
        // constructor expects; the root frame takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.remote_info_appbar_toolbar, 1);
        sViewsWithIds.put(ViewIds.qr_scan_instruction, 2);
        sViewsWithIds.put(ViewIds.skip_qr_btn, 3);
        sViewsWithIds.put(ViewIds.tv_verify_heading, 4);
        sViewsWithIds.put(ViewIds.tv_verify_heading_sub, 5);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityRemoteActivationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the root plus the five mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityRemoteActivationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed. qr_scan_instruction and skip_qr_btn are
        // cast only to View, so any widget type is accepted for them.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The pass this schedules only clears the bit, so its effect is that hasPendingBindings
        // turns false.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is rejected, so a generic setVariable call reports that this layout has no such
        // variable.
        return false;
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
