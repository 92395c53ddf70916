/*
 * Implements the PIN screen binding with no variables and no binding expressions. mapBindings
 * locates nine views by id, the constructor passes them to the parent in slot order, and the dirty
 * flag only records whether the first pass is still pending. executeBindings just clears that
 * flag, so nothing is ever written to the views.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.resources.ViewIds;

import elbenex.commonlib.customtextview.PinEntryEditText;

public class ActivityResetPinBindingImpl extends ActivityResetPinBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // number of changes and states
    private long mDirtyFlags = -1L;

    static {
        // There are no included layouts, so every view except the root is found by its id through
        // sViewsWithIds, in slots 1 to 8.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.personal_info_appbar, 1);
        sViewsWithIds.put(ViewIds.reset_pin_toolbar, 2);
        sViewsWithIds.put(ViewIds.tv_rest_pin_label, 3);
        sViewsWithIds.put(ViewIds.tv_create_pin_description, 4);
        sViewsWithIds.put(ViewIds.tv_reset_pin_details, 5);
        sViewsWithIds.put(ViewIds.tv_reset_pin_error, 6);
        sViewsWithIds.put(ViewIds.et_pin, 7);
        sViewsWithIds.put(ViewIds.tv_regex_warning_text, 8);
    }

    public ActivityResetPinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityResetPinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (PinEntryEditText) bindings[7]
                , (AppBarLayout) bindings[1]
                , (Toolbar) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
        );
        // initialize components
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x1 and requests a rebind, so hasPendingBindings reports
        // true until the first executeBindings clears the flag.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag; with no expressions there is nothing to apply to the views.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
