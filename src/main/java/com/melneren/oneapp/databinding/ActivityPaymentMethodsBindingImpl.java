/*
 * Fills the payment methods binding's toolbar and nav host from the view tree and otherwise keeps
 * only a pending flag. The constructor maps three slots, clears the root's tag, stores this
 * binding on the root and invalidates, which schedules the single pass that clears the flag.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.resources.ViewIds;

/**
 * A binding with no expressions, laid out like the create-PIN binding: executeBindings writes
 * nothing to any view and only clears the dirty flag.
 */
public class ActivityPaymentMethodsBindingImpl extends ActivityPaymentMethodsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Fully qualified here because SparseIntArray is not imported, unlike in the other bindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // number of changes and states
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Three slots: the root in slot 0 and the two views with ids in slots 1 and 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.toolbar, 1);
        sViewsWithIds.put(ViewIds.nav_host, 2);
    }

    public ActivityPaymentMethodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is the static method inherited from ViewDataBinding, called unqualified.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityPaymentMethodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts rely on the id table's slot numbers. A view of another type at either id would
        // throw ClassCastException here.
        super(bindingComponent, root, 0
                , (Toolbar) bindings[1]
                , (FragmentContainerView) bindings[2]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after the fields are set and the root is tagged, so the scheduled pass sees a
        // finished binding.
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
            // 0x1 is the only flag. Once set, hasPendingBindings returns true until the scheduled
            // pass clears it.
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
        // Every id is accepted without storing anything, since there are no variables to set.
        return true;
    }
}
