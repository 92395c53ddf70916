/*
 * Binds an IconProvider to a disclaimer row. It passes the integer in the item's observable icon
 * to InfoBannerBindings.bindTextResource on the info banner. setItem and icon changes set bits in
 * a lock-guarded dirty mask and request a rebind. executeBindings takes and clears the mask,
 * re-reads the icon, moves its listener and calls the banner binding. The bits are 0x1 for the
 * icon, 0x2 for the item and 0x4 for the catch-all set by invalidateAll.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemCommonListDisclaimerBindingImpl extends ItemCommonListDisclaimerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * The banner is kept privately from mapped slot 1; only the container is exposed through the
     * base class.
     */
    @NonNull
    private final oneapp.design.widgets.infobanner.OAContentInfoBanner mboundView1;

    public ItemCommonListDisclaimerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two tagged views are mapped: slot 0 is the container and slot 1 is the banner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemCommonListDisclaimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            );
        this.container.setTag(null);
        this.mboundView1 = (oneapp.design.widgets.infobanner.OAContentInfoBanner) bindings[1];
        // Once the banner has been captured, the tag that mapBindings used to find it is cleared.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies within the 0x7 mask, so the first pass calls the banner binding
                // even before an item is set.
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
            setItem((com.melneren.oneapp.ui.commondafhiubi.adapter.overview.IconProvider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.melneren.oneapp.ui.commondafhiubi.adapter.overview.IconProvider Item) {
        this.mItem = Item;
        synchronized(this) {
            // Marks the item as replaced. The next pass reads the icon from the new item,
            // including when the new item is null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(resources.BR.variable);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeItemIcon((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemIcon(androidx.databinding.ObservableInt ItemIcon, int fieldId) {
        // Only a value or catch-all change on the ObservableInt dirties the icon. Other property
        // ids return false.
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
            // Reading and clearing the mask together under the lock keeps an icon change that
            // arrives during the pass for the next one.
            mDirtyFlags = 0;
        }
        int itemIconGet = 0;
        com.melneren.oneapp.ui.commondafhiubi.adapter.overview.IconProvider item = mItem;
        androidx.databinding.ObservableInt itemIcon = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (item != null) {
                    // read item.icon
                    itemIcon = item.getIcon();
                }
                // Re-targets listener slot 0 at the current icon, so the icon of a replaced item
                // no longer dirties this binding.
                updateRegistration(0, itemIcon);


                if (itemIcon != null) {
                    // read item.icon.get()
                    itemIconGet = itemIcon.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no item or no icon, the value stays 0 and is still passed on, so the banner is
            // bound on every pass.
            app.binding2.InfoBannerBindings.bindTextResource(this.mboundView1, itemIconGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.icon
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
