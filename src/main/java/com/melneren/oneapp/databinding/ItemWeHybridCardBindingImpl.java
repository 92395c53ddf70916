/*
 * Binds the WeHybrid card once per invalidation. It maps six views, four through their binding
 * tags and the image and shimmer by id, and then writes fixed string resources to the title, the
 * description and the action button. There are no variables or observables, so the only dirty bit
 * is the one set by invalidateAll.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding4.TextBindingAdapters;
import app.resources.ViewIds;
import app.resources3.StringResourceIds;

public class ItemWeHybridCardBindingImpl extends ItemWeHybridCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with these ids have no binding expressions, so mapBindings finds them by id and
        // stores them at indexes 4 and 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.we_hybrid_shimmer, 4);
        sViewsWithIds.put(ViewIds.we_hybrid_image, 5);
    }

    private long mDirtyFlags = -1L;

    public ItemWeHybridCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 card, 1 title, 2 description, 3 action button, 4 shimmer and 5 image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemWeHybridCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (oneapp.design.widgets.card.OACardView) bindings[0]
            , (oneapp.design.widgets.button.OACardButton) bindings[3]
            , (oneapp.design.widgets.text.OATextView) bindings[2]
            , (oneapp.design.widgets.image.OAImageView) bindings[5]
            , (oneapp.design.widgets.shimmer.OACardShimmer) bindings[4]
            , (oneapp.design.widgets.text.OATextView) bindings[1]
        );

        // The tags used to locate these views are cleared once they are mapped. The image and
        // shimmer were found by id, so their tags are left alone.
        this.actionButton.setTag(null);
        this.cardView.setTag(null);
        this.descriptionText.setTag(null);
        this.titleText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id, even though the layout declares none.
        boolean variableSet = true;
            return variableSet;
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
            // The flags are cleared before binding, so hasPendingBindings reports false
            // afterwards.
            mDirtyFlags = 0;
        }
        java.lang.Integer actionButtonTextInt = null;
        int titleTextTextInt = 0;
        int descriptionTextTextInt = 0;


        // The resource ids are fixed values, so they are only set when invalidateAll has raised
        // bit 0x1. After the first bind, a rebind with no dirty bit leaves the texts as they are.
        if ((dirtyFlags & 0x1L) != 0) {
            titleTextTextInt = StringResourceIds.services_wehybrid;
            descriptionTextTextInt = StringResourceIds.wehybrid_service_description;
            actionButtonTextInt = StringResourceIds.dashboard_view_more;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // The button receives a boxed Integer, while the two text views go through
            // TextBindingAdapters with plain ints.
            this.actionButton.setText(actionButtonTextInt);
            TextBindingAdapters.setTextViewText(this.descriptionText, descriptionTextTextInt);
            TextBindingAdapters.setTextViewText(this.titleText, titleTextTextInt);
        }
    }
}
