/*
 * Implements the add-entry row binding, showing the label string resource of the current AddItem
 * in the label view. setItem stores the item and marks bit 0x1. executeBindings then turns the
 * resource id into a string through the root view's context and writes it to the label. Nothing is
 * observed, so only setItem, setVariable or invalidateAll trigger a new pass. The icon is located
 * but never written here.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.resources.BR2;
import app.resources.ViewIds;

public class ItemPaymentAddBindingImpl extends ItemPaymentAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the icon is found by id, at slot 2; the root and label are found by tags at slots 0
        // and 1.
        sViewsWithIds.put(ViewIds.icon, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemPaymentAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root layout, label and icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPaymentAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local slots because AddItem is not observed; the icon comes from slot 2 and the
        // label from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh; it and the item bit both fall under mask 0x3, so
                // either one recomputes the label.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR2.item is accepted; other ids return false.
        boolean variableSet = true;
        if (BR2.item == variableId) {
            setItem((com.melneren.oneapp.ui.payment.select.PaymentsAdapter.PaymentItem.AddItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.melneren.oneapp.ui.payment.select.PaymentsAdapter.PaymentItem.AddItem Item) {
        // The field is stored before the bit is set, so the pass reads the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR2.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No field is observed, so no field change can request a pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so that later changes are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemLabelRes = 0;
        java.lang.String itemLabel = null;
        com.melneren.oneapp.ui.payment.select.PaymentsAdapter.PaymentItem.AddItem item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no item, itemLabelRes stays 0, and that 0 is what getString receives.
                if (item != null) {
                    // read item.getLabelRes()
                    itemLabelRes = item.getLabelRes();
                }


                // read getRoot().getContext().getString(item.getLabelRes())
                itemLabel = (getRoot().getContext().getString(itemLabelRes));
        }
        // The text is written whenever the label was recomputed, using the same 0x3 mask.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, itemLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
