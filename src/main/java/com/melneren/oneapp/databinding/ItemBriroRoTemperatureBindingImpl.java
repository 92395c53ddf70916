/*
 * Drives one OAScaleComponentWithIcons from a briroro.ScaleViewModel. The minimum, maximum, step,
 * current value and thumb ValueFormatter come from five observables, while the seek callback and
 * the ColorStop gradient list are plain reads. Each observable has its own dirty bit (0x1 min, 0x2
 * max, 0x4 step, 0x8 formatter, 0x10 current), 0x20 marks a new view model and 0x40 a full
 * invalidation. executeBindings reads and applies only the groups whose mask meets its snapshot of
 * those bits, so a single observable change runs a single setter, while a new view model or an
 * invalidation refreshes them all.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oneapp.design.widgets.seekbar.OABaseScaleComponent;
import oneapp.design.widgets.seekbar.OAScaleComponentWithIcons;

import resources.BR;

public class ItemBriroRoTemperatureBindingImpl extends ItemBriroRoTemperatureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * All bits stay set until invalidateAll in the constructor replaces them with 0x40.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final OAScaleComponentWithIcons scaleComponent;

    public ItemBriroRoTemperatureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemBriroRoTemperatureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots, ids 0 to 4, matching the cases in onFieldChange.
        super(bindingComponent, root, 5
            );
        this.scaleComponent = (OAScaleComponentWithIcons) bindings[0];
        this.scaleComponent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every group mask in executeBindings, so this alone re-reads the
                // view model and re-runs every setter, including the fixed thumb description
                // location that only this bit triggers.
                mDirtyFlags = 0x40L;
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
        if (BR.viewModel == variableId) {
            setViewModel((briroro.ScaleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable briroro.ScaleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every mask except the 0x40-only one, so a new view model refreshes all
            // values but does not reapply the thumb description location.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 min, 1 max, 2 step, 3 selected
        // value, 4 current value; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMinValue((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeMaxValue((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeSeekStep((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                // The unchecked cast matches the only observable registered in slot 3,
                // viewModel.getSelectedValue().
                return onChangeThumbFormatter((androidx.databinding.ObservableField<oneapp.design.widgets.seekbar.ValueFormatter>) object, fieldId);
            case 4 :
                return onChangeSeekValue((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Like the four handlers below, marks only its own bit (here 0x1) and only for the field id
     * BR.all, returning false otherwise so no rebind follows.
     */
    private boolean onChangeMinValue(androidx.databinding.ObservableInt ViewModelMinValue, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMaxValue(androidx.databinding.ObservableInt ViewModelMaxValue, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeekStep(androidx.databinding.ObservableInt ViewModelStepValue, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThumbFormatter(androidx.databinding.ObservableField<oneapp.design.widgets.seekbar.ValueFormatter> ViewModelSelectedValue, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeekValue(androidx.databinding.ObservableInt ViewModelSelectedValue, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock keeps bits set by a concurrent change for
            // the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        briroro.ScaleViewModel viewModel = mViewModel;
        oneapp.design.widgets.seekbar.OABaseScaleComponent.SeekCallback viewModelScaleGet = null;
        androidx.databinding.ObservableInt viewModelMinValueField = null;
        oneapp.design.widgets.seekbar.ValueFormatter viewModelSelectedValueGet = null;
        java.util.List<app.progress.ColorStop> viewModelItemsGet = null;
        int viewModelMinValueFieldGet = 0;
        int viewModelMaxValueFieldGet = 0;
        int viewModelStepValueFieldGet = 0;
        androidx.databinding.ObservableField<oneapp.design.widgets.seekbar.ValueFormatter> viewModelSelectedValue = null;
        int viewModelCurrentValueGet = 0;
        androidx.databinding.ObservableInt viewModelMaxValue = null;
        androidx.databinding.ObservableInt viewModelStepValue = null;
        androidx.databinding.ObservableInt viewModelCurrentValue = null;
        androidx.databinding.ObservableInt viewModelMaxValueField = null;

        // 0x7f covers every bit; with none set, nothing is read and no setter runs.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 = 0x40 | 0x20 | 0x1, so min is re-read after a full invalidation, a new view
            // model or a min change; for example a snapshot of just 0x2 skips this block and only
            // the 0x62 max block runs.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.minValue
                        viewModelMinValueField = viewModel.getMinValue();
                    }
                    // Registration happens even when the observable is null, replacing whatever
                    // slot 0 held for an earlier view model.
                    updateRegistration(0, viewModelMinValueField);


                    if (viewModelMinValueField != null) {
                        // read viewModel.minValue.get()
                        viewModelMinValueFieldGet = viewModelMinValueField.get();
                    }
            }
            // Scale and items have no bit of their own, so they refresh only on a new view model
            // or a full invalidation; changes inside the returned objects are not observed here.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scale
                        viewModelScaleGet = viewModel.getScale();
                        // read viewModel.items
                        viewModelItemsGet = viewModel.getItems();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.maxValue
                            viewModelMaxValue = viewModel.getMaxValue();
                        }
                        updateRegistration(1, viewModelMaxValue);


                        // A null maxValue leaves viewModelMaxValueFieldGet at 0, and that 0 is
                        // then applied as the maximum.
                        if (viewModelMaxValue != null) {
                            viewModelMaxValueField = viewModelMaxValue;
                            // read viewModel.maxValue.get()
                            viewModelMaxValueFieldGet = viewModelMaxValueField.get();
                        }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.stepValue
                                viewModelStepValue = viewModel.getStepValue();
                            }
                            updateRegistration(2, viewModelStepValue);


                            if (viewModelStepValue != null) {
                                // read viewModel.stepValue.get()
                                viewModelStepValueFieldGet = viewModelStepValue.get();
                            }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                                if (viewModel != null) {
                                    // read viewModel.selectedValue
                                    viewModelSelectedValue = viewModel.getSelectedValue();
                                }
                                updateRegistration(3, viewModelSelectedValue);


                                if (viewModelSelectedValue != null) {
                                    // read viewModel.selectedValue.get()
                                    viewModelSelectedValueGet = viewModelSelectedValue.get();
                                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                                    if (viewModel != null) {
                                        // read viewModel.currentValue
                                        viewModelCurrentValue = viewModel.getCurrentValue();
                                    }
                                    updateRegistration(4, viewModelCurrentValue);


                                    if (viewModelCurrentValue != null) {
                                        // read viewModel.currentValue.get()
                                        viewModelCurrentValueGet = viewModelCurrentValue.get();
                                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {

            // Callback and gradients are applied together; a null view model passes null for both.
            this.scaleComponent.setCallback(viewModelScaleGet);
            this.scaleComponent.setGradients(viewModelItemsGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Maximum is applied before minimum, so when both change in one pass, e.g. min 16 and
            // max 28, the component receives setMaxValue(28) and then setMinValue(16).
            this.scaleComponent.setMaxValue(viewModelMaxValueFieldGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.scaleComponent.setMinValue(viewModelMinValueFieldGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Runs only on the 0x40 bit, that is on the first bind and after invalidateAll, never
            // on a view model or value change.
            this.scaleComponent.setScaleThumbDescriptionVerticalOffset(OABaseScaleComponent.ThumbDescriptionLocation.ABOVE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The current value is applied after min and max and before the step and the
            // formatter.
            this.scaleComponent.setSeekValue(viewModelCurrentValueGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.scaleComponent.setSeekStep(viewModelStepValueFieldGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // A formatter ObservableField that holds nothing passes null straight through.
            this.scaleComponent.setThumbValueFormatter(viewModelSelectedValueGet);
        }
    }
}
