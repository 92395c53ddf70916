package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding2.ButtonContainerBindings;
import app.resources3.StringResourceIds;

/**
 * Binds the privorio nickname screen. It fills the input from the privorio nickname, shows the error
 * observable, and sends the save click to saveNickname. Local observable slots are 0 privorio, 1
 * save enabled and 2 nickname error.
 */
public class FragmentUpdatePrivorioNicknameBindingImpl extends FragmentUpdatePrivorioNicknameBinding implements listeners.ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty bits: 0x1 privorio, 0x2 save enabled, 0x4 nickname error, 0x8 view model, 0x10 everything
    private long mDirtyFlags = -1L;

    public FragmentUpdatePrivorioNicknameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots match the onFieldChange cases. bindings[0..2] are the root, the
        // nickname input and the save button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentUpdatePrivorioNicknameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (oneapp.design.widgets.input.OABaseInputField) bindings[1]
            , (oneapp.design.widgets.button.OAButtonContainer) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nicknameInput.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new listeners.ClickListener(this, 1);
        // This replaces the all-ones start value with 0x10, which every mask in executeBindings
        // includes, so the first pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone already forces every block, so the flags are overwritten instead of
                // ORed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The -1 start value also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, meaning this layout does not use it.
        if (66 == variableId) {
            setViewModel((oneapp.app.ui.privorio.nickname.UpdatePrivoRioNicknameContract) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable oneapp.app.ui.privorio.nickname.UpdatePrivoRioNicknameContract ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // The 0x8 bit makes masks 0x18, 0x19, 0x1a and 0x1c all match, so every observable is
            // re-read and re-registered on the new view model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number selects the handler. Returning true requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePrivorio((oneapp.utils.bases.binding.ObservableFieldKt<oneapp.domain.dto.privorio.Privorio>) object, fieldId);
            case 1 :
                return onChangeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeError((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePrivorio(oneapp.utils.bases.binding.ObservableFieldKt<oneapp.domain.dto.privorio.Privorio> Privorio, int fieldId) {
        // Only fieldId 0, a replaced value, marks the slot dirty. Other property ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabled(androidx.databinding.ObservableBoolean Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeError(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> Error, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles listener id 1, the save button. It reads the input text at click time and does
     * nothing when the view model or the input is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        oneapp.app.ui.privorio.nickname.UpdatePrivoRioNicknameContract viewModel = this.viewModel;
        // nicknameInput
        oneapp.design.widgets.input.OABaseInputField nicknameInput = this.nicknameInput;
        // nicknameInput.getText
        java.lang.String nicknameInputGetText = null;

        boolean viewModelNotNull = false;



        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {

            if (nicknameInput != null) {
                // read nicknameInput.getText
                nicknameInputGetText = nicknameInput.getText();


                viewModel.saveNickname(nicknameInput.getText());
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock so that changes arriving mid-pass set
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        oneapp.app.ui.privorio.nickname.UpdatePrivoRioNicknameContract viewModel = this.viewModel;
        // viewModel.getPrivorio()
        oneapp.utils.bases.binding.ObservableFieldKt<oneapp.domain.dto.privorio.Privorio> viewModelPrivorio = null;
        // viewModel.getPrivorio().get()
        oneapp.domain.dto.privorio.Privorio viewModelPrivorioGet = null;
        // StringResourceIds.general_save
        int stringResourceIdsGeneralSave = 0;
        // viewModel.getPrivorio().get().getNickname()
        java.lang.String viewModelPrivorioGetNickname = null;
        // viewModel.getNicknameChangedListener()
        kotlin.jvm.functions.Function1 viewModelNicknameChangedListener = null;
        // viewModel.getNicknameError().get()
        java.lang.String viewModelNicknameErrorGet = null;
        // nicknameInput
        oneapp.design.widgets.input.OABaseInputField nicknameInput = this.nicknameInput;
        // StringResourceIds.calmelio_privorio_nickname_validation_message
        int stringResourceIdsCalmelioPrivorioNicknameValidationMessage = 0;
        // StringResourceIds.calmelio_privorio_nickname
        int stringResourceIdsCalmelioPrivorioNickname = 0;

        boolean dirtyFlagsAny0 = false;
        boolean viewModelEnabledGet = false;
        androidx.databinding.ObservableBoolean viewModelEnabled = null;
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> viewModelError = null;

        // 0x19 = 0x10 full rebind | 0x8 new view model | 0x1 privorio changed.
        dirtyFlagsAny0 = (dirtyFlags & 0x19L) != 0L;
        if (dirtyFlagsAny0) {

            if (viewModel != null) {
                // read viewModel.getPrivorio()
                viewModelPrivorio = viewModel.getPrivorio();
            }
            // Registering before reading ensures a later set triggers another pass. Passing null
            // drops the old registration.
            updateRegistration(0, viewModelPrivorio);


            if (viewModelPrivorio != null) {
                // read viewModel.getPrivorio().get()
                viewModelPrivorioGet = viewModelPrivorio.get();
            }


            // A null view model, observable or privorio yields a null nickname, which clears the
            // input.
            if (viewModelPrivorioGet != null) {
                // read viewModel.getPrivorio().get().getNickname()
                viewModelPrivorioGetNickname = viewModelPrivorioGet.getNickname();
            }
        }
        // 0x18: the listener changes only with the view model, so it has no observable slot.
        dirtyFlagsAny0 = (dirtyFlags & 0x18L) != 0L;
        if (dirtyFlagsAny0) {

            if (viewModel != null) {
                // read viewModel.getNicknameChangedListener()
                viewModelNicknameChangedListener = viewModel.getNicknameChangedListener();
            }
        }
        // 0x1a = 0x10 | 0x8 | 0x2 save enabled changed. The save label id is read here as well, so
        // a pass caused only by the error bit leaves the button alone.
        dirtyFlagsAny0 = (dirtyFlags & 0x1aL) != 0L;
        if (dirtyFlagsAny0) {

            if (viewModel != null) {
                // read viewModel.isSaveEnabled()
                viewModelEnabled = viewModel.isSaveEnabled();
            }
            updateRegistration(1, viewModelEnabled);


            if (viewModelEnabled != null) {
                // read viewModel.isSaveEnabled().get()
                viewModelEnabledGet = viewModelEnabled.get();
            }
            // read StringResourceIds.general_save
            stringResourceIdsGeneralSave = StringResourceIds.general_save;
        }
        // 0x1c = 0x10 | 0x8 | 0x4 error changed. A missing observable leaves the error null.
        dirtyFlagsAny0 = (dirtyFlags & 0x1cL) != 0L;
        if (dirtyFlagsAny0) {

            if (viewModel != null) {
                // read viewModel.getNicknameError()
                viewModelError = viewModel.getNicknameError();
            }
            updateRegistration(2, viewModelError);


            if (viewModelError != null) {
                // read viewModel.getNicknameError().get()
                viewModelNicknameErrorGet = viewModelError.get();
            }
        }
        // Label and helper resource ids do not depend on the view model and are read only on a
        // full rebind.
        dirtyFlagsAny0 = (dirtyFlags & 0x10L) != 0L;
        if (dirtyFlagsAny0) {
            // read StringResourceIds.calmelio_privorio_nickname_validation_message
            stringResourceIdsCalmelioPrivorioNicknameValidationMessage = StringResourceIds.calmelio_privorio_nickname_validation_message;

            // read StringResourceIds.calmelio_privorio_nickname
            stringResourceIdsCalmelioPrivorioNickname = StringResourceIds.calmelio_privorio_nickname;
        }

        // Each setter runs only for its own mask, so an error or enabled change does not reset the
        // typed text.
        if ((dirtyFlags & 0x19L) != 0) {

            nicknameInput.setEditTextText(viewModelPrivorioGetNickname);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            nicknameInput.setOnTextChangeListener(viewModelNicknameChangedListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            nicknameInput.setError(viewModelNicknameErrorGet);
        }
        // Fixed labels and button styling are applied only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            nicknameInput.setLabelText(stringResourceIdsCalmelioPrivorioNickname);
            nicknameInput.setHelperText(stringResourceIdsCalmelioPrivorioNicknameValidationMessage);
            saveButton.setNeedDefaultPadding(true);
            saveButton.setWithShadow(true);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The enabled state follows isSaveEnabled and is false when the view model or its
            // observable is null.
            ButtonContainerBindings.bindTextResources(saveButton, stringResourceIdsGeneralSave, null, 0x1, mCallback1, null, viewModelEnabledGet, null, null, null, null, null);
        }
    }
}
