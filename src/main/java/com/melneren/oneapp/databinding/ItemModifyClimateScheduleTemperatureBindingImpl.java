/*
 * Binds a scale component with icons to a TemperatureItem. The observable current, min and max
 * temperatures fill slots 0 to 2, while the scale listener, colour steps and value formatter come
 * from plain item getters. setTemperatureItem (bit 0x8), field changes (bits 0x1 to 0x4) and
 * invalidateAll (bit 0x10) set dirty bits under this object's lock and request a rebind.
 * executeBindings snapshots and clears the bits, then calls only the setters whose masks match, so
 * a max change, for example, reaches setMaxValue alone.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.resources.BR2;

import app.progress.ColorStop;

import java.util.List;

import oneapp.design.widgets.seekbar.OABaseScaleComponent;

public class ItemModifyClimateScheduleTemperatureBindingImpl extends ItemModifyClimateScheduleTemperatureBinding {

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
    private final oneapp.design.widgets.seekbar.OAScaleComponentWithIcons mboundView0;

    public ItemModifyClimateScheduleTemperatureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    /**
     * Reserves three observable slots: 0 currentTemperature, 1 minTemperature, 2 maxTemperature,
     * matching the cases in onFieldChange.
     */
    private ItemModifyClimateScheduleTemperatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (oneapp.design.widgets.seekbar.OAScaleComponentWithIcons) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x10 alone matches every mask, including the bare 0x10 test that sets the thumb
     * description location.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        if (BR2.item == variableId) {
            setTemperatureItem((com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter.TemperatureItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is in masks 0x19, 0x18, 0x1a and 0x1c, so a new item rebinds every value except the
     * thumb description location. A null item binds 0 to current, min and max, and null to the
     * listener, gradients and formatter.
     */
    @Override
    public void setTemperatureItem(@Nullable com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter.TemperatureItem TemperatureItem) {
        this.mTemperatureItem = TemperatureItem;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR2.item);
        super.requestRebind();
    }

    /**
     * Maps each slot to its handler. Each handler sets its own bit (0x1 current, 0x2 min, 0x4 max)
     * only for a BR2._all notice and returns false otherwise.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTemperatureItemCurrentTemperature((ObservableInt) object, fieldId);
            case 1 :
                return onChangeTemperatureItemMinTemperature((ObservableInt) object, fieldId);
            case 2 :
                return onChangeTemperatureItemMaxTemperature((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTemperatureItemCurrentTemperature(ObservableInt TemperatureItemCurrentTemperature, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTemperatureItemMinTemperature(ObservableInt TemperatureItemMinTemperature, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTemperatureItemMaxTemperature(ObservableInt TemperatureItemMaxTemperature, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and zeroes the flags under the lock, then for each matching mask reads the item values
     * and writes them to mboundView0.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        oneapp.design.widgets.seekbar.ValueFormatter.Temperature temperatureItemScaleConfig = null;
        com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter.TemperatureItem temperatureItem = mTemperatureItem;
        ObservableInt temperatureItemCurrentTemperature = null;
        int temperatureItemCurrentTemperatureGet = 0;
        oneapp.design.widgets.seekbar.OABaseScaleComponent.SeekCallback temperatureItemScaleListener = null;
        ObservableInt temperatureItemMinTemperature = null;
        int temperatureItemMinTemperatureGet = 0;
        ObservableInt temperatureItemMaxTemperature = null;
        List<ColorStop> temperatureItemTemperatureSteps = null;
        int temperatureItemMaxTemperatureGet = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a currentTemperature change sets 0x1. Only 0x19 matches, since 0x1 masked
            // with 0x18, 0x1a or 0x1c is zero, so only setSeekValue runs.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (temperatureItem != null) {
                        // read temperatureItem.currentTemperature
                        temperatureItemCurrentTemperature = temperatureItem.getCurrentTemperature();
                    }
                    // Keeps slot 0 pointed at the current item's field; a null field clears it, so
                    // a replaced item stops triggering rebinds.
                    updateRegistration(0, temperatureItemCurrentTemperature);


                    if (temperatureItemCurrentTemperature != null) {
                        // read temperatureItem.currentTemperature.get()
                        temperatureItemCurrentTemperatureGet = temperatureItemCurrentTemperature.get();
                    }
            }
            // These three values are not observable. They refresh only when the item is replaced
            // (0x8) or on a full invalidation (0x10), so changing them on the same item does not
            // reach the view.
            if ((dirtyFlags & 0x18L) != 0) {


                    if (temperatureItem != null) {
                        // read temperatureItem.scaleListener
                        temperatureItemScaleListener = temperatureItem.getScaleListener();
                        // read temperatureItem.scaleConfig
                        temperatureItemScaleConfig = temperatureItem.getScaleConfig();
                        // read temperatureItem.temperatureSteps
                        temperatureItemTemperatureSteps = temperatureItem.getTemperatureSteps();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (temperatureItem != null) {
                        // read temperatureItem.minTemperature
                        temperatureItemMinTemperature = temperatureItem.getMinTemperature();
                    }
                    updateRegistration(1, temperatureItemMinTemperature);


                    if (temperatureItemMinTemperature != null) {
                        // read temperatureItem.minTemperature.get()
                        temperatureItemMinTemperatureGet = temperatureItemMinTemperature.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (temperatureItem != null) {
                        // read temperatureItem.maxTemperature
                        temperatureItemMaxTemperature = temperatureItem.getMaxTemperature();
                    }
                    updateRegistration(2, temperatureItemMaxTemperature);


                    if (temperatureItemMaxTemperature != null) {
                        // read temperatureItem.maxTemperature.get()
                        temperatureItemMaxTemperatureGet = temperatureItemMaxTemperature.get();
                    }
            }
        }
        // The callback, gradients and formatter are written together from the same item read.
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView0.setCallback(temperatureItemScaleListener);
            this.mboundView0.setGradients(temperatureItemTemperatureSteps);
            this.mboundView0.setThumbValueFormatter(temperatureItemScaleConfig);
        }
        // In a full pass, max and min are written before setSeekValue, so the range is set when
        // the value arrives. A single field change writes only its own setter.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView0.setMaxValue(temperatureItemMaxTemperatureGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView0.setMinValue(temperatureItemMinTemperatureGet);
        }
        // The description location is a constant, so it is set only on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setScaleThumbDescriptionVerticalOffset(OABaseScaleComponent.ThumbDescriptionLocation.ABOVE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView0.setSeekValue(temperatureItemCurrentTemperatureGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): temperatureItem.currentTemperature
        flag 1 (0x2L): temperatureItem.minTemperature
        flag 2 (0x4L): temperatureItem.maxTemperature
        flag 3 (0x8L): temperatureItem
        flag 4 (0x10L): null
    flag mapping end*/
}
