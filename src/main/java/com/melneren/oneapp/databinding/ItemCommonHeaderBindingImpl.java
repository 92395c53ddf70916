/*
 * Binds a TitleHolder item to a header row by writing the integer in its observable title into the
 * title view through the text binding adapter. setItem and title changes set bits in a
 * lock-guarded dirty mask and request a rebind. executeBindings takes and clears the mask,
 * re-reads the title, moves the listener onto it and writes the value. The bits are 0x1 for the
 * title, 0x2 for the item and 0x4 for the catch-all set by invalidateAll.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemCommonHeaderBindingImpl extends ItemCommonHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemCommonHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One tagged view is mapped: the title text view in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemCommonHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (oneapp.design.widgets.text.OATextView) bindings[0]
            );
        this.titleView.setTag(null);
        setRootTag(root);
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
            setItem((com.melneren.oneapp.ui.commondafhiubi.adapter.overview.TitleHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.melneren.oneapp.ui.commondafhiubi.adapter.overview.TitleHolder Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 alone is enough. It sits inside the 0x7 mask, so the next pass re-reads the
            // title from the new item.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(resources.BR.variable);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeItemTitle((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemTitle(androidx.databinding.ObservableInt ItemTitle, int fieldId) {
        // Only the catch-all property id counts here; any other id is ignored. A true result lets
        // the framework schedule the rebind.
        if (fieldId == resources.BR._all) {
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
            // The mask is taken and cleared inside the lock, so changes that arrive mid-pass set
            // bits for the next pass.
            mDirtyFlags = 0;
        }
        int itemTitleGet = 0;
        androidx.databinding.ObservableInt itemTitle = null;
        com.melneren.oneapp.ui.commondafhiubi.adapter.overview.TitleHolder item = mItem;

        if ((dirtyFlags & 0x7L) != 0) {



                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
                // Re-points listener slot 0 at the current title, so the title of an old item
                // stops triggering this binding.
                updateRegistration(0, itemTitle);


                if (itemTitle != null) {
                    // read item.title.get()
                    itemTitleGet = itemTitle.get();
                }
        }
        // Every bit in use lies within 0x7, so the view is rewritten on each pass. With no item,
        // the adapter receives 0.
        if ((dirtyFlags & 0x7L) != 0) {

            app.binding4.TextBindingAdapters.setTextViewText(this.titleView, itemTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.title
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
