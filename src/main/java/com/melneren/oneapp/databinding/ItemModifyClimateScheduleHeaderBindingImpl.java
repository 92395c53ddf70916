/*
 * Binds a single text view to a HeaderItem's observable int title. setHeaderItem (bit 0x2), a
 * title change in slot 0 (bit 0x1) and invalidateAll (bit 0x4) each set a dirty bit under this
 * object's lock and request a rebind. executeBindings takes and clears the bits, re-reads the
 * title and passes the int to TextBindingAdapters.setTextViewText.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.resources.BR2;
import app.binding4.TextBindingAdapters;

public class ItemModifyClimateScheduleHeaderBindingImpl extends ItemModifyClimateScheduleHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final oneapp.design.widgets.text.OATextView mboundView0;

    public ItemModifyClimateScheduleHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    /**
     * Uses one view (index 0, the text view that is also the root) and one observable slot, for
     * title.
     */
    private ItemModifyClimateScheduleHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (oneapp.design.widgets.text.OATextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x4, which the 0x7 mask in executeBindings matches, forcing a full refresh.
     */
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
        if (BR2.item == variableId) {
            setHeaderItem((com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter.HeaderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 makes the next pass re-read title and move slot 0 to the new item's field; a null
     * item clears that registration and binds the value 0.
     */
    @Override
    public void setHeaderItem(@Nullable com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter.HeaderItem HeaderItem) {
        this.mHeaderItem = HeaderItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR2.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderItemTitle((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 only for a BR2._all notice; any other field id is ignored and returns false.
     */
    private boolean onChangeHeaderItemTitle(ObservableInt HeaderItemTitle, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Every bit falls inside the single 0x7 mask, so any change re-reads the title and rewrites
     * the text. For example, a title change sets 0x1, and 0x1 & 0x7 is nonzero.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter.HeaderItem headerItem = mHeaderItem;
        ObservableInt headerItemTitle = null;
        int headerItemTitleGet = 0;

        if ((dirtyFlags & 0x7L) != 0) {


                if (headerItem != null) {
                    // read headerItem.title
                    headerItemTitle = headerItem.getTitle();
                }
                // Moves slot 0's listener to the current title field, or clears the slot when the
                // item or its title is null.
                updateRegistration(0, headerItemTitle);


                if (headerItemTitle != null) {
                    // read headerItem.title.get()
                    headerItemTitleGet = headerItemTitle.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextBindingAdapters.setTextViewText(this.mboundView0, headerItemTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerItem.title
        flag 1 (0x2L): headerItem
        flag 2 (0x4L): null
    flag mapping end*/
}
