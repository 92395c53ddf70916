/*
 * Connects the privorio details screen to its view model: three observables of the model feed the
 * title text, the save button's enabled state and the input's error, and the model's nickname
 * callback is wired to the input. Each observable change or model swap sets a bit in mDirtyFlags
 * and asks for a rebind. executeBindings then takes and clears those bits and refreshes only the
 * views whose masks match. A tap on the save button goes through mCallback5 to handleClick, which
 * calls the model's onContinueClick.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding2.ButtonContainerBindings;

import app.resources3.StringResourceIds;

import kotlin.jvm.functions.Function1;

import oneapp.utils.bases.binding.ObservableFieldKt;

/**
 * Binds the privorio details screen to an EnterPrivoRioDetailsContract. Dirty bits: 0x1 title text,
 * 0x2 save-enabled flag, 0x4 nickname error, 0x8 view model replaced, 0x10 full invalidation.
 */
public class ScreenEnterPrivorioDetailsBindingImpl extends ScreenEnterPrivorioDetailsBinding implements listeners.ClickListener.ClickCallback {

    /**
     * No included layouts, so mapBindings has no nested bindings to set up.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that carry an Android id but no binding expression, so mapBindings can still
     * find them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Forwards save-button clicks to handleClick with source id 1; it is created once and reused
     * on every rebind.
     */
    private final android.view.View.OnClickListener mCallback5;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Bitmask of bindings still to refresh. It starts at -1, but the constructor's invalidateAll
     * replaces it with 0x10 before the first bind.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The image view is stored in bindings slot 4 by its id and is never updated by
        // executeBindings.
        sViewsWithIds.put(oneapp.app.ViewIds.iv_privorio_details_image, 4);
    }

    public ScreenEnterPrivorioDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root layout, 1 title, 2 input field, 3 button container, 4 image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ScreenEnterPrivorioDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields match the observable slots 0, 1 and 2 that executeBindings registers.
        super(bindingComponent, root, 3
                , (oneapp.design.widgets.button.OAButtonContainer) bindings[3]
                , (oneapp.design.widgets.input.OABaseInputField) bindings[2]
                , (oneapp.design.widgets.image.OAImageView) bindings[4]
                , (oneapp.design.widgets.text.OATextView) bindings[1]
        );
        // Once mapBindings has located the views, their binding tags are no longer needed, so they
        // are cleared.
        this.buttonContainer.setTag(null);
        this.inputField.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new listeners.ClickListener(this, 1);
        // Schedules the first full bind. Until it runs, the static labels and the button are not
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. That is enough because every mask in executeBindings
            // includes 0x10, so every branch runs.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left set, including ones added after the last executeBindings, means a
            // rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 66 is the only variable this layout accepts. Any other id returns false so the caller
        // knows it was not applied.
        if (66 == variableId) {
            setViewModel((oneapp.app.ui.privorio.add.details.EnterPrivoRioDetailsContract) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable oneapp.app.ui.privorio.add.details.EnterPrivoRioDetailsContract ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x8 is part of every model-derived mask, so a new model re-reads all three
            // observables and the callback. Without 0x10, the static labels are not reapplied.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 the nickname input, 1 the
        // validity flag, 2 the nickname error.
        switch (localFieldId) {
            case 0:
                return onChangeField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeText((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeField(androidx.databinding.ObservableField<java.lang.String> Field, int fieldId) {
        // fieldId 0 is the generic change notified by set(); other property ids do not mark
        // anything dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlag(androidx.databinding.ObservableBoolean Flag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeText(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> Text, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot is taken and cleared under the lock, so a change that arrives during
            // binding sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        oneapp.app.ui.privorio.add.details.EnterPrivoRioDetailsContract viewModel = this.viewModel;

        // Nonzero only after invalidateAll; it gates the resource ids that never change.
        long values = dirtyFlags & 0x10L;
        int calmelioClaimWbDetailsNicknameLabel = 0;
        int calmelioPrivorioNicknameValidationMessage = 0;
        if (values != 0) {
            calmelioClaimWbDetailsNicknameLabel = StringResourceIds.calmelio_claim_wb_details_nickname_label;
            calmelioPrivorioNicknameValidationMessage = StringResourceIds.calmelio_privorio_nickname_validation_message;
        }
        boolean buttonContainerEnabledGet = false;
        int generalSave = 0;

        // 0x1A covers full invalidation, a new model and the validity flag. For example, the flag
        // toggling gives dirtyFlags 0x2, and 0x2 & 0x1A is nonzero, so the button rebinds; 0x2 &
        // 0x19 is 0, so the title is left alone.
        long onClick = dirtyFlags & 0x1AL;
        if (onClick != 0) {
            generalSave = StringResourceIds.general_save;
        }
        java.lang.String viewModelTitleTextGet = null;
        java.lang.String viewModelNicknameErrorGet = null;
        Function1 viewModelOnNicknameChanged = null;
        // 0x1F covers every bit, so when nothing is dirty all model reads are skipped.
        if ((dirtyFlags & 0x1FL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField<String> viewModelTitleText = (viewModel != null) ? viewModel.getNicknameInput() : null;
                // Re-registering slot 0 moves the change listener to the current model's field. A
                // null value drops the old registration when the model goes away.
                updateRegistration(0, viewModelTitleText);
                viewModelTitleTextGet = (viewModelTitleText != null) ? viewModelTitleText.get() : null;
            }
            // The callback is not observable, so it is re-read only for a new model or full
            // invalidation (0x18).
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                viewModelOnNicknameChanged = viewModel.getNicknameChanged();
            }
            if (onClick != 0) {
                ObservableBoolean viewModelSaveEnabled = (viewModel != null) ? viewModel.getNicknameValid() : null;
                updateRegistration(1, viewModelSaveEnabled);
                // With no model or no flag the button is bound as disabled.
                buttonContainerEnabledGet = (viewModelSaveEnabled != null) ? viewModelSaveEnabled.get() : false;
            }
            if ((dirtyFlags & 0x1CL) != 0) {
                ObservableFieldKt<String> viewModelNicknameError = (viewModel != null) ? viewModel.getNicknameError() : null;
                updateRegistration(2, viewModelNicknameError);
                viewModelNicknameErrorGet = (viewModelNicknameError != null) ? viewModelNicknameError.get() : null;
            }
        }
        if (values != 0) {
            // Padding, shadow, helper text and label are set once per full invalidation, since
            // nothing observable affects them.
            this.buttonContainer.setNeedDefaultPadding(true);
            this.buttonContainer.setWithShadow(true);
            this.inputField.setHelperText(calmelioPrivorioNicknameValidationMessage);
            this.inputField.setLabelText(calmelioClaimWbDetailsNicknameLabel);
        }
        if (onClick != 0) {
            // Binds the save string, the click callback and the current enabled state together, so
            // a validity change also re-sends the text and callback.
            ButtonContainerBindings.bindTextResources(this.buttonContainer, generalSave, null, 1, mCallback5, null, buttonContainerEnabledGet, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x1CL) != 0) {
            // Receives null when there is no model or no error field.
            this.inputField.setError(viewModelNicknameErrorGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.inputField.setOnTextChangeListener(viewModelOnNicknameChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The title view shows the current value of the model's nickname input field.
            TextViewBindingAdapter.setText(this.titleView, viewModelTitleTextGet);
        }
    }

    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // The model is read once into a local; if none is bound, the click does nothing.
        oneapp.app.ui.privorio.add.details.EnterPrivoRioDetailsContract viewModel = this.viewModel;
        if (viewModel != null) {

            viewModel.onContinueClick();
        }
    }
}
