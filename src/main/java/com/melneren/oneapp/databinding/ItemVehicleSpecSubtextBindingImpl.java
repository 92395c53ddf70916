/*
 * Implements the spec subtext binding over a root frame and two text views. setItem and
 * invalidateAll record work as bits in mDirtyFlags and request a rebind. The framework then runs
 * executeBindings, which clears the bits and copies the item's title and value into the two texts.
 * hasPendingBindings is therefore true only between a change and the next bind.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import oneapp.design.widgets.text.OATextView;
import app.resources.BR2;
import com.melneren.oneapp.ui.garage.vehicle.specs.VehicleSpecItem;

/**
 * Binds the spec item to its texts: the equipment's name and, under it, its description.
 */
public class ItemVehicleSpecSubtextBindingImpl extends ItemVehicleSpecSubtextBinding {

    /**
     * Both null: the layout includes no other layouts and lists no extra id-only views for
     * mapBindings to collect.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final OATextView mboundView1;
    @NonNull
    private final OATextView mboundView2;

    /**
     * Bit 0x1 means the item changed and 0x2 means a full invalidation; all bits stay set only
     * until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemVehicleSpecSubtextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are collected: the root frame at index 0 and the two texts at 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemVehicleSpecSubtextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing observable is registered and onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (OATextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (OATextView) bindings[2];
        this.mboundView2.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // Schedules the first bind, so both texts are written even if setItem is never called;
        // they are then set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1. Nothing is lost, because
                // executeBindings reads mItem whatever the bits are.
                mDirtyFlags = 0x2L;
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
        // Only the item id is taken, and any other id returns false. A value that is not a
        // SpecSubtextItem makes the cast throw ClassCastException.
        if (BR2.item == variableId) {
            setItem((VehicleSpecItem.SpecSubtextItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable VehicleSpecItem.SpecSubtextItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the item property are told at once, before the rebind is even scheduled.
        notifyPropertyChanged(BR2.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the bits before reading mItem, so a setItem that arrives mid-bind leaves them
            // non-zero for another pass.
            mDirtyFlags = 0;
        }
        // Read once, so both texts come from the same item. For example, a null item sets title
        // and value to null.
        VehicleSpecItem.SpecSubtextItem item = mItem;
        this.mboundView1.setText(item == null ? null : item.getTitle());
        this.mboundView2.setText(item == null ? null : item.getValue());
    }
}
