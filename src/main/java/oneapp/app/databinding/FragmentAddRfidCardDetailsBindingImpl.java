/*
 * Binds the add-RFID-card details screen to an AddRfidCardDetailsActions view model. Four
 * observables on the view model (getNicknameValid, getRfidNumber, getNicknameHint,
 * getNicknameErrorMessage) are watched, and each change sets one bit in mDirtyFlags and schedules
 * a rebind. executeBindings then takes those bits, clears them and pushes only the affected values
 * into the nickname field, the disabled card-number field and the save button. Fixed string
 * resources and widget settings are applied only on a full invalidation. The save button's click
 * comes back through handleClick, which calls onSaveClicked on the current view model if one is
 * set.
 */
package oneapp.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import listeners.ClickListener;

import app.binding2.ButtonContainerBindings;

import app.binding4.TextBindingAdapters;

import app.resources3.StringResourceIds;

/**
 * The class implements ClickListener.ClickCallback because it is the callback target of the
 * ClickListener created in the constructor, and handleClick receives its clicks.
 */
public class FragmentAddRfidCardDetailsBindingImpl extends FragmentAddRfidCardDetailsBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit map used throughout: 0x1 getNicknameValid, 0x2 getRfidNumber, 0x4 getNicknameHint, 0x8
     * getNicknameErrorMessage, 0x10 view model replaced, 0x20 full invalidation. The field starts
     * with every bit set, and the constructor's invalidateAll narrows it to 0x20, which every mask
     * in executeBindings includes.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentAddRfidCardDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of six views at indices 0 to 5, and the private constructor
        // casts them into the named fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentAddRfidCardDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching registration slots 0 to 3 in
        // executeBindings and the cases of onFieldChange.
        super(bindingComponent, root, 4
                , (oneapp.design.widgets.text.OATextView) bindings[2]
                , (oneapp.design.widgets.input.OABaseInputField) bindings[4]
                , (oneapp.design.widgets.input.OABaseInputField) bindings[3]
                , (oneapp.design.widgets.button.OAButtonContainer) bindings[5]
                , (oneapp.design.widgets.text.OATextView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.headerText.setTag(null);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.submitButton.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to handleClick; with a single callback, handleClick does not
        // need to check it.
        mCallback1 = new ClickListener(this, 1);
        // This call must come after every field is assigned, because it schedules the first
        // executeBindings, which reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bits are replaced rather than ORed. 0x20 alone is enough, because every block in
            // executeBindings tests a mask that contains 0x20.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 66 is routed to setViewModel. Any other id returns false, so the caller
        // learns that the variable does not belong to this layout.
        if (66 == variableId) {
            setViewModel((oneapp.app.ui.privorio.access.rfidcard.details.AddRfidCardDetailsActions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable oneapp.app.ui.privorio.access.rfidcard.details.AddRfidCardDetailsActions ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 appears in masks 0x31, 0x30, 0x32, 0x34 and 0x38, so a new view model
            // re-reads every observable. Passing null clears the views and drops the listeners on
            // the old observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: 0 getNicknameValid, 1
        // getRfidNumber, 2 getNicknameHint, 3 getNicknameErrorMessage. An unknown slot returns
        // false and schedules nothing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSaveEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelCardNumber((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelHelperText((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelError((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSaveEnabled(androidx.databinding.ObservableBoolean ViewModelSaveEnabled, int fieldId) {
        // Only fieldId 0, the whole-object change id, marks the value dirty. Any other property id
        // returns false, so no rebind follows.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelCardNumber(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> ViewModelCardNumber, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelHelperText(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> ViewModelHelperText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelError(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> ViewModelError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A change that arrives while the views
        // are being updated then sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        oneapp.app.ui.privorio.access.rfidcard.details.AddRfidCardDetailsActions viewModel = this.viewModel;
        androidx.databinding.ObservableBoolean ViewModelSaveEnabled = null;
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> ViewModelCardNumber = null;
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> ViewModelHelperText = null;
        java.lang.String ViewModelCardNumberGet = null;
        java.lang.String ViewModelHelperTextGet = null;
        int calmelioRfidSuccessfullyScanned = 0;
        int calmelioRfidCardNumberLabel = 0;
        java.lang.String ViewModelErrorGet = null;
        int generalSave = 0;
        int calmelioCardholderDetails = 0;
        int calmelioRfidCardNicknameLabel = 0;
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> ViewModelError = null;
        kotlin.jvm.functions.Function1 viewModelOnTextChangeListener = null;
        boolean viewModelSaveEnabledGet = false;

        // This runs on full invalidation only. These string resource ids are constants, so they
        // are looked up once per invalidateAll rather than on every rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            calmelioRfidSuccessfullyScanned = StringResourceIds.calmelio_rfid_successfully_scanned;
            calmelioRfidCardNumberLabel = StringResourceIds.calmelio_rfid_card_number_label;
            calmelioCardholderDetails = StringResourceIds.calmelio_cardholder_details;
            calmelioRfidCardNicknameLabel = StringResourceIds.calmelio_rfid_card_nickname_label;
        }
        // The save label is fetched under the same mask as the button binding below.
        // bindTextResources takes the label together with the getNicknameValid value, so both must
        // be present every time it is called.
        if ((dirtyFlags & 0x31L) != 0) {
            generalSave = StringResourceIds.general_save;
        }
        // 0x3f covers every bit, so this block runs on any change, and the inner masks pick which
        // observables to re-read. With a null view model every read is skipped, and the locals
        // keep null, false or 0.
        if ((dirtyFlags & 0x3fL) != 0) {



                // read viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.getNicknameValid()
                    ViewModelSaveEnabled = viewModel.getNicknameValid();
                }
                // The slot-0 listener moves to the observable just read, or is dropped when the
                // view model or its observable is null. Later set calls on a newly returned
                // observable therefore still reach onChangeViewModelSaveEnabled.
                updateRegistration(0, ViewModelSaveEnabled);


                if (ViewModelSaveEnabled != null) {
                    // read viewModel.getNicknameValid().get()
                    viewModelSaveEnabledGet = ViewModelSaveEnabled.get();
                }
            }
            // The nickname change listener is a plain function, not an observable. It is refreshed
            // only when the view model is replaced (0x10) or on full invalidation (0x20).
            if ((dirtyFlags & 0x30L) != 0) {



                    // read (viewModel) != (null) ? viewModel.getNicknameChangeListener() : null
                    viewModelOnTextChangeListener = viewModelJavaLangObjectNull ? viewModel.getNicknameChangeListener() : (null);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getRfidNumber()
                    ViewModelCardNumber = viewModel.getRfidNumber();
                }
                updateRegistration(1, ViewModelCardNumber);


                if (ViewModelCardNumber != null) {
                    // read viewModel.getRfidNumber().get()
                    ViewModelCardNumberGet = ViewModelCardNumber.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getNicknameHint()
                    ViewModelHelperText = viewModel.getNicknameHint();
                }
                updateRegistration(2, ViewModelHelperText);


                if (ViewModelHelperText != null) {
                    // read viewModel.getNicknameHint().get()
                    ViewModelHelperTextGet = ViewModelHelperText.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getNicknameErrorMessage()
                    ViewModelError = viewModel.getNicknameErrorMessage();
                }
                updateRegistration(3, ViewModelError);


                if (ViewModelError != null) {
                    // read viewModel.getNicknameErrorMessage().get()
                    ViewModelErrorGet = ViewModelError.get();
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            TextBindingAdapters.setTextViewText(this.headerText, calmelioRfidSuccessfullyScanned);
            this.firstInput.setLabelText(calmelioRfidCardNicknameLabel);
            this.secondInput.setLabelText(calmelioRfidCardNumberLabel);
            // The card-number field is switched off on every full rebind. It only displays the
            // value from getRfidNumber, written below under mask 0x32.
            this.secondInput.setIsEnabled(false);
            this.submitButton.setNeedDefaultPadding(true);
            this.submitButton.setWithShadow(true);
            TextBindingAdapters.setTextViewText(this.footerText, calmelioCardholderDetails);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.firstInput.setOnTextChangeListener(viewModelOnTextChangeListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.firstInput.setHelperText(ViewModelHelperTextGet);
        }
        // Example: if only getNicknameErrorMessage changes, dirtyFlags is 0x8. 0x8 & 0x38 is
        // non-zero, so setError runs, while 0x8 & 0x20, 0x30, 0x34, 0x32 and 0x31 are all zero, so
        // no other view is touched.
        if ((dirtyFlags & 0x38L) != 0) {

            this.firstInput.setError(ViewModelErrorGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.secondInput.setEditTextText(ViewModelCardNumberGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // This passes the save label, mCallback1 and the current getNicknameValid value. It
            // runs when getNicknameValid, the view model or everything is dirty, so all three are
            // supplied together on each call.
            ButtonContainerBindings.bindTextResources(this.submitButton, generalSave, null, null, mCallback1, null, viewModelSaveEnabledGet, null, null, null, null, null);
        }
    }

    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read once into a local, so the null check and the call use the same
        // reference. A click while no view model is set does nothing.
        oneapp.app.ui.privorio.access.rfidcard.details.AddRfidCardDetailsActions viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onSaveClicked();
        }
    }
}
