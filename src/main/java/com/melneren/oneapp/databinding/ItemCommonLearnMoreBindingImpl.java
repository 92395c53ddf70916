/*
 * Binds a TextFieldsSource to a two-line row. The item's primary string goes to actionView and its
 * secondary string to titleView, both through the androidx text adapter. Each string is an
 * observable field with its own dirty bit and listener slot, so a change to one rebinds only its
 * own view. Replacing the item or calling invalidateAll refreshes both. The dirty mask is guarded
 * by a lock and consumed by executeBindings.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemCommonLearnMoreBindingImpl extends ItemCommonLearnMoreBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ItemCommonLearnMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views are mapped. Slot 0 is the LinearLayoutCompat root, slot 1 the title
        // view and slot 2 the action view, which is why the casts pass bindings[2] first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCommonLearnMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: slot 0 is the secondary text and slot 1 is the primary text.
        super(bindingComponent, root, 2
            , (oneapp.design.widgets.text.OATextView) bindings[2]
            , (oneapp.design.widgets.text.OATextView) bindings[1]
            );
        this.actionView.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of both 0xd and 0xe, so this one assignment forces both text
                // views to bind.
                mDirtyFlags = 0x8L;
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
            setItem((app.viewmodel.TextFieldsSource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable app.viewmodel.TextFieldsSource Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x4 is part of both per-view masks, so a new item refreshes both lines.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(resources.BR.variable);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeItemSecondaryText((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
        case 1 :
            return onChangeItemPrimaryText((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemSecondaryText(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> ItemSecondaryText, int fieldId) {
        // Only the catch-all id marks the field dirty; other property ids are ignored.
        if (fieldId == resources.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPrimaryText(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> ItemPrimaryText, int fieldId) {
        // The same rule applies to the primary field, but it sets its own bit, 0x2, so only
        // actionView is rewritten.
        if (fieldId == resources.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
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
        java.lang.String itemSecondaryTextGet = null;
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> itemPrimaryText = null;
        java.lang.String itemPrimaryTextGet = null;
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> itemSecondaryText = null;
        app.viewmodel.TextFieldsSource item = mItem;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is 0x8 | 0x4 | 0x1: the catch-all, the item and the secondary text. For
                // example, a change to the primary text alone leaves dirty at 0x2, and 0x2 & 0xd
                // is 0, so this block and the titleView write are skipped.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (item != null) {
                            // read item.secondaryText
                            itemSecondaryText = item.getSecondaryText();
                        }
                        // Moves slot 0 to the current secondary field, or clears it when the item
                        // or field is null. Only the live field can then set bit 0x1.
                        updateRegistration(0, itemSecondaryText);


                        if (itemSecondaryText != null) {
                            // read item.secondaryText.get()
                            itemSecondaryTextGet = itemSecondaryText.get();
                        }
                }
                // 0xe is 0x8 | 0x4 | 0x2. With dirty at 0x2 the result is 0x2, so only the primary
                // text is re-read.
                if ((dirtyFlags & 0xeL) != 0) {
                        if (item != null) {
                            // read item.primaryText
                            itemPrimaryText = item.getPrimaryText();
                        }
                        updateRegistration(1, itemPrimaryText);


                        if (itemPrimaryText != null) {
                            // read item.primaryText.get()
                            itemPrimaryTextGet = itemPrimaryText.get();
                        }
                }
        }
        // A view is written only when its own mask matches. The local for the other side stays
        // null but is never passed to a view in that pass.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionView, itemPrimaryTextGet);
        }
        // A null item or null field leaves the string null, and titleView receives that null.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemSecondaryTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.secondaryText
        flag 1 (0x2L): item.primaryText
        flag 2 (0x4L): item
        flag 3 (0x8L): null
    flag mapping end*/
}
