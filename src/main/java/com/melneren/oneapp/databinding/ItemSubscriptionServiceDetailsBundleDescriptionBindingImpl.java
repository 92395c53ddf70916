/*
 * Binds a row made of a LinearLayout and two OATextViews to a BundleDescriptionHandler. The
 * handler's observable item supplies a description, written to the first text view through
 * TextViewBindings2.bindTextKey, and a title, set as plain text on the second. setItem, a change
 * in the observed item, and invalidateAll each set one dirty bit and request a rebind.
 * executeBindings then takes and clears the bits under the instance lock, moves the listener to
 * the current item, and rewrites both texts.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail.adapter.BundleDescriptionHandler;

import app.resources.BR2;

import app.binding2.TextViewBindings2;

import oneapp.design.widgets.text.OATextView;

public class ItemSubscriptionServiceDetailsBundleDescriptionBindingImpl extends ItemSubscriptionServiceDetailsBundleDescriptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final OATextView mboundView1;
    @NonNull
    private final OATextView mboundView2;

    public ItemSubscriptionServiceDetailsBundleDescriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 is the number of bound views, indexes 0 to 2, which the private constructor
        // casts to the root layout and the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSubscriptionServiceDetailsBundleDescriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 gives this binding one observable slot, slot 0, used by
        // updateRegistration and by onFieldChange case 0 for the handler's item.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (OATextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (OATextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first bind writes both texts even
        // if no handler is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, but 0x4 alone still falls inside the 0x7 mask in
            // executeBindings, so every text is recomputed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR2.viewModel == variableId) {
            setItem((BundleDescriptionHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable BundleDescriptionHandler Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 marks that the handler reference itself changed, which forces the item to be
            // read again and re-registered.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; any other local id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemItem((androidx.databinding.ObservableField<com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail.adapter.SubscriptionServiceDetailsItem.BundleDescription>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemItem(androidx.databinding.ObservableField<com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail.adapter.SubscriptionServiceDetailsItem.BundleDescription> ItemItem, int fieldId) {
        // Only a change reported as BR2._all counts here; returning true lets the base class
        // schedule a rebind, while false ignores the event.
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during binding sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ItemItemTitle = null;
        com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail.adapter.BundleDescriptionHandler item = mItem;
        java.lang.String ItemItemDescription = null;
        androidx.databinding.ObservableField<com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail.adapter.SubscriptionServiceDetailsItem.BundleDescription> ItemItem = null;
        com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail.adapter.SubscriptionServiceDetailsItem.BundleDescription ItemItemItem = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (item != null) {
                // read Item.item
                ItemItem = item.getItem();
            }
            // Called even when ItemItem is null, so the listener moves to the new item, or is
            // dropped when the handler or its item is null.
            updateRegistration(0, ItemItem);


            if (ItemItem != null) {
                // read Item.item.get()
                ItemItemItem = ItemItem.get();
            }

            // If the handler, its item or the item's value is null, both strings stay null and
            // both text views are bound with null.
            if (ItemItemItem != null) {
                // read Item.item.get().title
                ItemItemTitle = ItemItemItem.getTitle();
                // read Item.item.get().description
                ItemItemDescription = ItemItemItem.getDescription();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindings2.bindTextKey(this.mboundView1, ItemItemDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ItemItemTitle);
        }
    }
    /**
     * Starts with all bits set, so hasPendingBindings is true until the constructor's
     * invalidateAll narrows the flags to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.item
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
