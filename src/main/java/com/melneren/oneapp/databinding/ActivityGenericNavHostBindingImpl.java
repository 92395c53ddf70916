/*
 * Keeps the generic navigation-host activity's root FrameLayout and binds nothing to it. The
 * constructor maps the one root slot, tags the root with this binding and requests a rebind, and
 * executeBindings then only clears the dirty bit.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The layout holds only its root frame and the binding has no variables, so nothing is bound.
 */
public class ActivityGenericNavHostBindingImpl extends ActivityGenericNavHostBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final FrameLayout mboundView0;

    /**
     * -1L sets every bit, so the binding counts as pending from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityGenericNavHostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A length of 1 holds only the root in slot 0, because no included layouts or id-mapped
        // views are declared.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ActivityGenericNavHostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, after mboundView0 is assigned and the root is tagged, so the
        // scheduled pass sees a complete binding.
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
        // Any variable id is accepted and its value ignored, since the layout declares none.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work of a pass is clearing the flag under the same lock that
            // hasPendingBindings reads.
            mDirtyFlags = 0;
        }
    }
}
