/*
 * Fills a card with three fixed string resource ids from StringResourceIds: title, description and
 * call-to-action button text. It has no variables and observes nothing, so every pass is a full
 * one scheduled by invalidateAll, the first of them from the constructor.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.StringResourceIds;
import app.binding4.TextBindingAdapters;

import oneapp.design.widgets.button.OACardButton;
import oneapp.design.widgets.card.OACardView;
import oneapp.design.widgets.text.OATextView;

public class ItemAcnCardBindingImpl extends ItemAcnCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // requirement flags: 0x1 forces a full rebind
    private long dirtyFlags = -1;

    public ItemAcnCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the four tagged views: index 0 is the root card, 1 the title, 2 the
        // description and 3 the button, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAcnCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields no observable is ever registered, which is why onFieldChange has
        // nothing to handle and returns false.
        super(bindingComponent, root, 0
            , (OACardButton) bindings[3]
            , (OACardView) bindings[0]
            , (OATextView) bindings[2]
            , (OATextView) bindings[1]
            );
        this.ctaButton.setTag(null);
        this.cardView.setTag(null);
        this.descriptionView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // dirtyFlags starts at -1, and this call resets it to 0x1 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int services_acn = 0;
        int acnDashboardCardDescription = 0;
        int acnDashboardCardCta = 0;
        // The ids are read in one block and written in the next, both gated on 0x1. When that bit
        // is clear, the views keep their previous text.
        if ((dirtyFlags & 0x1L) != 0) {

                services_acn = StringResourceIds.services_acn;
                acnDashboardCardDescription = StringResourceIds.acn_dashboard_card_description;
                acnDashboardCardCta = StringResourceIds.acn_dashboard_card_cta;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            this.ctaButton.setText(Integer.valueOf(acnDashboardCardCta));
            TextBindingAdapters.setTextViewText(this.descriptionView, acnDashboardCardDescription);
            TextBindingAdapters.setTextViewText(this.titleView, services_acn);
        }
    }
}
