/*
 * keeps a charging session item's views in step with a ModeDescriptionHolder. setViewModel and
 * each of the four observable callbacks set a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock. it re-reads only the
 * observables whose bits, or the view model or full-refresh bits, are set, re-registers listeners
 * on them and writes the affected views. bit layout: 0x1 mode description object, 0x2 label
 * string, 0x4 title string, 0x8 details string, 0x10 view model, 0x20 full refresh; the static
 * label texts are written only on a full refresh.
 */
package oneapp.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import oneapp.app.ui.privorio.welvivia.list.items.ModeDescriptionHolder;
import oneapp.utils.bases.binding.ObservableFieldKt;

import app.resources3.StringResourceIds;
import app.binding4.TextBindingAdapters;

public class ItemPrivorioChargingSessionBindingImpl extends ItemPrivorioChargingSessionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // ids of the views with no bound value (barriers, dividers, guideline), mapped to slots 9
        // to 13 of the bindings array so mapBindings can still place them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(oneapp.app.ViewIds.barrier_consumption, 9);
        sViewsWithIds.put(oneapp.app.ViewIds.v_consumption_divider, 10);
        sViewsWithIds.put(oneapp.app.ViewIds.barrier_mode, 11);
        sViewsWithIds.put(oneapp.app.ViewIds.v_mode_divider, 12);
        sViewsWithIds.put(oneapp.app.ViewIds.middle_guideline, 13);
    }
    /**
     * -1 sets every bit until the constructor calls invalidateAll, which narrows it to the
     * full-refresh bit 0x20.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPrivorioChargingSessionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings resolves the root's views into a 14-slot array, indexes 0 to 13, which the
        // private constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ItemPrivorioChargingSessionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots must cover ids 0 to 3 used by updateRegistration and onFieldChange;
        // the index-to-parameter pairing fixes which view each field names, e.g. slot 1 becomes
        // modeDescription and slot 4 becomes modeLabel.
        super(bindingComponent, root, 4
                , (androidx.constraintlayout.widget.Barrier) bindings[9]
                , (androidx.constraintlayout.widget.Barrier) bindings[11]
                , (androidx.constraintlayout.widget.Group) bindings[8]
                , (androidx.constraintlayout.widget.Guideline) bindings[13]
                , (oneapp.design.widgets.text.OATextView) bindings[2]
                , (oneapp.design.widgets.text.OATextView) bindings[3]
                , (oneapp.design.widgets.text.OATextView) bindings[6]
                , (oneapp.design.widgets.text.OATextView) bindings[7]
                , (oneapp.design.widgets.text.OATextView) bindings[4]
                , (oneapp.design.widgets.text.OATextView) bindings[5]
                , (oneapp.design.widgets.text.OATextView) bindings[1]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[12]
        );
        // clears the tags mapBindings read from the bound views and the root layout, before the
        // root is tagged with this binding.
        this.consumptionLabel.setTag(null);
        this.consumptionValue.setTag(null);
        this.consumptionPrimary.setTag(null);
        this.consumptionSecondary.setTag(null);
        this.contentGroup.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.modeDescription.setTag(null);
        this.modeLabel.setTag(null);
        this.modeValue.setTag(null);
        setRootTag(root);
        // schedules the first pass with only the full-refresh bit, which is enough for every view
        // to be written once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // assigns rather than ORs: 0x20 is part of every mask executeBindings tests, so on
                // its own it forces all views to be rewritten.
                mDirtyFlags = 0x20L;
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
        // 66 is the only id this binding accepts and it routes to setViewModel, so a value of
        // another type throws ClassCastException; any other id returns false and leaves the
        // binding unchanged.
        if (66 == variableId) {
            setViewModel((oneapp.app.ui.privorio.welvivia.list.items.ModeDescriptionHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable oneapp.app.ui.privorio.welvivia.list.items.ModeDescriptionHolder ViewModel) {
        // only the dirty bit is guarded by the lock. 0x10 is part of every value mask, so a new
        // holder re-reads all four observables and moves their listener registrations to it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 the mode description object, 1
        // getLabel, 2 getTitle, 3 getDetails; an unknown slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeModeDescriptionObservable((ObservableFieldKt<ModeDescriptionHolder.ModeDescription>) object, fieldId);
            case 1 :
                return onChangeModeValueObservable((ObservableFieldKt<String>) object, fieldId);
            case 2 :
                return onChangeConsumptionValueObservable((ObservableFieldKt<String>) object, fieldId);
            case 3 :
                return onChangeModeDescriptionTextObservable((ObservableFieldKt<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModeDescriptionObservable(ObservableFieldKt<ModeDescriptionHolder.ModeDescription> ModeDescriptionObservable, int fieldId) {
        // fieldId 0 is a change of the whole observable value and returns true so a rebind is
        // requested; other field ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModeValueObservable(ObservableFieldKt<String> ModeValueObservable, int fieldId) {
        // same rule as slot 0; 0x2 is read only by the getLabel block that feeds modeValue.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConsumptionValueObservable(ObservableFieldKt<String> ConsumptionValueObservable, int fieldId) {
        // same rule; 0x4 is read only by the getTitle block that feeds consumptionValue.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModeDescriptionTextObservable(ObservableFieldKt<String> ModeDescriptionTextObservable, int fieldId) {
        // same rule; 0x8 is read only by the getDetails block that feeds modeDescription.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // the bits are copied and cleared in one locked step, so a change arriving while views
            // are being written sets mDirtyFlags again and is kept for the next pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // locals start at 0 or null, so a null holder or null observable ends in null texts, and
        // the 0x31 block turns a missing description into GONE.
        int modeDescriptionVISIBLEViewGONE = 0;
        ModeDescriptionHolder viewModel = mViewModel;
        int consumptionLabelRes = 0;
        int modeLabelRes = 0;
        String viewModelConsumptionValueGet = null;
        String viewModelModeValueGet = null;
        String viewModelModeDescriptionTextGet = null;
        String viewModelModeDescriptionGetLabel = null;
        String viewModelModeDescriptionGetDetails = null;

        // the label resource ids never change, so they are read only on a full refresh.
        if ((dirtyFlags & 0x20L) != 0) {
            consumptionLabelRes = StringResourceIds.calmelio_consumption_label;
            modeLabelRes = StringResourceIds.calmelio_mode_label;
        }
        // 0x3f is the union of all six bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 = full refresh 0x20 | view model 0x10 | mode description 0x1. e.g. when only
            // the getTitle observable fired, flags are 0x4 and 0x4 & 0x31 is 0, so this block and
            // the group and text writes below it are skipped.
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableFieldKt<ModeDescriptionHolder.ModeDescription> viewModelModeDescription = null;
                ModeDescriptionHolder.ModeDescription viewModelModeDescriptionGet = null;

                if (viewModel != null) {
                    viewModelModeDescription = viewModel.getModeDescription();
                }
                // registers even when the value is null, which drops the listener left on a
                // previous holder's observable, so an old holder can no longer mark this binding
                // dirty.
                updateRegistration(0, viewModelModeDescription);

                if (viewModelModeDescription != null) {
                    viewModelModeDescriptionGet = viewModelModeDescription.get();
                }

                if (viewModelModeDescriptionGet != null) {
                    viewModelModeDescriptionGetLabel = viewModelModeDescriptionGet.getLabel();
                    viewModelModeDescriptionGetDetails = viewModelModeDescriptionGet.getDetails();
                }
                boolean viewModelModeDescriptionGetNotNull = (viewModelModeDescriptionGet) != (null);

                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelModeDescriptionGetNotNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // the content group is VISIBLE only when the observable holds a non-null
                // ModeDescription, whose label and details then fill consumptionPrimary and
                // consumptionSecondary.
                modeDescriptionVISIBLEViewGONE = ((viewModelModeDescriptionGetNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x32 = refresh | holder | slot 1; the string from getLabel goes to modeValue.
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableFieldKt<String> viewModelModeValue = null;

                if (viewModel != null) {
                    viewModelModeValue = viewModel.getLabel();
                }
                updateRegistration(1, viewModelModeValue);

                if (viewModelModeValue != null) {
                    viewModelModeValueGet = viewModelModeValue.get();
                }
            }
            // 0x34 = refresh | holder | slot 2; the string from getTitle goes to consumptionValue.
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableFieldKt<String> viewModelConsumptionValue = null;

                if (viewModel != null) {
                    viewModelConsumptionValue = viewModel.getTitle();
                }
                updateRegistration(2, viewModelConsumptionValue);

                if (viewModelConsumptionValue != null) {
                    viewModelConsumptionValueGet = viewModelConsumptionValue.get();
                }
            }
            // 0x38 = refresh | holder | slot 3; the string from getDetails goes to
            // modeDescription.
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableFieldKt<String> viewModelModeDescriptionText = null;

                if (viewModel != null) {
                    viewModelModeDescriptionText = viewModel.getDetails();
                }
                updateRegistration(3, viewModelModeDescriptionText);

                if (viewModelModeDescriptionText != null) {
                    viewModelModeDescriptionTextGet = viewModelModeDescriptionText.get();
                }
            }
        }
        // each view is written under the same mask that computed its value, so no view is ever set
        // from a default left by a skipped block.
        if ((dirtyFlags & 0x31L) != 0) {
            this.contentGroup.setVisibility(modeDescriptionVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.consumptionPrimary, viewModelModeDescriptionGetLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.consumptionSecondary, viewModelModeDescriptionGetDetails);
        }
        if ((dirtyFlags & 0x20L) != 0) {
                // this adapter takes a string resource id rather than a string.
                TextBindingAdapters.setTextViewText(this.consumptionLabel, consumptionLabelRes);
                TextBindingAdapters.setTextViewText(this.modeLabel, modeLabelRes);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.consumptionValue, viewModelConsumptionValueGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.modeValue, viewModelModeValueGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.modeDescription, viewModelModeDescriptionTextGet);
        }
    }
}
