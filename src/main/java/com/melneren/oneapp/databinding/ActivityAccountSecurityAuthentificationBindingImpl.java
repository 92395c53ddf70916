/*
 * Concrete binding for the authentication-timeout screen. mapBindings collects nine views: the
 * root layout, the seven option buttons and the included toolbar. Each button's label is set from
 * a fixed string resource whenever all bindings are invalidated. State lives in dirtyFlags,
 * guarded by synchronized blocks. Bit 1 means rebind the labels and bit 0 means the toolbar
 * binding changed. executeBindings reads and clears those bits, then always runs the toolbar's own
 * bindings.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR2;

import app.res.LayoutIds;

import app.resources3.StringResourceIds;

import oneapp.design.databinding.OaToolbarBinding;
import oneapp.design.widgets.button.OASmallListButton;
import oneapp.design.widgets.extensions.ListButtonBindings;

public class ActivityAccountSecurityAuthentificationBindingImpl extends ActivityAccountSecurityAuthentificationBinding {

    /**
     * Nine binding slots; index 0, the root, includes oa_toolbar, whose binding lands in slot 8.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Starts with every bit set, so the first executeBindings rebinds both the labels and the
     * toolbar.
     */
    private long dirtyFlags = -1L;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts.setIncludes(0, new String[]{"oa_toolbar"}, new int[]{8}, new int[]{LayoutIds.oa_toolbar});
        viewIdMap = null;
    }

    public ActivityAccountSecurityAuthentificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    private ActivityAccountSecurityAuthentificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, is the toolbar watched through onFieldChange. Slots 1 to 7 map
        // to immediately, 1m, 5m, 15m, 1h, 6h and 12h.
        super(bindingComponent, root, 1
                , (OaToolbarBinding) bindings[8]
                , (OASmallListButton) bindings[5]
                , (OASmallListButton) bindings[4]
                , (OASmallListButton) bindings[1]
                , (OASmallListButton) bindings[7]
                , (OASmallListButton) bindings[6]
                , (OASmallListButton) bindings[3]
                , (OASmallListButton) bindings[2]
        );

        // Registers the toolbar as a child binding so its changes reach onFieldChange and mark
        // this binding dirty.
        this.setContainedBinding(this.toolbar);
        // Clearing the tags mapBindings relied on.
        this.requireAuth1hButton.setTag(null);
        this.requireAuth15mButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.requireAuthImmediatelyButton.setTag(null);
        this.requireAuth12hButton.setTag(null);
        this.requireAuth6hButton.setTag(null);
        this.requireAuth5mButton.setTag(null);
        this.requireAuth1mButton.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left means a rebind is due here, even if the toolbar itself is clean.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with exactly bit 1 (value 2) rather than OR-ing it in. A pending
            // toolbar bit 0 is dropped, but the toolbar is invalidated just below anyway.
            this.dirtyFlags = 1 << 1;
        }
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onToolbarChanged((OaToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onToolbarChanged(OaToolbarBinding Toolbar, int fieldId) {
        // Only a change to all of the toolbar's fields sets bit 0 and returns true, which lets the
        // base class schedule a rebind.
        if (fieldId == BR2._all) {
            synchronized (this) {
                this.dirtyFlags |= 1 << 0;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and clearing them under one lock means an invalidation arriving
        // mid-bind sets fresh bits and gets its own pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // m1r holds the one-hour option id, not a second one-minute id.
        int m5 = 0;
        int m1 = 0;
        int s6 = 0;
        int m1r = 0;
        int m15 = 0;
        int h12 = 0;
        int imm = 0;
        // After invalidateAll the flags are 2, and 2 & 2 is not 0, so the ids load. After only a
        // toolbar change they are 1, and 1 & 2 is 0, so the labels are left as they were.
        if ((dirtyFlags & (1 << 1)) != 0) {
            m5   = StringResourceIds.requireAuthentication_5m_option;
            m1   = StringResourceIds.requireAuthentication_1m_option;
            s6   = StringResourceIds.requireAuthentication_6h_option;
            m1r  = StringResourceIds.requireAuthentication_1h_option;
            m15  = StringResourceIds.requireAuthentication_15m_option;
            h12  = StringResourceIds.requireAuthentication_12h_option;
            imm  = StringResourceIds.requireAuthentication_immediately_option;
        }

        if ((dirtyFlags & (1 << 1)) != 0) {
            ListButtonBindings.bindText(requireAuth1hButton, m1r);
            ListButtonBindings.bindText(requireAuth15mButton, m15);
            ListButtonBindings.bindText(requireAuthImmediatelyButton, imm);
            ListButtonBindings.bindText(requireAuth12hButton, h12);
            ListButtonBindings.bindText(requireAuth6hButton, s6);
            ListButtonBindings.bindText(requireAuth5mButton, m5);
            ListButtonBindings.bindText(requireAuth1mButton, m1);
        }
        
        // Runs whatever bits were set, so the toolbar is always brought up to date.
        executeBindingsOn(this.toolbar);
    }
}
