/*
 * Connects the inflated step-one screen to the five view fields of its parent binding class. The
 * static id table assigns each child view a slot in the array that mapBindings fills from the
 * root. The private constructor casts those slots into the parent's fields. The dirty-flag methods
 * keep the standard rebind cycle running, but there are no variables or observed fields, so
 * executeBindings only clears the single flag that invalidateAll sets.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.ViewIds;

public class FragmentMvProfileInstallationStepOneBindingImpl extends FragmentMvProfileInstallationStepOneBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each number is the array index that the private constructor later casts. Index 0 is kept
        // for the root ConstraintLayout, which is why mapBindings is asked for 6 slots.
        sViewsWithIds.put(ViewIds.profile_installation_step_one_image, 1);
        sViewsWithIds.put(ViewIds.profile_installation_step_one_title, 2);
        sViewsWithIds.put(ViewIds.profile_installation_step_one_description, 3);
        sViewsWithIds.put(ViewIds.profile_installation_step_one_shadow, 4);
        sViewsWithIds.put(ViewIds.profile_installation_step_one_action, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentMvProfileInstallationStepOneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the slot array that the private constructor reads. Its size of 6
        // must cover the highest index in the table, 5, plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMvProfileInstallationStepOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (oneapp.design.widgets.button.OAButtonContainer) bindings[5]
            , (oneapp.design.widgets.text.OATextView) bindings[3]
            , (oneapp.design.widgets.image.OAImageView) bindings[1]
            , (android.view.View) bindings[4]
            , (oneapp.design.widgets.text.OATextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // After the root's tag is cleared, setRootTag stores this binding on the root view so it
        // can be found from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This runs last so that the first pending-binding pass has a set flag to process.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag exists (0x1), so the field is assigned outright rather than
                // combined with OR.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as invalidateAll and executeBindings, so a check cannot see a
        // half-updated flag.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire binding pass here, because no view property depends
            // on data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
