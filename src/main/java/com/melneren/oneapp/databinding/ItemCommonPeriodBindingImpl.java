/*
 * Binds a TextValueHolder to a period row by writing the string in its observable text field into
 * periodView with the androidx text adapter. setItem and text changes set bits in a lock-guarded
 * dirty mask and ask for a rebind. executeBindings takes and clears the mask, re-reads the text,
 * moves its listener and writes the string. The bits are 0x1 for the text, 0x2 for the item and
 * 0x4 for the catch-all set by invalidateAll.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemCommonPeriodBindingImpl extends ItemCommonPeriodBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemCommonPeriodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One tagged view is mapped: the period text view in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemCommonPeriodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (oneapp.design.widgets.text.OATextView) bindings[0]
            );
        this.periodView.setTag(null);
        setRootTag(root);
        // Construction ends with bit 0x4 set, so the first pass writes the view even before an
        // item arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (resources.BR.variable == variableId) {
            setItem((com.melneren.oneapp.ui.commondafhiubi.adapter.overview.TextValueHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.melneren.oneapp.ui.commondafhiubi.adapter.overview.TextValueHolder Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 sits inside 0x7, so the next pass reads the text from the new item.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(resources.BR.variable);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the text field that executeBindings registers; no other slot exists.
        switch (localFieldId) {
        case 0 :
            return onChangeItemText((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemText(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> ItemText, int fieldId) {
        // A whole-object or value change on the string field dirties the text. Other property ids
        // return false.
        if (fieldId == resources.BR._all || fieldId == resources.BR.value) {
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
            dirtyFlags = mDirtyFlags;
            // The mask is snapshotted and cleared under the lock, so a text change during the pass
            // sets bit 0x1 again for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String itemTextGet = null;
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> itemText = null;
        com.melneren.oneapp.ui.commondafhiubi.adapter.overview.TextValueHolder item = mItem;

        if ((dirtyFlags & 0x7L) != 0) {



                if (item != null) {
                    // read item.text
                    itemText = item.getText();
                }
                // Listener slot 0 follows the current text field, or is dropped when there is
                // none. The field of an old item then stops triggering rebinds.
                updateRegistration(0, itemText);


                // A null item or null field leaves the string null, and the adapter writes that
                // null to periodView.
                if (itemText != null) {
                    // read item.text.get()
                    itemTextGet = itemText.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.periodView, itemTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.text
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
