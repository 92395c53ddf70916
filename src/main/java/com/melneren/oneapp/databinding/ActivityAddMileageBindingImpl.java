/*
 * Connects an add-mileage screen to an AddMileageViewModel through Android data binding. The
 * odometer text field is two-way bound to the view model's odometerInput, the field's error text
 * follows errorMessage, and a button click calls submitOdometer. Each pending change is a bit in
 * mDirtyFlags: setViewModel, invalidateAll and the observable-field callbacks set bits, and
 * executeBindings reads and clears them in one step, then writes only the affected values to the
 * views. The constructor must end with invalidateAll, because the click listener and text watcher
 * are attached only on a pass that sees the 0x8 bit.
 */
package com.melneren.oneapp.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ClickHandler;
import resources.BR;
import app.resources.ViewIds;

public class ActivityAddMileageBindingImpl extends ActivityAddMileageBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Maps layout view ids to slots in the array that mapBindings fills. Slots 0 to 2 are read
        // by the constructor but are not listed here.
        sViewsWithIds.put(ViewIds.ssa_settings_appbar, 3);
        sViewsWithIds.put(ViewIds.add_mileage_tool_bar, 4);
        sViewsWithIds.put(ViewIds.add_mileage_txt, 5);
        sViewsWithIds.put(ViewIds.textLastRecordedMielage, 6);
        sViewsWithIds.put(ViewIds.enter_odometer_text_layout, 7);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Reverse half of the two-way binding. It is attached by setTextWatcher in executeBindings and
     * runs on each text change, copying the edit text's current text into odometerInput. The text
     * is dropped when the view model or its field is null.
     */
    private androidx.databinding.InverseBindingListener inputEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.odometerInput.get()
            //         is viewModel.odometerInput.set(((java.lang.String) callbackArg_0))
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEditText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.odometerInput
            androidx.databinding.ObservableField<java.lang.String> viewModelOdometerInput = null;
            // viewModel
            com.melneren.oneapp.ui.scheduledmaint.maintenancetimeline.AddMileageViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelOdometerInput = viewModel.getOdometerInput();

                if (viewModelOdometerInput != null) {
                    // read viewModel.odometerInput.set(((java.lang.String) callbackArg_0))
                    viewModelOdometerInput.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    public ActivityAddMileageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Allocates 8 slots, indices 0 to 7, which matches the highest index the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAddMileageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 2 is the number of observable local fields: id 0 is errorMessage and id 1 is
        // odometerInput, the ids used by updateRegistration and onFieldChange. The slot order must
        // match the base class's parameter order.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.button.setTag(null);
        this.inputEditText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // Sets the 0x8 bit and requests a rebind, so the first executeBindings attaches the
        // listeners and reads both fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, yet nothing is lost: 0x8 & 0xd = 0x8 and 0x8 & 0xe =
                // 0x8, so every branch of executeBindings runs.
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
        // Only the viewModel id is accepted. Any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.melneren.oneapp.ui.scheduledmaint.maintenancetimeline.AddMileageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melneren.oneapp.ui.scheduledmaint.maintenancetimeline.AddMileageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of both masks (0x4 & 0xd and 0x4 & 0xe are nonzero), so both fields are
            // re-read from the new view model and their listeners are re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers match the updateRegistration ids in executeBindings. A true result
        // tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelErrorMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelOdometerInput((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelErrorMessage, int fieldId) {
        // ObservableField.set reports its change as BR._all, so only whole-value changes mark the
        // field dirty. Any other property id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Selects only the errorMessage branch: 0x1 & 0xd = 0x1, while 0x1 & 0xe = 0.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOdometerInput(androidx.databinding.ObservableField<java.lang.String> ViewModelOdometerInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Selects only the odometer branch: 0x2 & 0xe = 0x2, while 0x2 & 0xd = 0.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.melneren.oneapp.ui.scheduledmaint.maintenancetimeline.AddMileageViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model, a click does nothing.
        if (viewModelJavaLangObjectNull) {





            viewModel.submitOdometer();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so a change that arrives
        // during this pass sets new bits and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        com.melneren.oneapp.ui.scheduledmaint.maintenancetimeline.AddMileageViewModel viewModel = mViewModel;
        // viewModel.errorMessage.get()
        java.lang.String viewModelErrorMessageGet = null;
        // viewModel.odometerInput
        androidx.databinding.ObservableField<java.lang.String> viewModelOdometerInput = null;
        // viewModel.errorMessage
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorMessage = null;
        // viewModel.odometerInput.get()
        java.lang.String viewModelOdometerInputGet = null;

        // 0xf covers all four flag bits, so with none set nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8: errorMessage is re-read when it changed, when the view model
            // was replaced, or on full invalidation.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorMessage
                        viewModelErrorMessage = viewModel.getErrorMessage();
                    }
                    // Points the listener for local field 0 at the current errorMessage object, or
                    // clears it when that is null. A replaced view model's old field then stops
                    // triggering rebinds.
                    updateRegistration(0, viewModelErrorMessage);

                    if (viewModelErrorMessage != null) {
                        // read viewModel.errorMessage.get()
                        viewModelErrorMessageGet = viewModelErrorMessage.get();
                    }
            }
            // 0xe is 0x2 | 0x4 | 0x8, the same three causes applied to odometerInput.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.odometerInput
                        viewModelOdometerInput = viewModel.getOdometerInput();
                    }
                    updateRegistration(1, viewModelOdometerInput);

                    if (viewModelOdometerInput != null) {
                        // read viewModel.odometerInput.get()
                        viewModelOdometerInputGet = viewModelOdometerInput.get();
                    }
            }
        }
        // Only full invalidation attaches the click listener and the text watcher. Setting a new
        // view model or changing a field does not attach them again.
        if ((dirtyFlags & 0x8L) != 0) {

            this.button.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // With a null view model or field, this writes null to the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEditText, viewModelOdometerInputGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null message clears any error currently shown on the field.
            this.inputEditText.setError(viewModelErrorMessageGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.errorMessage
        flag 1 (0x2L): viewModel.odometerInput
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
