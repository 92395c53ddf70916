/*
 * Binds the language and region screen: mapBindings fills eight slots, six through the id table,
 * and the private constructor hands them to the base class in its parameter order. The only
 * dynamic work sets the back image's content description from a string resource, gated by bit 0x1
 * of mDirtyFlags. setVariable stores nothing, and no observable is tracked.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.ViewIds;

import app.resources3.StringResourceIds;

public class ActivityLanguageRegionBindingImpl extends ActivityLanguageRegionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 7 come from this table; slot 0 becomes rootLayout and slot 1 loginAuthBack,
        // the two views whose tags the constructor clears.
        sViewsWithIds.put(ViewIds.buttonUpdateLanguageRegion, 2);
        sViewsWithIds.put(ViewIds.login_auth_region_language, 3);
        sViewsWithIds.put(ViewIds.login_auth_line, 4);
        sViewsWithIds.put(ViewIds.login_auth_how_to_switch, 5);
        sViewsWithIds.put(ViewIds.login_auth_how_to_swith_desp, 6);
        sViewsWithIds.put(ViewIds.contaner, 7);
    }

    public ActivityLanguageRegionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 8 covers slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLanguageRegionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Tags are cleared only on the two views read from slots 0 and 1, before setRootTag tags
        // the root and invalidateAll schedules the first pass.
        this.loginAuthBack.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only one executeBindings tests, so this sets exactly that bit.
                mDirtyFlags = 0x1L;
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
        // Reports every id as handled though nothing is stored, so a caller can't use the result
        // to detect an unknown variable.
        return true;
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
        if ((dirtyFlags & 0x1L) != 0) {

            // The content description is set only when getBuildSdkInt() returns at least 4;
            // otherwise the pass clears the flags and changes no view.
            if (getBuildSdkInt() >= 4) {
                // read loginAuthBack.getResources().getString(StringResourceIds.general_back)
                java.lang.String loginAuthBackGetResourcesGetStringStringResourceIdsGeneralBack = loginAuthBack.getResources().getString(StringResourceIds.general_back);

                this.loginAuthBack.setContentDescription(loginAuthBackGetResourcesGetStringStringResourceIdsGeneralBack);
            }
        }
    }
    // bit mask of the bindings that still have to be refreshed
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
