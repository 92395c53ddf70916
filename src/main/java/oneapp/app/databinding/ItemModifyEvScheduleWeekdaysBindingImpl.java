/*
 * Binds the weekday row of the schedule editing list. A WeekDaysItemVM's observable list of day
 * buttons and its callback go to one OASegmentedButtons, along with a fixed mandatory-day warning
 * string. Changes only set bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits and reapplies only the parts they cover. The constructor's invalidateAll sets
 * bit 0x4, and only that pass sets the warning.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources3.StringResourceIds;

import app.binding2.SegmentedButtonsBindings;

import ui.segmentedbutton.SegmentedButtonModel;

public class ItemModifyEvScheduleWeekdaysBindingImpl extends ItemModifyEvScheduleWeekdaysBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final oneapp.design.widgets.button.OASegmentedButtons segmentedButtons;

    public ItemModifyEvScheduleWeekdaysBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemModifyEvScheduleWeekdaysBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, id 0, for the selectedDays field.
        super(bindingComponent, root, 1
            );
        this.segmentedButtons = (oneapp.design.widgets.button.OASegmentedButtons) bindings[0];
        this.segmentedButtons.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies in the 0x7, 0x6 and 0x4 masks, so this single bit refreshes the
                // buttons, the callback and the warning together.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (36 == variableId) {
            setItem((oneapp.app.ui.brilelix.ui.schedule.modify.adapter.WeekDaysItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable oneapp.app.ui.brilelix.ui.schedule.modify.adapter.WeekDaysItemVM Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 rereads both the day list and the callback, since 0x2 is in 0x7 and 0x6. It
            // does not touch the warning, which is set only on the 0x4 pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onButtonsChanged((oneapp.utils.bases.binding.ObservableFieldKt<java.util.List<SegmentedButtonModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onButtonsChanged(oneapp.utils.bases.binding.ObservableFieldKt<java.util.List<SegmentedButtonModel>> Buttons, int fieldId) {
        // Only fieldId 0 counts here; it sets 0x1, which reapplies the day list alone.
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
            dirtyFlags = mDirtyFlags;
            // The bits are taken and cleared under the lock, so a change during binding sets a
            // fresh bit for the next pass.
            mDirtyFlags = 0;
        }

        oneapp.app.ui.brilelix.ui.schedule.modify.adapter.WeekDaysItemVM item = mItem;
        oneapp.utils.bases.binding.ObservableFieldKt<java.util.List<SegmentedButtonModel>> itemButtons = null;
        int stringChargemanagementChargingScheduleRepeatDayMandatoryWarning = 0;
        oneapp.design.widgets.button.OASegmentedButtons.SegmentedButtonsCallback itemSelectedDaysCallback = null;
        java.util.List<SegmentedButtonModel> itemButtonsGet = null;

        if ((dirtyFlags & 0x4L) != 0) {
                // read @string/chargemanagement_charging_schedule_repeat_day_mandatory_warning
                stringChargemanagementChargingScheduleRepeatDayMandatoryWarning = StringResourceIds.chargemanagement_charging_schedule_repeat_day_mandatory_warning;
        }
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                    if (item != null) {
                        // read item.callback
                        itemSelectedDaysCallback = item.getCallback();
                    }
            }

                    // The day list is read whenever any bit is set, because 0x7 covers all three
                    // bits. With a null item, slot 0's registration is dropped and setButtons
                    // receives null.
                    if (item != null) {
                        // read item.selectedDays
                        itemButtons = item.getSelectedDays();
                    }
                updateRegistration(0, itemButtons);


                if (itemButtons != null) {
                    // read item.selectedDays.get()
                    itemButtonsGet = itemButtons.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a list change sets 0x1. Since 0x1 & 0x7 is nonzero, setButtons runs; since
            // 0x1 & 0x6 and 0x1 & 0x4 are zero, the callback and warning are left as they are.
            this.segmentedButtons.setButtons(itemButtonsGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null item passes a null callback here.
            SegmentedButtonsBindings.bindCheckedListener(this.segmentedButtons, itemSelectedDaysCallback);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.segmentedButtons.setErrorMsg(stringChargemanagementChargingScheduleRepeatDayMandatoryWarning);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.selectedDays
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
