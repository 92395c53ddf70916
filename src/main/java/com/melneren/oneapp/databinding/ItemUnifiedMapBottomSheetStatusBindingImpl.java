/*
 * Binds the status layout, which has no variables. It wraps the two ViewStubs in ViewStubProxy
 * objects and passes rebinds on to whatever layouts they have inflated. invalidateAll sets a
 * single bit. executeBindings just clears it and executes the bindings of stubs that are already
 * inflated.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import app.resources.ViewIds;

public class ItemUnifiedMapBottomSheetStatusBindingImpl extends ItemUnifiedMapBottomSheetStatusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 1 holds the operational stub, index 2 the future stub and index 3 the divider,
        // with index 0 the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.OA_StatusLayout_Operational, 1);
        sViewsWithIds.put(ViewIds.OA_StatusLayout_Future, 2);
        sViewsWithIds.put(ViewIds.bottom_divider, 3);
    }
    @NonNull
    private final LinearLayoutCompat rootLayout;

    public ItemUnifiedMapBottomSheetStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemUnifiedMapBottomSheetStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are declared, since nothing observable is registered.
        super(bindingComponent, root, 0
            , new ViewStubProxy((ViewStub) bindings[2])
            , new ViewStubProxy((ViewStub) bindings[1])
            , (View) bindings[3]
            );
        // Linking each proxy to this binding lets a stub's inflated layout be bound as part of it.
        this.futureStub.setContainingBinding(this);
        this.operationalStub.setContainingBinding(this);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This bit only makes hasPendingBindings report true until the next pass clears
                // it.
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
        // Returns true for any id without storing anything.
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
        // getBinding stays null until a stub is inflated, so stubs that are not yet inflated are
        // skipped.
        if (futureStub.getBinding() != null) {
            executeBindingsOn(futureStub.getBinding());
        }
        if (operationalStub.getBinding() != null) {
            executeBindingsOn(operationalStub.getBinding());
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
