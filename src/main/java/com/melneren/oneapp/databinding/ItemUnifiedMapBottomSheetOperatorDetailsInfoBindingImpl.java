/*
 * Creates the operator-details binding from an inflated view tree. mapBindings fills a four-slot
 * array: slot 0 is the root frame, and slots 1 to 3 are the icon, divider and text found through
 * the static id table. The private constructor passes the three views to the superclass and keeps
 * the root. With no variables, the dirty flag only marks that the first pass has not run yet, and
 * executeBindings clears it.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.resources.ViewIds;
import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.text.OATextView;

/**
 * The layout has no variables; the views are looked up by id.
 */
public class ItemUnifiedMapBottomSheetOperatorDetailsInfoBindingImpl extends ItemUnifiedMapBottomSheetOperatorDetailsInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id's slot must match a cast in the private constructor: icon 1, divider 2, text 3.
        sViewsWithIds.put(ViewIds.OA_start_icon, 1);
        sViewsWithIds.put(ViewIds.bottom_divider, 2);
        sViewsWithIds.put(ViewIds.OA_start_text, 3);
    }

    @NonNull
    private final FrameLayout mboundView0;

    /**
     * It begins with all bits set, so the binding reads as pending until invalidateAll in the
     * constructor sets 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemUnifiedMapBottomSheetOperatorDetailsInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root and the three views the table maps.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemUnifiedMapBottomSheetOperatorDetailsInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (OAImageView) bindings[1]
            , (View) bindings[2]
            , (OATextView) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's tag is cleared first, so setRootTag can store this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is used; hasPendingBindings stays true until executeBindings sets
                // it back to 0.
                mDirtyFlags = 0x1L;
        }
        // Asks for a deferred executeBindings pass.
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
        // Any variable id is reported as accepted, yet nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 leaves nothing to watch, so this always declines to rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock; no view is written.
            mDirtyFlags = 0;
        }
    }
}
