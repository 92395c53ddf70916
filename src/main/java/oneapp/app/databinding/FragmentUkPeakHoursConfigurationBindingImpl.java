/*
 * Keeps a peak-hours settings screen in step with an IUkPeakHoursConfigurationVM. Each observable
 * field of the view model is registered under a numbered slot, and a change there sets one bit in
 * mDirtyFlags. executeBindings later reads only the flagged values and pushes them into the views.
 * Bits 0x1 to 0x800 stand for slots 0 to 11, 0x1000 for a newly set view model and 0x2000 for a
 * full refresh; every mask tested in executeBindings includes 0x3000, so those two bits rerun it.
 * User input flows the other way: the two switches and the save button report through numbered
 * listener objects into the callback methods, which forward to whatever view model is current at
 * that moment.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding2.ButtonContainerBindings;
import app.binding2.SwitchButtonBindings;
import app.binding4.TextBindingAdapters;
import app.resources3.StringResourceIds;

import listeners.CheckedChangeListener;
import listeners.ClickListener;

import oneapp.app.ui.privorio.peakhours.IUkPeakHoursConfigurationVM;
import oneapp.utils.bases.binding.ObservableFieldKt;

/**
 * Implements both callback interfaces so the CheckedChangeListener and ClickListener objects built
 * in the constructor can call back into this binding, each tagged with the source id it was
 * created with.
 */
public class FragmentUkPeakHoursConfigurationBindingImpl extends FragmentUkPeakHoursConfigurationBinding implements CheckedChangeListener.CheckedChangeCallback, ClickListener.ClickCallback {

