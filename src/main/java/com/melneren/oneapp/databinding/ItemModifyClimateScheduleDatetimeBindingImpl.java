/*
 * Binds one date-time row: a DateTimeItem's observable fields drive a date-time picker button and
 * a disclaimer text view inside a LinearLayoutCompat. Replacing the item (setDatetimeItem), a
 * field change (onFieldChange) and a full invalidation each OR a bit into mDirtyFlags and request
 * a rebind. executeBindings later snapshots and clears those bits and updates only the views whose
 * masks match. The item, its four observable fields and the dirty bits are the shared state, and
 * mDirtyFlags is always read and written under this object's lock.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources.BR2;
import app.resources3.StringResourceIds;
import app.binding4.TextBindingAdapters;

import oneapp.utils.bases.binding.ObservableFieldKt;

public class ItemModifyClimateScheduleDatetimeBindingImpl extends ItemModifyClimateScheduleDatetimeBinding {

    /**
     * Both are null because the layout has no included layouts and no views looked up by id, so
     * mapBindings collects only the three tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final oneapp.design.widgets.button.OADateTimePickerListButton mboundView1;
    @NonNull
    private final oneapp.design.widgets.text.OATextView mboundView2;

    public ItemModifyClimateScheduleDatetimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the view array from mapBindings (index 0 is the root layout, 1 the picker button, 2
     * the text view) and reserves four observable slots, one for each case in onFieldChange.
     */
    private ItemModifyClimateScheduleDatetimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            );
        // Clearing each tag removes the layout marker that mapBindings matched to find the view.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (oneapp.design.widgets.button.OADateTimePickerListButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (oneapp.design.widgets.text.OATextView) bindings[2];
        this.mboundView2.setTag(null);
        // setRootTag stores this binding on the root view so it can be fetched from the view
        // later; invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags rather than ORing them, leaving bit 0x20 alone. That bit matches every
     * mask in executeBindings, so the next pass rewrites all views, including the two string
     * resources that no other bit triggers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, that is between a change notice and the pass that
     * consumes it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets callers bind by variable id. Only BR2.item is accepted; a non-null value must be a
     * DateTimeItem or the cast throws ClassCastException, and any other id returns false and
     * changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR2.item == variableId) {
            setDatetimeItem((com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter.DateTimeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is part of every item-derived mask (0x31, 0x32, 0x30, 0x34, 0x38), so replacing the
     * item re-reads all its fields and moves every listener. With a null item every read falls
     * back to null, false or 0, which hides the disclaimer and the divider.
     */
    @Override
    public void setDatetimeItem(@Nullable com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter.DateTimeItem DatetimeItem) {
        this.mDatetimeItem = DatetimeItem;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR2.item);
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the slot given to
     * updateRegistration (0 dateText, 1 enabled, 2 visible, 3 timeText); returning true asks for a
     * rebind, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDatetimeItemDateText((ObservableFieldKt<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDatetimeItemEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeDatetimeItemVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeDatetimeItemTimeText((ObservableFieldKt<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only for a BR2._all notice and ignores any other field id, so only the views
     * fed by this field are refreshed. The next three handlers work the same way, differing only
     * in their bit (0x2, 0x4, 0x8).
     */
    private boolean onChangeDatetimeItemDateText(ObservableFieldKt<java.lang.String> DatetimeItemDateText, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDatetimeItemEnabled(androidx.databinding.ObservableBoolean DatetimeItemEnabled, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDatetimeItemVisible(androidx.databinding.ObservableBoolean DatetimeItemVisible, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDatetimeItemTimeText(ObservableFieldKt<java.lang.String> DatetimeItemTimeText, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and zeroes mDirtyFlags under the lock, so a change arriving mid-pass sets fresh
     * bits for the next pass instead of being lost. It then reads only the fields whose masks hit
     * the snapshot and writes only the matching views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String datetimeItemDateTextGet = null;
        oneapp.design.widgets.button.OADateTimePickerListButton.OADateTimePickerListButtonCallback datetimeItemPickerListener = null;
        com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter.DateTimeItem datetimeItem = mDatetimeItem;
        ObservableFieldKt<java.lang.String> datetimeItemDateText = null;
        androidx.databinding.ObservableBoolean datetimeItemEnabled = null;
        int datetimeItemEnabledViewVISIBLEViewGONE = 0;
        java.lang.String datetimeItemTimeTextGet = null;
        boolean datetimeItemEnabledGet = false;
        boolean datetimeItemVisibleGet = false;
        androidx.databinding.ObservableBoolean datetimeItemVisible = null;
        ObservableFieldKt<java.lang.String> datetimeItemTimeText = null;

        // 0x3f covers bits 0 to 5; if none of them is set, all item-derived reads are skipped.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: a dateText change sets 0x1. 0x1 & 0x31 is nonzero, but 0x1 masked with
            // 0x32, 0x30, 0x34 or 0x38 is zero, so only the date text is re-read and only
            // setDateText runs.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (datetimeItem != null) {
                        // read datetimeItem.dateText
                        datetimeItemDateText = datetimeItem.getDateText();
                    }
                    // Points slot 0's listener at the current dateText; when the item or field is
                    // null the slot is cleared, so a replaced item's field no longer triggers
                    // rebinds.
                    updateRegistration(0, datetimeItemDateText);


                    if (datetimeItemDateText != null) {
                        // read datetimeItem.dateText.get()
                        datetimeItemDateTextGet = datetimeItemDateText.get();
                    }
            }
            // enabled drives two views: it sets the button's divider, and it sets the disclaimer's
            // visibility to VISIBLE when true or GONE when false.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (datetimeItem != null) {
                        // read datetimeItem.enabled
                        datetimeItemEnabled = datetimeItem.getEnabled();
                    }
                    updateRegistration(1, datetimeItemEnabled);


                    if (datetimeItemEnabled != null) {
                        // read datetimeItem.enabled.get()
                        datetimeItemEnabledGet = datetimeItemEnabled.get();
                    }
                if((dirtyFlags & 0x32L) != 0) {
                    if(datetimeItemEnabledGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read datetimeItemEnabled.get() ? View.VISIBLE : View.GONE
                    datetimeItemEnabledViewVISIBLEViewGONE = ((datetimeItemEnabledGet) ? (View.VISIBLE) : (View.GONE));
            }
            // pickerListener is a plain getter, not an observable, so it is re-read only when the
            // item is replaced or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0) {


                    if (datetimeItem != null) {
                        // read datetimeItem.pickerListener
                        datetimeItemPickerListener = datetimeItem.getPickerListener();
                    }
            }
            // visible feeds setShowDateCTA on the button, not the disclaimer's visibility; a null
            // item or null field yields false.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (datetimeItem != null) {
                        // read datetimeItem.visible
                        datetimeItemVisible = datetimeItem.getVisible();
                    }
                    updateRegistration(2, datetimeItemVisible);


                    if (datetimeItemVisible != null) {
                        // read datetimeItem.visible.get()
                        datetimeItemVisibleGet = datetimeItemVisible.get();
                    }
            }
            // timeText follows the same path as dateText, using slot 3 and bit 0x8.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (datetimeItem != null) {
                        // read datetimeItem.timeText
                        datetimeItemTimeText = datetimeItem.getTimeText();
                    }
                    updateRegistration(3, datetimeItemTimeText);


                    if (datetimeItemTimeText != null) {
                        // read datetimeItem.timeText.get()
                        datetimeItemTimeTextGet = datetimeItemTimeText.get();
                    }
            }
        }
        // The two string resource ids are constants, so they are written only under bit 0x20, on a
        // full invalidation, and never on item or field changes.
        int mboundView1TextRemoteclimateStartTime = 0;
        if ((dirtyFlags & 0x20L) != 0) {
            // read StringResourceIds.remoteclimate_start_time
            mboundView1TextRemoteclimateStartTime = StringResourceIds.remoteclimate_start_time;
        }
        int mboundView2TextGeneralTimeIntervalDisclaimer = 0;
        if ((dirtyFlags & 0x20L) != 0) {
            // read StringResourceIds.general_time_interval_disclaimer
            mboundView2TextGeneralTimeIntervalDisclaimer = StringResourceIds.general_time_interval_disclaimer;
        }

        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView1.setText(Integer.valueOf(mboundView1TextRemoteclimateStartTime));
            TextBindingAdapters.setTextViewText(this.mboundView2, mboundView2TextGeneralTimeIntervalDisclaimer);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.mboundView1.setCallback(datetimeItemPickerListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView1.setDateText(datetimeItemDateTextGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView1.setShowDateCTA(datetimeItemVisibleGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.mboundView1.setTimeText(datetimeItemTimeTextGet);
        }
        // When enabled is false the divider is hidden and GONE takes the disclaimer out of the
        // layout entirely rather than leaving blank space.
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView1.setDividerVisible(datetimeItemEnabledGet);
            this.mboundView2.setVisibility(datetimeItemEnabledViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): datetimeItem.dateText
        flag 1 (0x2L): datetimeItem.enabled
        flag 2 (0x4L): datetimeItem.visible
        flag 3 (0x8L): datetimeItem.timeText
        flag 4 (0x10L): datetimeItem
        flag 5 (0x20L): null
        flag 6 (0x40L): View.GONE
        flag 7 (0x80L): View.VISIBLE
    flag mapping end*/
}
