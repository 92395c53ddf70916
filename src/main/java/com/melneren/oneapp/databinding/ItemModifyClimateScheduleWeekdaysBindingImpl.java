/*
 * Keeps a segmented button group in step with a WeekdaysItem. The buttons come from the item's
 * observable selectedWeekdays list, and the checked listener comes from weekdaysListener.
 * setWeekdaysItem sets dirty bit 0x2, a change inside the observed list field sets bit 0x1 through
 * onFieldChange, and invalidateAll sets 0x4. executeBindings snapshots and clears the mask. It
 * rereads and re-registers the list on any bit, and rebinds the listener only on bit 0x2 or 0x4.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding2.SegmentedButtonsBindings;
import com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter.WeekdaysItem;
import java.util.List;
import oneapp.design.widgets.button.OASegmentedButtons;
import oneapp.utils.bases.binding.ObservableFieldKt;
import ui.segmentedbutton.SegmentedButtonModel;

/**
 * Binds a WeekdaysItem to the row's one segmented button group: its day buttons and the selection
 * callback.
 */
public class ItemModifyClimateScheduleWeekdaysBindingImpl extends ItemModifyClimateScheduleWeekdaysBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final OASegmentedButtons segmentedButtons;

    /**
     * The constructor's invalidateAll replaces this with 0x4 before the first pass.
     */
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): weekdaysItem.selectedWeekdays
        flag 1 (0x2L): weekdaysItem
        flag 2 (0x4L): null
    flag mapping end*/

    public ItemModifyClimateScheduleWeekdaysBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot: the root, which is the segmented button group itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemModifyClimateScheduleWeekdaysBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, 0, for weekdaysItem.selectedWeekdays.
        super(bindingComponent, root, 1);
        this.segmentedButtons = (OASegmentedButtons) bindings[0];
        this.segmentedButtons.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // The item has no BR id here, so every id is refused and callers must use setWeekdaysItem.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    public void setWeekdaysItem(@Nullable WeekdaysItem WeekdaysItem) {
        this.mWeekdaysItem = WeekdaysItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot and holds weekdaysItem.selectedWeekdays.
                return onSelectedWeekdaysChanged((ObservableFieldKt<List<SegmentedButtonModel>>) object, fieldId);
        }
        return false;
    }

    private boolean onSelectedWeekdaysChanged(ObservableFieldKt<List<SegmentedButtonModel>> SelectedWeekdays, int fieldId) {
        // Only fieldId 0, the whole-object change id in data binding, marks bit 0x1 and returns
        // true. Other ids return false, so no rebind is scheduled for them.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock, so a change that arrives during the
            // pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        WeekdaysItem weekdaysItem = mWeekdaysItem;
        ObservableFieldKt<List<SegmentedButtonModel>> weekdaysItemSelectedWeekdays = null;
        List<SegmentedButtonModel> weekdaysItemSelectedWeekdaysGet = null;
        OASegmentedButtons.SegmentedButtonsCallback weekdaysItemWeekdaysListener = null;

        // 0x7 covers all three bits, so the list is reread on any change. For example, a list
        // update alone gives 0x1, which also skips the listener read.
        if ((dirtyFlags & 0x7L) != 0) {

            // The listener is read again only when the item is replaced or fully refreshed.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (weekdaysItem != null) {
                        // read weekdaysItem.weekdaysListener
                        weekdaysItemWeekdaysListener = weekdaysItem.getWeekdaysListener();
                    }
            }

                    if (weekdaysItem != null) {
                        // read weekdaysItem.selectedWeekdays
                        weekdaysItemSelectedWeekdays = weekdaysItem.getSelectedWeekdays();
                    }
                // Moves slot 0's observer to the current item's field and drops the old one. A
                // null field only unregisters, so a null item leaves nothing observed.
                updateRegistration(0, weekdaysItemSelectedWeekdays);


                if (weekdaysItemSelectedWeekdays != null) {
                    // read weekdaysItem.selectedWeekdays.get()
                    weekdaysItemSelectedWeekdaysGet = weekdaysItemSelectedWeekdays.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null item or a null field passes null as the button list.
            this.segmentedButtons.setButtons(weekdaysItemSelectedWeekdaysGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With 0x1 alone this call is skipped and the last listener stays. On 0x2 or 0x4, a
            // null item binds a null listener.
            SegmentedButtonsBindings.bindCheckedListener(this.segmentedButtons, weekdaysItemWeekdaysListener);
        }
    }
}
