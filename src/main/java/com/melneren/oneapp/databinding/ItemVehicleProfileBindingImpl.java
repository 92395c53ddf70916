/*
 * Wraps the vehicle profile item layout. mapBindings fills an eight-slot array, and slots 1 to 7
 * become the superclass's text, image and container views. setProfile stores the payload and sets
 * dirty bit 0x1, while invalidateAll in the constructor sets bit 0x2 for a full pass.
 * executeBindings clears both bits and writes no view, so the stored profile does not change what
 * this class shows.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.resources.ViewIds;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.melneren.oneapp.domainoneapp.vehicle.SecondaryVehicleProfilePayload;

/**
 * Views are looked up by id in the layout; the variables are stored and announced, and the code that owns the screen fills the views.
 */
public class ItemVehicleProfileBindingImpl extends ItemVehicleProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the subtitle view is listed in the id table; it goes to slot 3 of the bindings
        // array.
        sViewsWithIds.put(ViewIds.subtitle_text, 3);
    }

    @NonNull
    private final FrameLayout mboundView0;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemVehicleProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: the root in slot 0 and seven views in slots 1 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemVehicleProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full pass, and setProfile adds 0x1, so after both calls the
                // flags read 0x3 until executeBindings clears them.
                mDirtyFlags = 0x2L;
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
        // Returns false for every id, so setVariable never reaches setProfile; the profile is set
        // only by calling setProfile directly.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    public void setProfile(@Nullable SecondaryVehicleProfilePayload Profile) {
        // Stores the payload in the superclass field, then raises dirty bit 0x1 under the lock.
        this.profile = Profile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Schedules executeBindings, which only clears the flags.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so nothing is handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags; the profile is not copied into any view.
            mDirtyFlags = 0;
        }
    }
}
