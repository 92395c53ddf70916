/*
 * Binds one toggle row of the schedule editing list. A ToggleItemVM's observable checked state and
 * label resource id go into one OASmallListButton, and the button's checked changes go back to the
 * view model's onToggled. Setters and observable callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes those bits under the lock, clears them and updates
 * only the parts of the button they cover. The constructor runs invalidateAll last, so the first
 * pass sees bit 0x8 and installs the switch listener once.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import listeners.CheckedChangeListener;

public class ItemModifyEvScheduleToggleBindingImpl extends ItemModifyEvScheduleToggleBinding implements CheckedChangeListener.CheckedChangeCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final oneapp.design.widgets.button.OASmallListButton toggleButton;
    // listeners
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mboundView1mCheckedListener;

    public ItemModifyEvScheduleToggleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemModifyEvScheduleToggleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local observable slots: 0 for the checked ObservableBoolean and 1 for the
        // label ObservableInt, matching the ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            );
        this.toggleButton = (oneapp.design.widgets.button.OASmallListButton) bindings[0];
        this.toggleButton.setTag(null);
        setRootTag(root);
        // listeners
        mboundView1mCheckedListener = new CheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any other pending bits, because 0x8 alone
                // falls in the 0xd, 0xe and 0x8 masks and so makes every branch of executeBindings
                // run.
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
        // Only variable id 36 is accepted and routed to setViewModel; any other id returns false.
        if (36 == variableId) {
            setViewModel((oneapp.app.ui.brilelix.ui.schedule.modify.adapter.ToggleItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable oneapp.app.ui.brilelix.ui.schedule.modify.adapter.ToggleItemVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both the 0xd and 0xe masks, so a new view model rereads checked and
            // label. The listener is not reattached, because 0x8 is not set.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCheckedStateChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onCountChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1; any other id returns false, so no rebind follows.
     * onCountChanged applies the same rule with bit 0x2.
     */
    private boolean onCheckedStateChanged(androidx.databinding.ObservableBoolean CheckedState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountChanged(androidx.databinding.ObservableInt Count, int fieldId) {
        if (fieldId == 0) {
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
            // The snapshot and reset happen under the lock, so a change that arrives while binding
            // sets its bit again and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        oneapp.app.ui.brilelix.ui.schedule.modify.adapter.ToggleItemVM viewModel = this.viewModel;
        androidx.databinding.ObservableBoolean viewModelChecked = null;
        boolean viewModelCheckedGet = false;
        androidx.databinding.ObservableInt viewModelLabelResId = null;
        int viewModelLabelResIdGet = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checked
                        viewModelChecked = viewModel.getChecked();
                    }
                // With a null view model this registers null, which drops the listener on the
                // previous ObservableBoolean; the button then gets the default false.
                updateRegistration(0, viewModelChecked);


                if (viewModelChecked != null) {
                    // read viewModel.checked.get()
                    viewModelCheckedGet = viewModelChecked.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.labelResId
                        viewModelLabelResId = viewModel.getLabelResId();
                    }
                updateRegistration(1, viewModelLabelResId);


                if (viewModelLabelResId != null) {
                    // read viewModel.labelResId.get()
                    viewModelLabelResIdGet = viewModelLabelResId.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: a checked change sets only 0x1. Since 0x1 & 0xd is nonzero, setChecked
            // runs; since 0x1 & 0xe is zero, the label is not rebound.
            this.toggleButton.setChecked(viewModelCheckedGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            oneapp.design.widgets.extensions.ListButtonBindings.bindText(this.toggleButton, viewModelLabelResIdGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // This runs only on a full invalidate. The same listener stays across view model
            // changes and reads this.viewModel when it fires.
            oneapp.design.widgets.extensions.ListButtonBindings.setSwitchListeners(this.toggleButton, (android.widget.CompoundButton.OnCheckedChangeListener) this.mboundView1mCheckedListener, (java.lang.Boolean) true);
        }
    }

    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        oneapp.app.ui.brilelix.ui.schedule.modify.adapter.ToggleItemVM viewModel = this.viewModel;

        // With no view model set, the user's toggle is dropped.
        if (viewModel != null) {
            viewModel.onToggled(callbackArg_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.checked
        flag 1 (0x2L): viewModel.labelResId
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
