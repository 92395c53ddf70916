/*
 * Generated code for the create PIN layout. The constructor maps the views by id into an array,
 * hands slots 1 to 7 to the base class and then invalidates once. A single dirty bit, guarded by
 * the binding's lock, tracks whether a rebind is pending.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

import elbenex.commonlib.customtextview.PinEntryEditText;

/**
 * A binding with no expressions, laid out like the reset-PIN binding: executeBindings writes
 * nothing to any view and only clears the dirty flag.
 */
public class ActivityCreatePinBindingImpl extends ActivityCreatePinBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // number of changes and states
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Eight slots: the root in slot 0 and seven views with ids in slots 1 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.reset_pin_toolbar, 1);
        sViewsWithIds.put(ViewIds.et_pin, 2);
        sViewsWithIds.put(ViewIds.tv_rest_pin_label, 3);
        sViewsWithIds.put(ViewIds.tv_create_pin_description, 4);
        sViewsWithIds.put(ViewIds.tv_reset_pin_details, 5);
        sViewsWithIds.put(ViewIds.tv_reset_pin_error, 6);
        sViewsWithIds.put(ViewIds.tv_regex_warning_text, 7);
    }

    public ActivityCreatePinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 8 is the root plus the seven mapped ids, so a view added to the id map also
        // needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityCreatePinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Toolbar) bindings[1]
                , (PinEntryEditText) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // invalidateAll sets the dirty bit and requests a rebind, so executeBindings runs once
        // after construction.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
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
            // Overwrites the field's initial -1 with the one bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable as set while storing none, whereas the connected services binding
        // returns false for ids it does not know.
        return true;
    }
}
