/*
 * Implements the payment record row binding using the PaymentOption inside the current RecordItem.
 * It sets the title text to the option's label and the icon image to its icon resource, and shows
 * the subtitle only for the default option. setItem or setVariable stores the item and marks bit
 * 0x1, and executeBindings then reads the option and writes those three views. Nothing is
 * observed, so changes inside the item or option appear only after setItem, setVariable or
 * invalidateAll. The delete button and chevron are located by id but not written here.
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

public class ItemPaymentRecordBindingImpl extends ItemPaymentRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The delete button and chevron are found by id at slots 4 and 5; the root, icon, title
        // and subtitle are found by tags at slots 0 to 3.
        sViewsWithIds.put(ViewIds.delete, 4);
        sViewsWithIds.put(ViewIds.chevron, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemPaymentRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots in all.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemPaymentRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor order: title, icon, deleteButton, subtitle,
        // chevron. So icon receives index 1 and chevron index 5. No local slots: RecordItem is not
        // observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            );
        // Tags are cleared on the root and on the three views written by this binding.
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit; with the item bit it forms mask 0x3.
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
        // Only BR2.item is accepted; other ids return false.
        if (BR2.item == variableId) {
            setItem((com.melneren.oneapp.ui.payment.select.PaymentsAdapter.PaymentItem.RecordItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.melneren.oneapp.ui.payment.select.PaymentsAdapter.PaymentItem.RecordItem Item) {
        // The item is stored first, then bit 0x1 tells the next pass to re-read it.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR2.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No field is observed, so nothing here triggers a pass.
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
        java.lang.String optionLabel = null;
        int visibility = 0;
        com.melneren.oneapp.ui.garage.paymentoptions.PaymentOption option = null;
        int optionDrawableId = 0;
        boolean optionDefault = false;
        com.melneren.oneapp.ui.payment.select.PaymentsAdapter.PaymentItem.RecordItem item = mItem;

        // Either bit in 0x3 recomputes the label, the visibility and the drawable id.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the option null.
                if (item != null) {
                    // read item.getPaymentOption()
                    option = item.getPaymentOption();
                }


                // With a null option the title is cleared, the drawable id stays 0 and
                // optionDefault stays false, so the subtitle is GONE.
                if (option != null) {
                    // read option.getLabel()
                    optionLabel = option.getLabel();
                    // read option.isDefault()
                    optionDefault = option.getDefaultPayment();
                    // read option.getIconResId()
                    optionDrawableId = option.getIconResId();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(optionDefault) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read option.isDefault() ? View.VISIBLE : View.GONE
            visibility = ((optionDefault) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The views are written only when the values above were recomputed in this pass.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, optionLabel);
            this.subtitle.setVisibility(visibility);
            // The drawable id goes to the view held in the icon field, which is index 1.
            com.melneren.oneapp.util.databinding.DataBindingAdapters.bindResourceId(this.icon, optionDrawableId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): option.isDefault() ? View.VISIBLE : View.GONE
        flag 3 (0x8L): option.isDefault() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
