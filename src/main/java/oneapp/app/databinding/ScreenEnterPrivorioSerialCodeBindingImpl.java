/*
 * Binds the serial code screen to its model: four observables drive the spinner data, the input
 * text, the input error and the add button's enabled state, and the model's serial code listener
 * is attached to the input. Changes set bits in mDirtyFlags. executeBindings clears them and
 * refreshes only the matching views. Two callbacks lead back to the model: mCallback6, set as the
 * input's icon click, calls onBackPressed through run, and mCallback7 on the button calls
 * onContinueClick through handleClick.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.binding2.ButtonContainerBindings;

import app.binding4.TextBindingAdapters;

import app.resources3.StringResourceIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import oneapp.design.widgets.dropdown.SpinnerData;
import oneapp.utils.bases.binding.ObservableFieldKt;

/**
 * Dirty bits: 0x1 spinner data, 0x2 serial code text, 0x4 help-text id, 0x8 continue-enabled flag,
 * 0x10 view model replaced, 0x20 full invalidation.
 */
public class ScreenEnterPrivorioSerialCodeBindingImpl extends ScreenEnterPrivorioSerialCodeBinding implements listeners.IndexedCallback.IndexAction, listeners.ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views found by id that have no binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Function0 wrapper that calls run with source id 1; it is installed as the input field's icon
     * click.
     */
    private final kotlin.jvm.functions.Function0 mCallback6;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The spinner is kept here rather than in the base type; executeBindings feeds it spinner
     * data.
     */
    @NonNull
    private final oneapp.design.widgets.dropdown.OASpinner spinner;
    /**
     * All bits start set, then the constructor's invalidateAll replaces them with 0x20.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The image is placed in slot 6 by its id and is never touched by executeBindings.
        sViewsWithIds.put(oneapp.app.ViewIds.iv_privorio_serial_code_image, 6);
    }

    public ScreenEnterPrivorioSerialCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 root, 1 heading, 2 description, 3 input, 4 spinner, 5 button container, 6
        // image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ScreenEnterPrivorioSerialCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields: slots 0 to 3 registered for spinner data, serial code, help-text id
        // and enabled flag.
        super(bindingComponent, root, 4
                , (oneapp.design.widgets.button.OAButtonContainer) bindings[5]
                , (oneapp.design.widgets.input.OABaseInputField) bindings[3]
                , (oneapp.design.widgets.image.OAImageView) bindings[6]
                , (oneapp.design.widgets.text.OATextView) bindings[2]
                , (oneapp.design.widgets.text.OATextView) bindings[1]
        );
        this.buttonContainer.setTag(null);
        this.inputField.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.spinner = (oneapp.design.widgets.dropdown.OASpinner) bindings[4];
        this.spinner.setTag(null);
        this.descriptionView.setTag(null);
        this.headingView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new listeners.IndexedCallback(this, 1);
        mCallback7 = new listeners.ClickListener(this, 2);
        // Triggers the first full bind, which also installs mCallback6 on the input.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes 0x20, so this one bit refreshes all views.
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
        if (66 == variableId) {
            setViewModel((oneapp.app.ui.privorio.add.serial.EnterPrivoRioSerialCodeBindings) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable oneapp.app.ui.privorio.add.serial.EnterPrivoRioSerialCodeBindings ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x10 is part of every model mask, so a new model re-reads all four observables and
            // the listener. The static texts are not reapplied.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeOptions((oneapp.utils.bases.binding.ObservableFieldKt<oneapp.design.widgets.dropdown.SpinnerData<java.lang.String>>) object, fieldId);
            case 1:
                return onChangeField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeInt((androidx.databinding.ObservableInt) object, fieldId);
            case 3:
                return onChangeFlag((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeOptions(oneapp.utils.bases.binding.ObservableFieldKt<oneapp.design.widgets.dropdown.SpinnerData<java.lang.String>> Options, int fieldId) {
        // Only change id 0, the generic change, marks the spinner data dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField(androidx.databinding.ObservableField<java.lang.String> Field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInt(androidx.databinding.ObservableInt Int, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlag(androidx.databinding.ObservableBoolean Flag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final kotlin.Unit run(int sourceId) {
        oneapp.app.ui.privorio.add.serial.EnterPrivoRioSerialCodeBindings viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelNonNull = viewModel != null;
        if (viewModelNonNull) {


            viewModel.onBackPressed();
        }
        return null;
    }

    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // The model is read once; the continue tap is dropped when none is bound.
        oneapp.app.ui.privorio.add.serial.EnterPrivoRioSerialCodeBindings viewModel = this.mViewModel;
        if (viewModel != null) {

            viewModel.onContinueClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change during binding leaves bits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        oneapp.app.ui.privorio.add.serial.EnterPrivoRioSerialCodeBindings viewModel = this.mViewModel;

        // Nonzero only after invalidateAll; gates the fixed text ids and the icon callback.
        long values = dirtyFlags & 0x20L;
        int calmelioClaimSerialHelptext = 0;
        int calmelioClaimSerialHeading = 0;
        int calmelioClaimSerialText = 0;
        int calmelioClaimSerialOptionTitle = 0;
        int calmelioClaimSerialOption = 0;
        if (values != 0) {

            calmelioClaimSerialHelptext = StringResourceIds.calmelio_claim_serial_helptext;

            calmelioClaimSerialHeading = StringResourceIds.calmelio_claim_serial_heading;

            calmelioClaimSerialText = StringResourceIds.calmelio_claim_serial_text;

            calmelioClaimSerialOptionTitle = StringResourceIds.calmelio_claim_serial_option_title;

            calmelioClaimSerialOption = StringResourceIds.calmelio_claim_serial_option;
        }
        boolean buttonContainerEnabledGet = false;
        int calmelioClaimAddButton = 0;

        // 0x38 covers full invalidation, a new model and the enabled flag. A serial code edit
        // alone (0x2) gives 0x2 & 0x38 = 0, so the button keeps its state.
        long onClick = dirtyFlags & 0x38L;
        if (onClick != 0) {

            calmelioClaimAddButton = StringResourceIds.calmelio_claim_add_button;
        }
        SpinnerData spinnerData = null;
        java.lang.String viewModelSerialCodeGet = null;
        Function1<String, Unit> viewModelOnSerialCodeChanged = null;
        int viewModelSerialCodeErrorGet = 0;
        // 0x3F is every bit; an empty pass skips all model reads.
        if ((dirtyFlags & 0x3FL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                // Registering slot 0 makes later spinner-data changes set bit 0x1, and it drops
                // the registration on the previous model's field.
                ObservableFieldKt<SpinnerData<String>> viewModelSpinnerData = (viewModel != null) ? viewModel.getCountrySpinnerDataAccessor() : null;
                updateRegistration(0, viewModelSpinnerData);
                spinnerData = (viewModelSpinnerData != null) ? viewModelSpinnerData.get() : null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<String> viewModelSerialCode = (viewModel != null) ? viewModel.getSerialCodeField() : null;
                updateRegistration(1, viewModelSerialCode);
                viewModelSerialCodeGet = (viewModelSerialCode != null) ? viewModelSerialCode.get() : null;
            }
            // The listener is not observable, so it is fetched only when the model changes or on
            // full invalidation (0x30).
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                viewModelOnSerialCodeChanged = viewModel.getSerialCodeListener();
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableInt viewModelSerialCodeError = (viewModel != null) ? viewModel.getHelpTextId() : null;
                updateRegistration(2, viewModelSerialCodeError);
                // Without a model or observable, the error id stays 0.
                if (viewModelSerialCodeError != null) {
                    viewModelSerialCodeErrorGet = viewModelSerialCodeError.get();
                }
            }
            if (onClick != 0) {
                ObservableBoolean viewModelAddEnabled = (viewModel != null) ? viewModel.getContinueEnabled() : null;
                updateRegistration(3, viewModelAddEnabled);
                // With no model or flag, the button is bound as disabled.
                buttonContainerEnabledGet = (viewModelAddEnabled != null) ? viewModelAddEnabled.get() : false;
            }
        }
        if (values != 0) {

            this.buttonContainer.setNeedDefaultPadding(true);

            this.buttonContainer.setWithShadow(true);

            this.inputField.setLabelText(calmelioClaimSerialOptionTitle);

            this.inputField.setHelperText(calmelioClaimSerialHelptext);

            this.inputField.setHint(calmelioClaimSerialOption);

            // mCallback6 is final, so attaching it once per full invalidation is enough.
            this.inputField.setOnIconClick(mCallback6);

            TextBindingAdapters.setTextViewText(this.descriptionView, calmelioClaimSerialText);

            TextBindingAdapters.setTextViewText(this.headingView, calmelioClaimSerialHeading);
        }
        if (onClick != 0) {
            // The button text, click callback and enabled state are sent together on each matching
            // pass.
            ButtonContainerBindings.bindTextResources(this.buttonContainer, calmelioClaimAddButton, null, 1, mCallback7, null, buttonContainerEnabledGet, null, null, null, null, null);

        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Writes the model's serial code into the input each time that field changes; null
            // when absent.
            this.inputField.setEditTextText(viewModelSerialCodeGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The id is boxed for setError; 0 goes through when nothing is bound.
            this.inputField.setError(Integer.valueOf(viewModelSerialCodeErrorGet));
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.inputField.setOnTextChangeListener(viewModelOnSerialCodeChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The spinner receives null when there is no model or no data.
            this.spinner.setData(spinnerData);
        }
    }
}
