/*
 * Connects the inflated step-three screen to the five view fields of its parent binding class
 * through an id-to-slot table and mapBindings. No variables or observables are bound.
 * invalidateAll, hasPendingBindings and executeBindings share one dirty flag under the instance
 * lock. invalidateAll sets the flag, executeBindings clears it without touching any view, and
 * hasPendingBindings reports whether it is still set.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.ViewIds;

public class FragmentMvProfileInstallationStepThreeBindingImpl extends FragmentMvProfileInstallationStepThreeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 5 cover image, title, description, shadow and action. Slot 0 is left for the
        // root layout.
        sViewsWithIds.put(ViewIds.profile_installation_step_three_image, 1);
        sViewsWithIds.put(ViewIds.profile_installation_step_three_title, 2);
        sViewsWithIds.put(ViewIds.profile_installation_step_three_description, 3);
        sViewsWithIds.put(ViewIds.profile_installation_step_three_shadow, 4);
        sViewsWithIds.put(ViewIds.profile_installation_step_three_action, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentMvProfileInstallationStepThreeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are needed: five mapped views plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMvProfileInstallationStepThreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts reorder slots to match the parent's parameter order. For example, bindings[5]
        // (the action id) becomes actionContainer, and bindings[3] (the description id) becomes
        // description.
        super(bindingComponent, root, 0
            , (oneapp.design.widgets.button.OAButtonContainer) bindings[5]
            , (oneapp.design.widgets.text.OATextView) bindings[3]
            , (oneapp.design.widgets.image.OAImageView) bindings[1]
            , (android.view.View) bindings[4]
            , (oneapp.design.widgets.text.OATextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Setting the flag at the end of construction schedules one initial binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true only while the flag set by invalidateAll has not yet been cleared by
            // executeBindings.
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
            // No views depend on data, so the pass consists only of resetting the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
