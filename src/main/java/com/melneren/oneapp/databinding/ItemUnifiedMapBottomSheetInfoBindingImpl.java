/*
 * Builds the info row binding. mapBindings fills one slot with the root frame, while the row's
 * merged icon-and-text binding is made separately from the root's first child and handed to the
 * base class. The constructor then marks the binding dirty; executeBindings has nothing to write
 * and only clears that mark.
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
 * The layout has no variables; the views are looked up by id and the included row is bound over its own root (the
 * root's child).
 */
public class ItemUnifiedMapBottomSheetInfoBindingImpl extends ItemUnifiedMapBottomSheetInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because no child ids are mapped, and sIncludes is null too, so mapBindings tracks only
     * the root and the merged row is reached through getChildAt instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ItemUnifiedMapBottomSheetInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemUnifiedMapBottomSheetInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The merged binding is built inside the super call, before any field is set. root must be
        // a FrameLayout with at least one child, or the cast fails or a null view is passed to
        // bind.
        super(bindingComponent, root, 0
            , MergeUnifiedMapBottomSheetRowInfoIconBinding.bind(((FrameLayout) root).getChildAt(0))
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            mDirtyFlags = 0;
        }
    }
}