    /**
     * Both tables are null: mapBindings gets no included-layout table and no id-to-index table for
     * this layout, so every view comes from the binding indices alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView11;
    @NonNull
    private final oneapp.design.widgets.text.OATextView mboundView14;
    @NonNull
    private final oneapp.design.widgets.text.OATextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView5;
    @NonNull
    private final oneapp.design.widgets.text.OATextView mboundView8;
    @NonNull
    private final oneapp.design.widgets.text.OATextView mboundView9;
    // listeners
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback34;
    /**
     * Click listener with source id 3, handed to buttonContainer as the save action; handleClick
     * does not look at the id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    /**
     * Source id 1, attached to chargerSwitch in the constant block of executeBindings and
     * dispatched to onPeakToggle1Changed.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback33;

    /**
     * mapBindings walks the view tree under root and fills an array of 16 views indexed by their
     * binding index; the private constructor then casts each index to its widget type.
     */
    public FragmentUkPeakHoursConfigurationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentUkPeakHoursConfigurationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observable slots, the same 0 to 11 range that updateRegistration and
        // onFieldChange use; the cast entries must follow the base constructor's parameter order,
        // e.g. index 2 becomes disclaimerText and index 15 buttonContainer.
        super(bindingComponent, root, 12
            , (oneapp.design.widgets.text.OATextView) bindings[2]
            , (oneapp.design.widgets.checkable.OASwitchButton) bindings[4]
            , (oneapp.design.widgets.button.OADateTimePickerListButton) bindings[7]
            , (oneapp.design.widgets.button.OADateTimePickerListButton) bindings[6]
            , (oneapp.design.widgets.checkable.OASwitchButton) bindings[10]
            , (oneapp.design.widgets.button.OADateTimePickerListButton) bindings[13]
            , (oneapp.design.widgets.button.OADateTimePickerListButton) bindings[12]
            , (oneapp.design.widgets.button.OAButtonContainer) bindings[15]
            , (oneapp.design.widgets.text.OATextView) bindings[1]
            );
        // Clearing the tags removes the binding markers the layout put on each view once the views
        // have been mapped.
        this.disclaimerText.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (oneapp.design.widgets.text.OATextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView3 = (oneapp.design.widgets.text.OATextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (oneapp.design.widgets.text.OATextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (oneapp.design.widgets.text.OATextView) bindings[9];
        this.mboundView9.setTag(null);
        this.chargerSwitch.setTag(null);
        this.finishTimeButton.setTag(null);
        this.howItWorksButton.setTag(null);
        this.tormeVikSwitch.setTag(null);
        this.departureTimeButton.setTag(null);
        this.tormeVikButton.setTag(null);
        this.buttonContainer.setTag(null);
        this.stateOfChargeText.setTag(null);
        // Tags the root view with this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback34 = new CheckedChangeListener(this, 2);
        // The number given to each listener is the sourceId it reports back: ids 1 and 2 select
        // the switch branches of _internalCallbackOnCheckedChanged, and 3 is the save click.
        mCallback35 = new ClickListener(this, 3);
        mCallback33 = new CheckedChangeListener(this, 1);
        // Sets 0x2000 and requests a rebind, so the first executeBindings pass also applies the
        // constant texts, the switch listeners and the picker button setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: 0x2000 alone is enough, because every mask in
                // executeBindings contains it; for example 0x2000 & 0x3001 is non-zero, so
                // peakTime2 is read again.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including the 0x1000 view model bit and the 0x2000
            // refresh bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 66 is the id of the viewModel binding variable
        if (66 == variableId) {
            setViewModel((IUkPeakHoursConfigurationVM) variable);
        }
        else {
            // An id other than 66 leaves the binding untouched and reports false, so the caller
            // learns that the variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable IUkPeakHoursConfigurationVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1000 makes every view-model block in executeBindings rerun and re-register its
            // observables, but it leaves the 0x2000 constant block alone.
            mDirtyFlags |= 0x1000L;
        }
        // Tells observers of this binding that the viewModel property changed, using the same id
        // 66 as setVariable.
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration, and each slot n sets the
        // dirty bit 1 << n, e.g. slot 5 (isLoading) sets 0x20. Returning true asks the base class
        // to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPeakTime2Enabled((ObservableFieldKt<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelErrorMessage2ResId((ObservableFieldKt<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelErrorMessage1ResId((ObservableFieldKt<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelEndTime2Label((ObservableFieldKt<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelEndTime1Label((ObservableFieldKt<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsLoading((ObservableFieldKt<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelStartTime2Label((ObservableFieldKt<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelPeakTime1Enabled((ObservableFieldKt<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelStartTime1Label((ObservableFieldKt<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelErrorMessage2Visible((ObservableFieldKt<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelErrorMessage1Visible((ObservableFieldKt<java.lang.Boolean>) object, fieldId);
            case 11 :
                // Slot 11 registers the same isPeakTime1ToggleEnabled observable as slot 7 but
                // sets 0x800, which drives chargerSwitch, while 0x80 drives the visibility of
                // mboundView5.
                return onChangeViewModelPeakTime1Enabled1((ObservableFieldKt<java.lang.Boolean>) object, fieldId);
        }
        // An unknown slot is ignored and schedules no rebind.
        return false;
    }
    /**
     * Slot 0 sets 0x1, so peakTime2 is read again for the visibility of mboundView11 and the
     * checked state of tormeVikSwitch.
     */
    private boolean onChangeViewModelPeakTime2Enabled(ObservableFieldKt<java.lang.Boolean> ViewModelPeakTime2Enabled, int fieldId) {
        // Only fieldId 0, the notice that the whole value changed, marks the bit; any other
        // property id returns false. The same rule holds in every slot method below.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1 sets 0x2, so the second error text resource is read again for mboundView14.
     */
    private boolean onChangeViewModelErrorMessage2ResId(ObservableFieldKt<java.lang.Integer> ViewModelErrorMessage2ResId, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2 sets 0x4, so the first error text resource is read again for mboundView8.
     */
    private boolean onChangeViewModelErrorMessage1ResId(ObservableFieldKt<java.lang.Integer> ViewModelErrorMessage1ResId, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3 sets 0x8, so only the time text of departureTimeButton is refreshed.
     */
    private boolean onChangeViewModelEndTime2Label(ObservableFieldKt<java.lang.String> ViewModelEndTime2Label, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4 sets 0x10, so only the time text of finishTimeButton is refreshed.
     */
    private boolean onChangeViewModelEndTime1Label(ObservableFieldKt<java.lang.String> ViewModelEndTime1Label, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 5 sets 0x20, so the loading state is handed to buttonContainer again.
     */
    private boolean onChangeViewModelIsLoading(ObservableFieldKt<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 6 sets 0x40, so only the time text of tormeVikButton is refreshed.
     */
    private boolean onChangeViewModelStartTime2Label(ObservableFieldKt<java.lang.String> ViewModelStartTime2Label, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 7 sets 0x80, which updates only the visibility of mboundView5.
     */
    private boolean onChangeViewModelPeakTime1Enabled(ObservableFieldKt<java.lang.Boolean> ViewModelPeakTime1Enabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 8 sets 0x100, so only the time text of howItWorksButton is refreshed.
     */
    private boolean onChangeViewModelStartTime1Label(ObservableFieldKt<java.lang.String> ViewModelStartTime1Label, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 9 sets 0x200, which updates only the visibility of mboundView14.
     */
    private boolean onChangeViewModelErrorMessage2Visible(ObservableFieldKt<java.lang.Boolean> ViewModelErrorMessage2Visible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 10 sets 0x400, which updates only the visibility of mboundView8.
     */
    private boolean onChangeViewModelErrorMessage1Visible(ObservableFieldKt<java.lang.Boolean> ViewModelErrorMessage1Visible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 11 sets 0x800, which updates only the checked state of chargerSwitch.
     */
    private boolean onChangeViewModelPeakTime1Enabled1(ObservableFieldKt<java.lang.Boolean> ViewModelPeakTime1Enabled1, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives while the views are
        // being updated then sets fresh bits and leads to another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every block below works with the same view model even if
        // setViewModel runs during the pass.
        IUkPeakHoursConfigurationVM viewModel = mViewModel;
        // These defaults stand when a block is skipped or there is no view model: false, 0 or
        // null. Each value is computed and applied under the same mask, so a default from a
        // skipped block never reaches a view.
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPeakTime2EnabledGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelErrorMessage2VisibleGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelErrorMessage1VisibleGet = false;
        java.lang.String viewModelStartTime1LabelGet = null;
        java.lang.String viewModelEndTime2LabelGet = null;
        oneapp.design.widgets.button.OADateTimePickerListButton.OADateTimePickerListButtonCallback viewModelEndTime2Button = null;
        java.lang.String viewModelStartTime2LabelGet = null;
        boolean viewModelPeakTime1EnabledGet1 = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelErrorMessage2ResIdGet = 0;
        java.lang.Boolean viewModelIsLoadingGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelPeakTime2EnabledGetViewVISIBLEViewGONE = 0;
        oneapp.design.widgets.button.OADateTimePickerListButton.OADateTimePickerListButtonCallback viewModelEndTime1Button = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelErrorMessage1ResIdGet = 0;
        boolean viewModelPeakTime1EnabledGet = false;
        oneapp.design.widgets.button.OADateTimePickerListButton.OADateTimePickerListButtonCallback viewModelStartTime2Button = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelErrorMessage2VisibleGetViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelPeakTime1EnabledGetViewVISIBLEViewGONE = 0;
        java.lang.String viewModelEndTime1LabelGet = null;
        oneapp.design.widgets.button.OADateTimePickerListButton.OADateTimePickerListButtonCallback viewModelStartTime1Button = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelErrorMessage1VisibleGetViewVISIBLEViewGONE = 0;

        // 0x3fff is the union of bits 0x1 through 0x2000; if none of them is set, no view model
        // value is read at all.
        if ((dirtyFlags & 0x3fffL) != 0) {


                // Each mask pairs one slot bit with 0x3000, e.g. 0x3001 = slot 0 | new view model
                // | full refresh. A value is therefore read again when its own observable fires,
                // when the view model is replaced, or after invalidateAll.
                if ((dirtyFlags & 0x3001L) != 0) {
                        // read viewModel.peakTime2Enabled
                        ObservableFieldKt<java.lang.Boolean> viewModelPeakTime2Enabled = null;
                    if (viewModel != null) {
                        viewModelPeakTime2Enabled = viewModel.isPeakTime2ToggleEnabled();
                    }
                    // Moves the slot 0 listener onto the current observable, which also drops the
                    // listener left on a previous view model's field; with null it only
                    // unregisters.
                    updateRegistration(0, viewModelPeakTime2Enabled);


                    // read viewModel.peakTime2Enabled.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPeakTime2EnabledGet = ViewDataBinding.safeUnbox(viewModelPeakTime2Enabled != null ? viewModelPeakTime2Enabled.get() : null);
                if((dirtyFlags & 0x3001L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelPeakTime2EnabledGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read ViewModel.peakTime2Enabled.get() ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPeakTime2EnabledGetViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelPeakTime2EnabledGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // safeUnbox turns a null resource id into 0, so with no view model or an empty
                // field the text adapter receives 0.
                if ((dirtyFlags & 0x3002L) != 0) {
                        // read viewModel.errorMessage2ResId
                        ObservableFieldKt<java.lang.Integer> viewModelErrorMessage2ResId = null;
                    if (viewModel != null) {
                        viewModelErrorMessage2ResId = viewModel.getErrorMessage2ResId();
                    }
                    updateRegistration(1, viewModelErrorMessage2ResId);


                    // read viewModel.errorMessage2ResId.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelErrorMessage2ResIdGet = ViewDataBinding.safeUnbox(viewModelErrorMessage2ResId != null ? viewModelErrorMessage2ResId.get() : null);
                }
                if ((dirtyFlags & 0x3004L) != 0) {
                        // read viewModel.errorMessage1ResId
                        ObservableFieldKt<java.lang.Integer> viewModelErrorMessage1ResId = null;
                    if (viewModel != null) {
                        viewModelErrorMessage1ResId = viewModel.getErrorMessage1ResId();
                    }
                    updateRegistration(2, viewModelErrorMessage1ResId);


                    // read viewModel.errorMessage1ResId.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelErrorMessage1ResIdGet = ViewDataBinding.safeUnbox(viewModelErrorMessage1ResId != null ? viewModelErrorMessage1ResId.get() : null);
                }
                if ((dirtyFlags & 0x3008L) != 0) {
                        // read viewModel.endTime2Label
                        ObservableFieldKt<java.lang.String> viewModelEndTime2Label = null;
                    if (viewModel != null) {
                        viewModelEndTime2Label = viewModel.getEndTime2Label();
                    }
                    updateRegistration(3, viewModelEndTime2Label);


                    // Labels are not unboxed: with no view model or no field the value stays null,
                    // and setTimeText is then called with null.
                    if (viewModelEndTime2Label != null) {
                        // read viewModel.endTime2Label.get()
                        viewModelEndTime2LabelGet = viewModelEndTime2Label.get();
                    }
                }
                if ((dirtyFlags & 0x3010L) != 0) {
                        // read viewModel.endTime1Label
                        ObservableFieldKt<java.lang.String> viewModelEndTime1Label = null;
                    if (viewModel != null) {
                        viewModelEndTime1Label = viewModel.getEndTime1Label();
                    }
                    updateRegistration(4, viewModelEndTime1Label);


                    if (viewModelEndTime1Label != null) {
                        // read viewModel.endTime1Label.get()
                        viewModelEndTime1LabelGet = viewModelEndTime1Label.get();
                    }
                }
                // The four picker callbacks are plain getters with no registration, so they are
                // refreshed only on 0x1000 or 0x2000 and never when a view model field changes.
                if ((dirtyFlags & 0x3000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.endTime2Button
                        viewModelEndTime2Button = viewModel.getEndTime2Button();
                        // read viewModel.startTime1Button
                        viewModelStartTime1Button = viewModel.getStartTime1Button();
                        // read viewModel.endTime1Button
                        viewModelEndTime1Button = viewModel.getEndTime1Button();
                        // read viewModel.startTime2Button
                        viewModelStartTime2Button = viewModel.getStartTime2Button();
                    }
                }
                // isLoading stays a boxed Boolean, so it can reach the button container adapter as
                // null.
                if ((dirtyFlags & 0x3020L) != 0) {
                        // read viewModel.isLoading
                        ObservableFieldKt<java.lang.Boolean> viewModelIsLoading = null;
                    if (viewModel != null) {
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    updateRegistration(5, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.get()
                        viewModelIsLoadingGet = viewModelIsLoading.get();
                    }
                }
                if ((dirtyFlags & 0x3040L) != 0) {
                        // read viewModel.startTime2Label
                        ObservableFieldKt<java.lang.String> viewModelStartTime2Label = null;
                    if (viewModel != null) {
                        viewModelStartTime2Label = viewModel.getStartTime2Label();
                    }
                    updateRegistration(6, viewModelStartTime2Label);


                    if (viewModelStartTime2Label != null) {
                        // read viewModel.startTime2Label.get()
                        viewModelStartTime2LabelGet = viewModelStartTime2Label.get();
                    }
                }
                // Slot 7 reads the same toggle as slot 11 further down; this copy feeds only the
                // GONE or VISIBLE value for mboundView5.
                if ((dirtyFlags & 0x3080L) != 0) {
                        // read viewModel.peakTime1Enabled
                        ObservableFieldKt<java.lang.Boolean> viewModelPeakTime1Enabled = null;
                    if (viewModel != null) {
                        viewModelPeakTime1Enabled = viewModel.isPeakTime1ToggleEnabled();
                    }
                    updateRegistration(7, viewModelPeakTime1Enabled);


                    // read viewModel.peakTime1Enabled.get()
                    viewModelPeakTime1EnabledGet = ViewDataBinding.safeUnbox(viewModelPeakTime1Enabled != null ? viewModelPeakTime1Enabled.get() : null);
                if((dirtyFlags & 0x3080L) != 0) {
                    if(viewModelPeakTime1EnabledGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read ViewModel.peakTime1Enabled.get() ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPeakTime1EnabledGetViewVISIBLEViewGONE = ((viewModelPeakTime1EnabledGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x3100L) != 0) {
                        // read viewModel.startTime1Label
                        ObservableFieldKt<java.lang.String> viewModelStartTime1Label = null;
                    if (viewModel != null) {
                        viewModelStartTime1Label = viewModel.getStartTime1Label();
                    }
                    updateRegistration(8, viewModelStartTime1Label);


                    if (viewModelStartTime1Label != null) {
                        // read viewModel.startTime1Label.get()
                        viewModelStartTime1LabelGet = viewModelStartTime1Label.get();
                    }
                }
                if ((dirtyFlags & 0x3200L) != 0) {
                        // read viewModel.errorMessage2Visible
                        ObservableFieldKt<java.lang.Boolean> viewModelErrorMessage2Visible = null;
                    if (viewModel != null) {
                        viewModelErrorMessage2Visible = viewModel.isErrorMessage2Visible();
                    }
                    updateRegistration(9, viewModelErrorMessage2Visible);


                    // read viewModel.errorMessage2Visible.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelErrorMessage2VisibleGet = ViewDataBinding.safeUnbox(viewModelErrorMessage2Visible != null ? viewModelErrorMessage2Visible.get() : null);
                if((dirtyFlags & 0x3200L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelErrorMessage2VisibleGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read ViewModel.errorMessage2Visible.get() ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelErrorMessage2VisibleGetViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelErrorMessage2VisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x3400L) != 0) {
                        // read viewModel.errorMessage1Visible
                        ObservableFieldKt<java.lang.Boolean> viewModelErrorMessage1Visible = null;
                    if (viewModel != null) {
                        viewModelErrorMessage1Visible = viewModel.isErrorMessage1Visible();
                    }
                    updateRegistration(10, viewModelErrorMessage1Visible);


                    // read viewModel.errorMessage1Visible.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelErrorMessage1VisibleGet = ViewDataBinding.safeUnbox(viewModelErrorMessage1Visible != null ? viewModelErrorMessage1Visible.get() : null);
                if((dirtyFlags & 0x3400L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelErrorMessage1VisibleGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read ViewModel.errorMessage1Visible.get() ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelErrorMessage1VisibleGetViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelErrorMessage1VisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Second registration of isPeakTime1ToggleEnabled, under slot 11; its unboxed
                // value feeds only chargerSwitch.setChecked.
                if ((dirtyFlags & 0x3800L) != 0) {
                        // read viewModel.peakTime1Enabled
                        ObservableFieldKt<java.lang.Boolean> viewModelPeakTime1Enabled1 = null;
                    if (viewModel != null) {
                        viewModelPeakTime1Enabled1 = viewModel.isPeakTime1ToggleEnabled();
                    }
                    updateRegistration(11, viewModelPeakTime1Enabled1);


                    // read viewModel.peakTime1Enabled.get()
                    viewModelPeakTime1EnabledGet1 = ViewDataBinding.safeUnbox(viewModelPeakTime1Enabled1 != null ? viewModelPeakTime1Enabled1.get() : null);
                }
        }
        // The constant block runs only when 0x2000 is set, which only invalidateAll does;
        // setViewModel and field changes leave these texts and listeners as they were.
        if ((dirtyFlags & 0x2000L) != 0) {

            TextBindingAdapters.setTextViewText(this.disclaimerText, StringResourceIds.calmelio_uk_off_peak_charging_description);
            TextBindingAdapters.setTextViewText(this.mboundView3, StringResourceIds.calmelio_peak_time_1);
            TextBindingAdapters.setTextViewText(this.mboundView9, StringResourceIds.calmelio_peak_time_2);
            // chargerSwitch gets mCallback33 (source id 1) and tormeVikSwitch gets mCallback34
            // (source id 2), matching the two cases in _internalCallbackOnCheckedChanged.
            SwitchButtonBindings.bindOnCheckedChanged(this.chargerSwitch, this.mCallback33);
            this.finishTimeButton.setText(StringResourceIds.calmelio_peak_time_end_time);
            this.finishTimeButton.setShowDateCTA(false);
            // howItWorksButton and finishTimeButton take the start and end labels of the first
            // peak time; tormeVikButton and departureTimeButton take those of the second. The
            // callbacks and time texts set further down follow the same pairing.
            this.howItWorksButton.setText(StringResourceIds.calmelio_peak_time_start_time);
            this.howItWorksButton.setShowDateCTA(false);
            SwitchButtonBindings.bindOnCheckedChanged(this.tormeVikSwitch, this.mCallback34);
            this.departureTimeButton.setText(StringResourceIds.calmelio_peak_time_end_time);
            this.departureTimeButton.setShowDateCTA(false);
            this.tormeVikButton.setText(StringResourceIds.calmelio_peak_time_start_time);
            this.tormeVikButton.setShowDateCTA(false);
            this.buttonContainer.setNeedDefaultPadding(true);
            this.buttonContainer.setWithShadow(true);
            TextBindingAdapters.setTextViewText(this.stateOfChargeText, StringResourceIds.calmelio_uk_off_peak_charging_title);
        }
        // mboundView8 is the first error line: its visibility comes from slot 10 here and its text
        // from slot 2 below. errorMessage1Visible false or null makes it GONE.
        if ((dirtyFlags & 0x3400L) != 0) {

            this.mboundView8.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelErrorMessage1VisibleGetViewVISIBLEViewGONE);
        }
        // mboundView14 is the second error line: its text comes from slot 1 here and its
        // visibility from slot 9 just below.
        if ((dirtyFlags & 0x3002L) != 0) {

            TextBindingAdapters.setTextViewText(this.mboundView14, androidxDatabindingViewDataBindingSafeUnboxViewModelErrorMessage2ResIdGet);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            this.mboundView14.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelErrorMessage2VisibleGetViewVISIBLEViewGONE);
        }
        // mboundView5 follows peakTime1Enabled through slot 7: true shows it, and false or null
        // makes it GONE so it takes no layout space.
        if ((dirtyFlags & 0x3080L) != 0) {

            this.mboundView5.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelPeakTime1EnabledGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            TextBindingAdapters.setTextViewText(this.mboundView8, androidxDatabindingViewDataBindingSafeUnboxViewModelErrorMessage1ResIdGet);
        }
        // One peakTime2 value drives both mboundView11 and tormeVikSwitch; a null field unboxes to
        // false, which hides mboundView11 and unchecks the switch.
        if ((dirtyFlags & 0x3001L) != 0) {

            this.mboundView11.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelPeakTime2EnabledGetViewVISIBLEViewGONE);
            this.tormeVikSwitch.setChecked(androidxDatabindingViewDataBindingSafeUnboxViewModelPeakTime2EnabledGet);
        }
        // chargerSwitch follows slot 11: when only 0x800 is dirty, the switch updates and the
        // visibility of mboundView5 does not.
        if ((dirtyFlags & 0x3800L) != 0) {

            this.chargerSwitch.setChecked(viewModelPeakTime1EnabledGet1);
        }
        // Runs after a view model change or a full refresh, so the pickers point at the callbacks
        // of the view model that is current.
        if ((dirtyFlags & 0x3000L) != 0) {

            this.finishTimeButton.setCallback(viewModelEndTime1Button);
            this.howItWorksButton.setCallback(viewModelStartTime1Button);
            this.departureTimeButton.setCallback(viewModelEndTime2Button);
            this.tormeVikButton.setCallback(viewModelStartTime2Button);
        }
        // Each time text is applied on its own, so a change to startTime1Label (0x100) touches
        // only howItWorksButton.
        if ((dirtyFlags & 0x3100L) != 0) {

            this.howItWorksButton.setTimeText(viewModelStartTime1LabelGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            this.tormeVikButton.setTimeText(viewModelStartTime2LabelGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            this.finishTimeButton.setTimeText(viewModelEndTime1LabelGet);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            this.departureTimeButton.setTimeText(viewModelEndTime2LabelGet);
        }
        // Rebuilt when isLoading changes or on 0x3000; it passes the save string, mCallback35 as
        // the click action and the current loading value, which may be null.
        if ((dirtyFlags & 0x3020L) != 0) {

            ButtonContainerBindings.bindTextResources(this.buttonContainer, StringResourceIds.general_save, null, 1, this.mCallback35, null, viewModelIsLoadingGet, null, null, null, null, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // sourceId is the number each CheckedChangeListener got in the constructor; an unknown id
        // does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                IUkPeakHoursConfigurationVM viewModel = mViewModel;



                // The view model is read once, so the null check and the call use the same
                // instance; when there is no view model the toggle event is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Passes the switch and its new checked state on unchanged.
                    viewModel.onPeakToggle1Changed(callbackArg_0, callbackArg_1);
                }
                break;
            }
            // Source id 2 is mCallback34, which is bound to tormeVikSwitch.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                IUkPeakHoursConfigurationVM viewModel = mViewModel;



                // Same pattern as case 1: one read of mViewModel, and nothing happens when it is
                // null.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Passes the switch and its new checked state on unchanged.
                    viewModel.onPeakToggle2Changed(callbackArg_0, callbackArg_1);
                }
                break;
            }
        }
    }
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        IUkPeakHoursConfigurationVM viewModel = mViewModel;



        // sourceId is not checked, so any click delivered here saves; the constructor creates only
        // one ClickListener, mCallback35 with id 3.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // When no view model is set, the click is ignored.
            viewModel.onSaveClicked();
        }
    }
}
