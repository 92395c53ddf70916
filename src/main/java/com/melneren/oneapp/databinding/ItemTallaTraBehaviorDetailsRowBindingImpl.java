/*
 * Binds four plain, non-observable variables to a row made of a RelativeLayout root, an icon and
 * two text views. iconRes and iconTint drive the icon, level (a RawTextSource) fills titleView and
 * sets its visibility, and titleRes fills valueView. Each setter stores its value, sets its dirty
 * bit (0x1 iconRes, 0x2 level, 0x4 iconTint, 0x8 titleRes) and requests a rebind; 0x10 marks a
 * full rebind. executeBindings takes and clears the bits under the lock and updates only the views
 * whose mask matches.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.ImageViewBindings;
import app.binding2.TextViewBindings;
import app.binding4.TextBindingAdapters;
import app.resources.BR2;

import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.text.OATextView;
import text.RawTextSource;

public class ItemTallaTraBehaviorDetailsRowBindingImpl extends ItemTallaTraBehaviorDetailsRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ItemTallaTraBehaviorDetailsRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTallaTraBehaviorDetailsRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: none of the variables is an Observable, so onFieldChange returns
        // false and changes arrive only through the setters.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (OAImageView) bindings[1]
            , (OATextView) bindings[3]
            , (OATextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.icon.setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the constructor's all-ones value with just 0x10; every mask in
                // executeBindings (0x11, 0x12, 0x14, 0x18) includes 0x10, so all four views are
                // refreshed.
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
        // The Integer variables are cast straight from Object, so a value of another type for
        // these ids throws ClassCastException.
        if (BR2.iconRes == variableId) {
            setIconRes((Integer) variable);
        }
        else if (BR2.level == variableId) {
            setLevel((RawTextSource) variable);
        }
        else if (BR2.iconTint == variableId) {
            setIconTint((Integer) variable);
        }
        else if (BR2.titleRes == variableId) {
            setTitleRes((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIconRes(@Nullable Integer IconRes) {
        this.mIconRes = IconRes;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR2.iconRes);
        super.requestRebind();
    }
    @Override
    public void setLevel(@Nullable RawTextSource Level) {
        this.mLevel = Level;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR2.level);
        super.requestRebind();
    }
    @Override
    public void setIconTint(@Nullable Integer IconTint) {
        this.mIconTint = IconTint;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR2.iconTint);
        super.requestRebind();
    }
    @Override
    public void setTitleRes(@Nullable Integer TitleRes) {
        this.mTitleRes = TitleRes;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR2.titleRes);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals after the flags are taken, and each view update
        // below uses those copies.
        Integer iconRes = mIconRes;
        RawTextSource level = mLevel;
        Integer iconTint = mIconTint;
        Integer titleRes = mTitleRes;
        int iconResRead = 0;
        boolean levelIsNull = false;
        int levelVisibility = 0;
        int titleResRead = 0;
        // safeUnbox maps a null iconRes to 0, so with no icon set bindSrcCompat receives 0.
        if ((dirtyFlags & 0x11L) != 0) {
            // read iconRes
            iconResRead = ViewDataBinding.safeUnbox(iconRes);
        }
        // Example: setLevel(null) sets 0x2; levelIsNull is true, so titleView becomes INVISIBLE,
        // keeping its layout space, and bindAndroidText gets null; any non-null level makes it
        // VISIBLE.
        if ((dirtyFlags & 0x12L) != 0) {
            // read level == null
            levelIsNull = level == null;
            if((dirtyFlags & 0x12L) != 0) {
                if(levelIsNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // read level == null ? View.INVISIBLE : View.VISIBLE
            levelVisibility = ((levelIsNull) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        // titleRes is unboxed the same way, so a null id reaches setTextViewText for valueView as
        // 0.
        if ((dirtyFlags & 0x18L) != 0) {
            // read titleRes
            titleResRead = ViewDataBinding.safeUnbox(titleRes);
        }
        // iconTint is passed boxed, so bindImageTint receives null when no tint is set, unlike
        // iconRes, which is unboxed to 0.
        if ((dirtyFlags & 0x14L) != 0) {
            ImageViewBindings.bindImageTint(this.icon, iconTint);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            ImageViewBindings.bindSrcCompat(this.icon, iconResRead);
        }
        // Visibility and text both depend only on level, so they are updated together under the
        // same mask.
        if ((dirtyFlags & 0x12L) != 0) {
            this.titleView.setVisibility(levelVisibility);
            TextViewBindings.bindAndroidText(this.titleView, level);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextBindingAdapters.setTextViewText(this.valueView, titleResRead);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
