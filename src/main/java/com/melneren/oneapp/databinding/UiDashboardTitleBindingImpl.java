/*
 * Binds a layout made of a FrameLayout root and one mini button, and sets a fixed string resource
 * id as that button's text. No variables or observable fields are bound: setVariable accepts every
 * id without storing anything, and onFieldChange always returns false. The only thing that drives
 * executeBindings is the dirty bit that invalidateAll sets, and the constructor calls
 * invalidateAll.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.StringResourceIds;

import oneapp.design.widgets.button.OAMiniButton;

public class UiDashboardTitleBindingImpl extends UiDashboardTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIntArray;
    private long dirtyFlags;
    @NonNull
    private final FrameLayout rootLayout;

    static {
        includedLayouts = null;
        sparseIntArray = null;
    }

    public UiDashboardTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings is asked for 2 views: index 0 is the root layout and index 1 is the mini
        // button, as the private constructor casts them.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includedLayouts, sparseIntArray));
    }

    private UiDashboardTitleBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0, (OAMiniButton) objects[1]);
        // All bits start set so the binding reports pending work until invalidateAll narrows the
        // flags to bit 1.
        this.dirtyFlags = -1L;
        this.rootLayout = (FrameLayout) objects[0];
        this.rootLayout.setTag(null);
        this.miniButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long flags;
        // The flags are read and cleared under the lock, so an invalidate that arrives during
        // binding leaves a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int titleRes = 0;
        if ((flags & 1) != 0) {
            titleRes = StringResourceIds.mygarage_title;
        }
        if ((flags & 1) != 0) {
            this.miniButton.setText(Integer.valueOf(titleRes));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
