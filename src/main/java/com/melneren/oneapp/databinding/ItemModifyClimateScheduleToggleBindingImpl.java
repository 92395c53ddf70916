/*
 * Binds a small list button to a ToggleItem and turns clicks into toggle requests. The observable
 * icon, title and checked fields fill slots 0 to 2. Item replacement (0x8), field changes (0x1 to
 * 0x4) and invalidateAll (0x10) set dirty bits under the lock, and executeBindings writes the
 * checked state, title, start icon and click listener for the masks that match. A click goes
 * through mCallback1 to onClick, which asks the item to change its state rather than writing to
 * the button.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.resources.BR2;
import app.binding2.ButtonBindings;

import callback.ClickHandler;

/**
 * Implements ClickHandler.ClickCallback so this binding can be handed to the ClickHandler stored
 * in mCallback1.
 */
public class ItemModifyClimateScheduleToggleBindingImpl extends ItemModifyClimateScheduleToggleBinding implements ClickHandler.ClickCallback {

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
    private final oneapp.design.widgets.button.OASmallListButton mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemModifyClimateScheduleToggleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemModifyClimateScheduleToggleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Uses one view (the button, which is also the root) and three observable slots: 0 icon, 1
        // title, 2 checked.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (oneapp.design.widgets.button.OASmallListButton) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // mCallback1 is created before invalidateAll schedules the first full pass, because that
        // pass (bit 0x10) installs it as the button's click listener.
        invalidateAll();
    }

    /**
     * Bit 0x10 alone matches every mask, and it is the only bit that sets the click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
            setToggleItem((com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter.ToggleItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is in masks 0x19, 0x1a and 0x1c, so a new item re-reads icon, title and checked and
     * moves all three registrations. The click listener is kept, because onClick reads mToggleItem
     * at click time and so acts on the new item.
     */
    @Override
    public void setToggleItem(@Nullable com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter.ToggleItem ToggleItem) {
        this.mToggleItem = ToggleItem;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR2.item);
        super.requestRebind();
    }

    /**
     * Each handler marks its own bit (0x1 icon, 0x2 title, 0x4 checked) only for a BR2._all
     * notice; any other field id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToggleItemIcon((ObservableInt) object, fieldId);
            case 1 :
                return onChangeToggleItemTitle((ObservableInt) object, fieldId);
            case 2 :
                return onChangeToggleItemChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToggleItemIcon(ObservableInt ToggleItemIcon, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToggleItemTitle(ObservableInt ToggleItemTitle, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToggleItemChecked(androidx.databinding.ObservableBoolean ToggleItemChecked, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and zeroes the flags under the lock, then refreshes only what changed. For
     * example, a flip of checked sets 0x4, which matches only 0x1c, so setChecked runs while the
     * title, icon and listener are left alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableInt toggleItemIcon = null;
        com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter.ToggleItem toggleItem = mToggleItem;
        int toggleItemIconGet = 0;
        int toggleItemTitleGet = 0;
        ObservableInt toggleItemTitle = null;
        androidx.databinding.ObservableBoolean toggleItemChecked = null;
        boolean toggleItemCheckedGet = false;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (toggleItem != null) {
                        // read toggleItem.icon
                        toggleItemIcon = toggleItem.getIcon();
                    }
                    updateRegistration(0, toggleItemIcon);


                    if (toggleItemIcon != null) {
                        // read toggleItem.icon.get()
                        toggleItemIconGet = toggleItemIcon.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (toggleItem != null) {
                        // read toggleItem.title
                        toggleItemTitle = toggleItem.getTitle();
                    }
                    updateRegistration(1, toggleItemTitle);


                    if (toggleItemTitle != null) {
                        // read toggleItem.title.get()
                        toggleItemTitleGet = toggleItemTitle.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (toggleItem != null) {
                        // read toggleItem.checked
                        toggleItemChecked = toggleItem.getChecked();
                    }
                    // Slot 2 listens to checked, which is how a toggle requested through onClick
                    // reaches setChecked.
                    updateRegistration(2, toggleItemChecked);


                    if (toggleItemChecked != null) {
                        // read toggleItem.checked.get()
                        toggleItemCheckedGet = toggleItemChecked.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView0.setChecked(toggleItemCheckedGet);
        }
        // The listener object never changes, so it is set only on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        // title and icon are int values handed to the list-button binding helpers; a null item or
        // null field passes 0.
        if ((dirtyFlags & 0x1aL) != 0) {

            oneapp.design.widgets.extensions.ListButtonBindings.bindText(this.mboundView0, toggleItemTitleGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            ButtonBindings.bindStartSmallImage(this.mboundView0, toggleItemIconGet);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter.ToggleItem toggleItem = mToggleItem;
        // With no item or no checked field, the click is ignored.
        if (toggleItem != null) {
            // read toggleItem.checked
            ObservableBoolean toggleItemChecked = toggleItem.getChecked();
            if (toggleItemChecked != null) {
                // Requests the opposite of the current state; for example, checked true gives
                // onCheckedChange(false). This method writes nothing to the button itself:
                // setChecked runs again only after checked changes and slot 2 triggers a rebind.
                toggleItem.onCheckedChange(!toggleItemChecked.get());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toggleItem.icon
        flag 1 (0x2L): toggleItem.title
        flag 2 (0x4L): toggleItem.checked
        flag 3 (0x8L): toggleItem
        flag 4 (0x10L): null
    flag mapping end*/
}
