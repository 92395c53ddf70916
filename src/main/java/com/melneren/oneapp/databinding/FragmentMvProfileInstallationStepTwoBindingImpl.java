/*
 * Connects the inflated step-two screen to the ten view fields of its parent binding class. A
 * static table maps each child id to a slot, mapBindings fills an 11-entry array from the root,
 * and the private constructor casts each slot into the parent's parameter order. No data is bound.
 * A single dirty flag is set by invalidateAll, cleared by executeBindings and reported by
 * hasPendingBindings, all under the instance lock.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.ViewIds;

public class FragmentMvProfileInstallationStepTwoBindingImpl extends FragmentMvProfileInstallationStepTwoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots run from 1 to 10 in table order. Slot 0 stays free for the root ConstraintLayout.
        sViewsWithIds.put(ViewIds.profile_installation_step_two_image, 1);
        // The guidelines are listed here as top, bottom, start, end (slots 2, 3, 4, 5). The
        // constructor expects bottom, end, start, top, so it reads bindings[3], [5], [4] and then
        // [2].
        sViewsWithIds.put(ViewIds.profile_installation_step_two_countdown_guideline_top, 2);
        sViewsWithIds.put(ViewIds.profile_installation_step_two_countdown_guideline_bottom, 3);
        sViewsWithIds.put(ViewIds.profile_installation_step_two_countdown_guideline_start, 4);
        sViewsWithIds.put(ViewIds.profile_installation_step_two_countdown_guideline_end, 5);
        sViewsWithIds.put(ViewIds.profile_installation_step_two_countdown, 6);
        sViewsWithIds.put(ViewIds.profile_installation_step_two_title, 7);
        sViewsWithIds.put(ViewIds.profile_installation_step_two_description, 8);
        sViewsWithIds.put(ViewIds.profile_installation_step_two_shadow, 9);
        sViewsWithIds.put(ViewIds.profile_installation_step_two_action, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentMvProfileInstallationStepTwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of 11 holds the ten mapped views plus the root at index 0. A smaller size would
        // leave slot 10 (the action container) out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentMvProfileInstallationStepTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Tracing two slots: the action id was given slot 10, so bindings[10] becomes
        // actionContainer; the countdown id was given slot 6, so bindings[6] becomes countdown.
        super(bindingComponent, root, 0
            , (oneapp.design.widgets.button.OAButtonContainer) bindings[10]
            , (oneapp.design.widgets.text.OATextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (oneapp.design.widgets.text.OATextView) bindings[8]
            , (oneapp.design.widgets.image.OAImageView) bindings[1]
            , (android.view.View) bindings[9]
            , (oneapp.design.widgets.text.OATextView) bindings[7]
            );
        // The root is kept in a private field because the parent class has no field for it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This schedules the first binding pass once all fields are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag (0x1) exists, so assignment is enough.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This check shares the lock with invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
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
        synchronized(this) {
            // The only work in a pass is resetting the flag, because no view reads data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
