/*
 * Binds the weekday row of the next charging event editing list. A WeekDaysItemBindings item's
 * observable list of day buttons and its segment callback go to one OASegmentedButtons, which also
 * gets a fixed mandatory-day warning and single selection. Changes only set bits in mDirtyFlags
 * and request a rebind, and executeBindings takes and clears them under the lock. Both fixed
 * settings are applied only on the 0x4 pass triggered by the constructor's invalidateAll.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources3.StringResourceIds;

import app.binding2.SegmentedButtonsBindings;

import ui.segmentedbutton.SegmentedButtonModel;

public class ItemModifyNextChargingWeekdaysBindingImpl extends ItemModifyNextChargingWeekdaysBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final oneapp.design.widgets.button.OASegmentedButtons segmentedButtons;

    public ItemModifyNextChargingWeekdaysBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemModifyNextChargingWeekdaysBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, id 0, for item.selectedDays.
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
            setItem((oneapp.app.ui.brilelix.ui.nextchargingevent.adapter.WeekDaysItemBindings) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable oneapp.app.ui.brilelix.ui.nextchargingevent.adapter.WeekDaysItemBindings Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 lies in 0x7 and 0x6, so a new item refreshes the buttons and the callback
            // but not the fixed settings.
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
        // Only fieldId 0 sets 0x1; other ids return false and cause no rebind.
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
            // The bits are taken and cleared under the lock, so concurrent changes set fresh bits
            // for a later pass.
            mDirtyFlags = 0;
        }

        oneapp.app.ui.brilelix.ui.nextchargingevent.adapter.WeekDaysItemBindings item = mItem;
        oneapp.utils.bases.binding.ObservableFieldKt<java.util.List<SegmentedButtonModel>> itemButtons = null;
        int stringChargemanagementNextChargingEventDayMandatoryWarning = 0;
        oneapp.design.widgets.button.OASegmentedButtons.SegmentedButtonsCallback itemSegmentCallback = null;
        java.util.List<SegmentedButtonModel> itemButtonsGet = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                    if (item != null) {
                        // read item.segmentCallback
                        itemSegmentCallback = item.getSegmentCallback();
                    }
            }

                    // The day list is read whenever any bit is set, because 0x7 covers all three
                    // bits. A null item clears slot 0's registration and passes null to
                    // setButtons.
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
        if ((dirtyFlags & 0x4L) != 0) {
                // read @string/chargemanagement_next_charging_event_day_mandatory_warning
                stringChargemanagementNextChargingEventDayMandatoryWarning = StringResourceIds.chargemanagement_next_charging_event_day_mandatory_warning;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: the day list changes, so 0x1 is set. Since 0x1 & 0x7 is nonzero, setButtons
            // runs; since 0x1 & 0x6 and 0x1 & 0x4 are zero, the callback, warning and selection
            // mode stay as they are.
            this.segmentedButtons.setButtons(itemButtonsGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            SegmentedButtonsBindings.bindCheckedListener(this.segmentedButtons, itemSegmentCallback);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.segmentedButtons.setErrorMsg(stringChargemanagementNextChargingEventDayMandatoryWarning);
            // Single selection is set after the warning and only on a full invalidate; setItem
            // does not reapply it.
            SegmentedButtonsBindings.bindSingleSelection(this.segmentedButtons, (boolean) true);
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
