/*
 * Binds the PIN entry screen to its model: a submit-enabled flag drives the add button, an int
 * from getHelpText drives the input's error, and getPinValidator is installed as the text
 * listener. Observable changes and model swaps set bits in mDirtyFlags. executeBindings clears the
 * bits and updates only the views whose masks match. Button taps reach handleClick through
 * mCallback4 and call the model's submit.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import app.binding2.ButtonContainerBindings;

import app.binding4.TextBindingAdapters;

import app.resources3.StringResourceIds;

import kotlin.jvm.functions.Function1;

/**
 * Dirty bits: 0x1 submit-enabled flag, 0x2 help-text int, 0x4 view model replaced, 0x8 full
 * invalidation.
 */
public class ScreenEnterPrivorioPinCodeBindingImpl extends ScreenEnterPrivorioPinCodeBinding implements listeners.ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.view.View.OnClickListener mCallback4;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * All bits start set; the constructor's invalidateAll replaces them with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ScreenEnterPrivorioPinCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root layout, 1 text view, 2 input field, 3 button container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ScreenEnterPrivorioPinCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 the submit flag, slot 1 the help-text int.
        super(bindingComponent, root, 2
                , (oneapp.design.widgets.button.OAButtonContainer) bindings[3]
                , (oneapp.design.widgets.input.OABaseInputField) bindings[2]
                , (oneapp.design.widgets.text.OATextView) bindings[1]
        );
        this.buttonContainer.setTag(null);
        this.inputField.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new listeners.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone is enough, because every mask in executeBindings includes it.
            mDirtyFlags = 0x8L;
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
            setViewModel((oneapp.app.ui.privorio.add.pin.EnterPrivoRioPinCodeBindings) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable oneapp.app.ui.privorio.add.pin.EnterPrivoRioPinCodeBindings ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 appears in every model-derived mask (0xD, 0xC, 0xE), so a new model refreshes
            // the button, listener and error.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeInt((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFlag(androidx.databinding.ObservableBoolean Flag, int fieldId) {
        // Only the generic change id 0 marks the flag dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInt(androidx.databinding.ObservableInt Int, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear happen under one lock, so a change that arrives mid-bind is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        oneapp.app.ui.privorio.add.pin.EnterPrivoRioPinCodeBindings viewModel = mViewModel;

        // Set only by invalidateAll; gates the fixed label, hint, helper and body text ids.
        long values = dirtyFlags & 0x8L;
        int calmelioClaimPinText = 0;
        int calmelioClaimPinOption = 0;
        int calmelioClaimPinOptionTitle = 0;
        int calmelioClaimPinHelptext = 0;
        if (values != 0) {

            calmelioClaimPinText = StringResourceIds.calmelio_claim_pin_text;

            calmelioClaimPinOption = StringResourceIds.calmelio_claim_pin_option;

            calmelioClaimPinOptionTitle = StringResourceIds.calmelio_claim_pin_option_title;
            calmelioClaimPinHelptext = StringResourceIds.calmelio_claim_pin_helptext;

        }
        boolean buttonContainerEnabledGet = false;
        int calmelioClaimAddButton = 0;

        // 0xD covers full invalidation, a new model and the submit flag. A lone help-text change
        // (0x2) gives 0x2 & 0xD = 0, so the button is not rebound.
        long onClick = dirtyFlags & 0xDL;
        if (onClick != 0) {

            calmelioClaimAddButton = StringResourceIds.calmelio_claim_add_button;
        }
        int viewModelPinErrorGet = 0;
        Function1 viewModelOnPinChanged = null;
        // 0xF covers every bit, so a pass with nothing dirty reads nothing from the model.
        if ((dirtyFlags & 0xFL) != 0) {
            if (onClick != 0) {
                ObservableBoolean viewModelAddEnabled = (viewModel != null) ? viewModel.getSubmitEnabled() : null;
                updateRegistration(0, viewModelAddEnabled);
                buttonContainerEnabledGet = (viewModelAddEnabled != null) ? viewModelAddEnabled.get() : false;
            }
            // The validator is a plain function value, so it is fetched only for a new model or
            // full invalidation.
            if ((dirtyFlags & 0xCL) != 0 && viewModel != null) {
                viewModelOnPinChanged = viewModel.getPinValidator();
            }
            if ((dirtyFlags & 0xEL) != 0) {
                // Registering slot 1 keeps change events flowing from the current model's int and
                // drops the previous model's.
                ObservableInt viewModelPinError = (viewModel != null) ? viewModel.getHelpText() : null;
                updateRegistration(1, viewModelPinError);
                // With no model or no observable, the error value stays 0.
                if (viewModelPinError != null) {
                    viewModelPinErrorGet = viewModelPinError.get();
                }
            }
        }
        // Static setup, applied once per full invalidation.
        if (values != 0) {
            this.buttonContainer.setNeedDefaultPadding(true);

            this.buttonContainer.setWithShadow(true);

            this.inputField.setHelperText(calmelioClaimPinHelptext);

            this.inputField.setHint(calmelioClaimPinOption);

            this.inputField.setLabelText(calmelioClaimPinOptionTitle);

            TextBindingAdapters.setTextViewText(this.textView, calmelioClaimPinText);
        }
        if (onClick != 0) {
            // Sends the add-button string, the click callback and the current enabled state
            // together on each matching pass.
            ButtonContainerBindings.bindTextResources(this.buttonContainer, calmelioClaimAddButton, null, 1, mCallback4, null, buttonContainerEnabledGet, null, null, null, null, null);

        }
        if ((dirtyFlags & 0xEL) != 0) {
            // The int is boxed for setError; 0 is passed when no model or observable is bound.
            this.inputField.setError(Integer.valueOf(viewModelPinErrorGet));
        }
        if ((dirtyFlags & 0xCL) != 0) {
            this.inputField.setOnTextChangeListener(viewModelOnPinChanged);
        }
    }

    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // Reads the model once; a click with no model bound is ignored.
        oneapp.app.ui.privorio.add.pin.EnterPrivoRioPinCodeBindings viewModel = this.mViewModel;
        if (viewModel != null) {

            viewModel.submit();
        }
    }
}
