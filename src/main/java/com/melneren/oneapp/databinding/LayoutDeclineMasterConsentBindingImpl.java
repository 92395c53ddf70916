/*
 * Binding for the decline-master-consent layout, which has no variables or expressions. The
 * scroll-view root is found through its binding tag at index 0, and five more views are found by
 * id at indexes 1 to 5. The only dirty bit comes from invalidateAll, and executeBindings just
 * clears it, so rebinding never changes a view.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

public class LayoutDeclineMasterConsentBindingImpl extends LayoutDeclineMasterConsentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The views found by id go to these indexes: 1 car image, 2 title, 3 body, 4 address view
        // and 5 confirm button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.iv_car_image, 1);
        sViewsWithIds.put(ViewIds.layout_master_consent_decline_title, 2);
        sViewsWithIds.put(ViewIds.layout_master_consent_decline_body, 3);
        sViewsWithIds.put(ViewIds.layout_master_consent_address_view, 4);
        sViewsWithIds.put(ViewIds.decline_confirm_and_continue_button, 5);
    }

    private long mDirtyFlags = -1L;

    public LayoutDeclineMasterConsentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, one for the root plus the five views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutDeclineMasterConsentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (com.melneren.oneapp.ui.widget.AddressView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
        );

        // Only the root carried a binding tag, so only its tag is cleared.
        this.scrollView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor's invalidateAll replaces the initial -1 with this single bit.
                mDirtyFlags = 1L;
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
        boolean variableSet = true;
            // Returns true for any variable id, even though the layout declares none.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared under the lock, so hasPendingBindings returns false after each
        // rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
