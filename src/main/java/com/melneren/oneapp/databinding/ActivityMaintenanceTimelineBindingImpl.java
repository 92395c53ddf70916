/*
 * Fills the maintenance timeline screen's view fields and stores its MaintenanceTimelineViewModel,
 * without writing any value into a view. mapBindings fills eleven slots: the root frame in slot 0,
 * four views found by id, and the rest found by their binding tags. Setting the view model sets
 * bit 0x1, notifies observers of BR2.viewModel and requests a rebind, but executeBindings only
 * clears the flags.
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
import app.resources.BR2;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.melneren.oneapp.ui.scheduledmaint.maintenancetimeline.MaintenanceTimelineViewModel;

/**
 * Views are looked up by id in the layout; the variables are stored and announced, and the code that owns the screen fills the views.
 */
public class ActivityMaintenanceTimelineBindingImpl extends ActivityMaintenanceTimelineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // In the id table, filter_button takes slot 1, app_bar slot 7, date_text slot 8 and
        // toolbar slot 10. Slots 2 to 6 and 9 are filled from tagged views instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.filter_button, 1);
        sViewsWithIds.put(ViewIds.app_bar, 7);
        sViewsWithIds.put(ViewIds.date_text, 8);
        sViewsWithIds.put(ViewIds.toolbar, 10);
    }

    @NonNull
    private final FrameLayout mboundView0;

    /**
     * Starts with all bits set. 0x1 marks a new view model and 0x2 a full invalidate.
     */
    private long mDirtyFlags = -1L;

    public ActivityMaintenanceTimelineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityMaintenanceTimelineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing on the view model is observed. The casts follow slot
        // order, so a view of another type in a slot throws ClassCastException here.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[5]
            , (MaterialButton) bindings[6]
            , (AppBarLayout) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (Toolbar) bindings[10]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces any pending bits, which does no harm because
                // executeBindings clears all of them anyway.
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
        boolean variableSet = true;
        // Only BR2.viewModel is recognised. Any other id returns false, telling ViewDataBinding
        // callers the variable is unknown to this layout.
        if (BR2.viewModel == variableId) {
            setViewModel((MaintenanceTimelineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MaintenanceTimelineViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to clear the flags.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear of the new model here, even though the following rebind
        // changes no view.
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
