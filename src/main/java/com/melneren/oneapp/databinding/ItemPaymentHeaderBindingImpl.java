/*
 * Implements the header row binding, whose root view is itself the TextView that shows the title
 * string resource of the current HeaderItem. setHeader or setVariable stores the header and marks
 * bit 0x1. executeBindings then resolves the resource id through the root's context and sets the
 * text on that view. With no observed fields, a new pass follows only setHeader, setVariable or
 * invalidateAll.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources.BR2;

public class ItemPaymentHeaderBindingImpl extends ItemPaymentHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView0;

    public ItemPaymentHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, because the root TextView is the only view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemPaymentHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local slots, since HeaderItem is not observed.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit; together with the header bit it makes up mask
                // 0x3.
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
        boolean variableSet = true;
        // The header is accepted under BR2.item, not under a header-specific id; any other id
        // returns false.
        if (BR2.item == variableId) {
            setHeader((com.melneren.oneapp.ui.payment.select.PaymentsAdapter.PaymentItem.HeaderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeader(@Nullable com.melneren.oneapp.ui.payment.select.PaymentsAdapter.PaymentItem.HeaderItem Header) {
        this.mHeader = Header;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The notification uses BR2.item as well, matching the id setVariable accepts.
        notifyPropertyChanged(BR2.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits in one locked step keeps changes made during the pass for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String headerTitle = null;
        int headerTitleRes = 0;
        com.melneren.oneapp.ui.payment.select.PaymentsAdapter.PaymentItem.HeaderItem header = mHeader;

        // Example: after setHeader the bits are 0x1, and 0x1 & 0x3 is non-zero, so the title is
        // recomputed; the initial 0x2 works the same way.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no header, headerTitleRes stays 0, and that 0 is passed to getString.
                if (header != null) {
                    // read header.getTitleRes()
                    headerTitleRes = header.getTitleRes();
                }


                // read getRoot().getContext().getString(header.getTitleRes())
                headerTitle = (getRoot().getContext().getString(headerTitleRes));
        }
        // The write uses the same mask, so the text changes only when it was recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, headerTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
