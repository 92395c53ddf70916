/*
 * Ties the schedule-maintenance mileage form to its ScheduleMaintenanceMileageViewModel in both
 * directions. executeBindings reads eight LiveData and ObservableBoolean members and registers
 * them in local slots 0 to 7. It then writes the two texts, the two error messages, the phone
 * layout's visibility and the submit button's enabled state on every pass. Text watchers,
 * installed only on the first pass, feed typed text back through the two InverseBindingListeners,
 * and the submit click calls save on whatever model is current. Any field change or model swap
 * marks the binding dirty, and the next pass rewrites every view.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import app.resources.ViewIds;
import app.resources.BR2;
import androidx.appcompat.widget.Toolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melneren.oneapp.ui.scheduledmaint.ScheduleMaintenanceMileageViewModel;

/**
 * Views are looked up by id in the layout; the variables are stored and announced, and the code that owns the screen fills the views.
 */
public class ActivityScheduleMaintenanceMileageBindingImpl extends ActivityScheduleMaintenanceMileageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the toolbar (slot 6) and the divider (slot 7) are found by id. Slots 1 to 5 come
        // from binding tags, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.toolbar, 6);
        sViewsWithIds.put(ViewIds.divider, 7);
    }

    @NonNull
    private final FrameLayout mboundView0;

    /**
     * Any change of the view model or of one of its fields rebinds every view: 0x1 a field, 0x2 the view model, 0x4
     * the first pass (listeners).
     */
    private long mDirtyFlags = -1L;

    /** Writes the typed mileage back into viewModel.mileage. */
    private final InverseBindingListener mileageTextChanged = () -> {
        // Reads the viewModel field at call time, so typed text goes to the current model after a
        // swap; with no model the text is dropped.
        if (viewModel != null) viewModel.getMileage().setValue(TextViewBindingAdapter.getTextString(mileageEditText));
    };

    /** Writes the typed phone number back into viewModel.phoneNumber. */
    private final InverseBindingListener phoneTextChanged = () -> {
        // notesEditText is the same EditText that executeBindings fills from phoneNumber, so the
        // value round-trips through phoneNumber.
        if (viewModel != null) viewModel.getPhoneNumber().setValue(TextViewBindingAdapter.getTextString(notesEditText));
    };

    public ActivityScheduleMaintenanceMileageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven views passed to the base constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityScheduleMaintenanceMileageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight local fields reserve one observer slot for each model member read in
        // executeBindings.
        super(bindingComponent, root, 8
            , (MaterialButton) bindings[1]
            , (TextInputEditText) bindings[2]
            , (TextInputEditText) bindings[3]
            , (TextInputLayout) bindings[4]
            , (TextInputLayout) bindings[5]
            , (Toolbar) bindings[6]
            , (View) bindings[7]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.submitButton.setTag(null);
        this.mileageEditText.setTag(null);
        this.notesEditText.setTag(null);
        this.mileageInputLayout.setTag(null);
        this.notesInputLayout.setTag(null);
        setRootTag(root);
        // Runs after all views are assigned, because the 0x4 pass attaches watchers and the click
        // listener to them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that installs the text watchers and the click listener.
                // setViewModel and field changes set 0x2 and 0x1, which refresh values but leave
                // the listeners in place.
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
        boolean variableSet = true;
        if (BR2.viewModel == variableId) {
            setViewModel((ScheduleMaintenanceMileageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ScheduleMaintenanceMileageViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Setting the bit under the lock keeps it from racing with executeBindings, which
            // reads and clears the flags.
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding are told before the rebind request, so they hear of the new
        // model even before any view changes.
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    /** Fields 0-7: mileage, its error flag and message, phone number, its error flag and message, phone required, submit enabled. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only changes reported with BR2._all mark the binding dirty. Any other field id returns
        // false and schedules nothing.
        if (fieldId != BR2._all) return false;
        synchronized(this) {
            // One shared bit covers all eight fields, because executeBindings rewrites every view
            // whatever changed. For example, toggling phoneError sets 0x1, and that pass also
            // resets both texts.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step lets a change during the pass set
            // new bits for another pass.
            mDirtyFlags = 0;
        }
        // A local copy keeps one model for the whole pass even if setViewModel runs in the
        // meantime.
        ScheduleMaintenanceMileageViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(mileageEditText, null, null, null, mileageTextChanged);
            TextViewBindingAdapter.setTextWatcher(notesEditText, null, null, null, phoneTextChanged);
            // The click handler reads this.viewModel at click time, not the local copy, so it
            // follows later model swaps without being reinstalled.
            submitButton.setOnClickListener(v -> {
                if (this.viewModel != null) this.viewModel.save();
            });
        }
        MutableLiveData<String> mileage = viewModel != null ? viewModel.getMileage() : null;
        ObservableBoolean mileageError = viewModel != null ? viewModel.getMileageError() : null;
        MutableLiveData<String> errorMessage = viewModel != null ? viewModel.getErrorMessage() : null;
        MutableLiveData<String> phoneNumber = viewModel != null ? viewModel.getPhoneNumber() : null;
        ObservableBoolean phoneError = viewModel != null ? viewModel.getPhoneError() : null;
        MutableLiveData<String> phoneErrorMessage = viewModel != null ? viewModel.getPhoneErrorMessage() : null;
        ObservableBoolean phoneRequired = viewModel != null ? viewModel.getPhoneNumberRequired() : null;
        ObservableBoolean submitEnabled = viewModel != null ? viewModel.getSubmitEnabled() : null;
        // Registration runs on every pass. Passing a different object moves the slot's observer to
        // it, and passing null removes it, so a null model stops all observation.
        updateLiveDataRegistration(0, mileage);
        updateRegistration(1, mileageError);
        updateLiveDataRegistration(2, errorMessage);
        updateLiveDataRegistration(3, phoneNumber);
        updateRegistration(4, phoneError);
        updateLiveDataRegistration(5, phoneErrorMessage);
        updateRegistration(6, phoneRequired);
        updateRegistration(7, submitEnabled);

        // TextViewBindingAdapter.setText skips text equal to what is shown, so the echo from the
        // inverse listener does not reset the user's typing.
        TextViewBindingAdapter.setText(mileageEditText, mileage != null ? mileage.getValue() : null);
        // The error appears only when the flag is true. For example, mileageError false with a
        // message set gives null and clears the error, and true with a null message also clears
        // it.
        mileageInputLayout.setError(mileageError != null && mileageError.get() && errorMessage != null ? errorMessage.getValue() : null);
        TextViewBindingAdapter.setText(notesEditText, phoneNumber != null ? phoneNumber.getValue() : null);
        notesInputLayout.setError(phoneError != null && phoneError.get() && phoneErrorMessage != null ? phoneErrorMessage.getValue() : null);
        // GONE when there is no model or phoneRequired is false, so the phone field takes no
        // space.
        notesInputLayout.setVisibility(phoneRequired != null && phoneRequired.get() ? View.VISIBLE : View.GONE);
        // Disabled when there is no model, since a null submitEnabled counts as false.
        submitButton.setEnabled(submitEnabled != null && submitEnabled.get());
    }
}
