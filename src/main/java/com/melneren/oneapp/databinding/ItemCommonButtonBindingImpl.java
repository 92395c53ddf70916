/*
 * Binds a ClickableValueItem to a single large list button: the item's icon and title, held as
 * observable ints, and its value string are pushed into the button, and a click goes to the item's
 * onClick. Setting the item, or a change in any of the three observables, sets a bit in
 * mDirtyFlags and requests a rebind; executeBindings takes the bits and updates only the affected
 * properties. The layout has no includes and no id-only views, so the root button is the only
 * mapped view.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.ClickableValueItem;

import app.binding2.ButtonBindings;
import app.resources.BR2;

import callback.ClickHandler;

/**
 * Implements ClickCallback so the single ClickHandler can call back into onClick.
 */
public class ItemCommonButtonBindingImpl extends ItemCommonButtonBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final oneapp.design.widgets.button.OALargeListButton mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // General
    // Dirty bits: 0x1 icon, 0x2 title, 0x4 value, 0x8 overview item, 0x10 listeners / full rebind
    private long mDirtyFlags = -1L;

    static {
        // Both are null because the layout has no included layouts and no views mapped only by id.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemCommonButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root button at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemCommonButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable local fields: 0 icon, 1 title, 2 value.
        super(bindingComponent, root, 3
        );
        this.mboundView0 = (oneapp.design.widgets.button.OALargeListButton) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask in executeBindings, so this bit alone forces the listener
                // and all three values to be reapplied.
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
        if (BR2.overviewItem == variableId) {
            setOverviewItem((ClickableValueItem) variable);
        }
        else {
            // Any id other than overviewItem is ignored and reported with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOverviewItem(@Nullable ClickableValueItem OverviewItem) {
        this.mOverviewItem = OverviewItem;
        synchronized(this) {
            // 0x8 is in every value mask (0x19, 0x1a, 0x1c) but not in the 0x10 listener check;
            // onClick reads mOverviewItem at click time, so the listener need not change.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR2.overviewItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the first argument of each updateRegistration call; a true result asks for a
        // rebind, unknown ids do not.
        switch (localFieldId) {
            case 0 :
                return onIconChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onTitleChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onValueChanged((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onIconChanged(androidx.databinding.ObservableInt OverviewItemItemIcon, int fieldId) {
        // Only whole-object change events mark the bit; other field ids return false.
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableInt OverviewItemItemTitle, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onValueChanged(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> OverviewItemValue, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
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
            mDirtyFlags = 0;
        }
        // Defaults used when the item or its observable is null: 0 for both ints and null for the
        // value string.
        int androidxDatabindingViewDataBindingSafeUnboxObservableInttitle = 0;
        java.lang.String overviewItemValueJavaLangStringNull = null;
        int overviewItemItemIconAndroidxDatabindingViewDataBindingSafeUnboxObservableInt0 = 0;
        androidx.databinding.ObservableInt overviewItemItemTitle = null;
        androidx.databinding.ObservableInt overviewItemItemIcon = null;
        com.melneren.oneapp.ui.commondafhiubi.adapter.overview.ClickableValueItem overviewItem = this.mOverviewItem;
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> overviewItemValue = null;
        // 0x1f covers all five bits, so any pending change enters this block.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is icon, item and full rebind; for example dirtyFlags 0x1 from an icon change
            // matches 0x19 but neither 0x1a nor 0x1c, so only the icon is read again and only
            // setIconRes runs below.
            if ((dirtyFlags & 0x19L) != 0) {
                if (overviewItem != null) {
                    overviewItemItemIcon = overviewItem.getIcon();
                }
                // Called even when the icon is null, which drops a listener left from an earlier
                // item.
                updateRegistration(0, overviewItemItemIcon);

                if (overviewItemItemIcon != null) {
                    overviewItemItemIconAndroidxDatabindingViewDataBindingSafeUnboxObservableInt0 = overviewItemItemIcon.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (overviewItem != null) {
                    overviewItemItemTitle = overviewItem.getTitle();
                }
                updateRegistration(1, overviewItemItemTitle);

                if (overviewItemItemTitle != null) {
                    androidxDatabindingViewDataBindingSafeUnboxObservableInttitle = overviewItemItemTitle.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                overviewItemValue = (overviewItem != null ? overviewItem.getValue() : null);
                updateRegistration(2, overviewItemValue);
                overviewItemValueJavaLangStringNull = (overviewItemValue != null ? overviewItemValue.get() : null);
            }
        }
        // The click listener is attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The title int goes to ListButtonBindings.bindText; with no item or title it gets 0.
            oneapp.design.widgets.extensions.ListButtonBindings.bindText(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxObservableInttitle);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.mboundView0.setEndText(overviewItemValueJavaLangStringNull);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // With no item or icon, setIconRes gets 0.
            oneapp.design.widgets.extensions.ListButtonBindings.setIconRes(this.mboundView0, overviewItemItemIconAndroidxDatabindingViewDataBindingSafeUnboxObservableInt0);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // overviewItem != null
        boolean overviewItemJavaLangObjectNull = false;
        // overviewItem
        com.melneren.oneapp.ui.commondafhiubi.adapter.overview.ClickableValueItem overviewItem = this.mOverviewItem;

        // There is one ClickHandler, so sourceId is not checked; a click with no item bound does
        // nothing.
        overviewItemJavaLangObjectNull = (overviewItem) != (null);
        if (overviewItemJavaLangObjectNull) {
            overviewItem.onClick();
        }
    }
}
