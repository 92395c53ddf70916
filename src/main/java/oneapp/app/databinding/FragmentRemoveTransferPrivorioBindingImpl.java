/*
 * Binds the remove-or-transfer screen: constant heading, label and guide texts, an e-mail input
 * whose error text and text-change callback come from the view model, and a button that follows
 * the loading flag and calls dismiss on tap. Two observable fields are tracked, isLoading in slot
 * 0 and the error message in slot 1; when either changes, onFieldChange sets its dirty bit and a
 * rebind follows. executeBindings masks the snapshot of the flags so only views whose inputs
 * changed are written, and it re-registers each observed field whenever the view model or that
 * field changed.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import listeners.ClickListener;

import app.binding2.ButtonContainerBindings;

import app.resources3.StringResourceIds;

import app.binding4.TextBindingAdapters;

import kotlin.jvm.functions.Function1;

import oneapp.app.ViewIds;
import oneapp.app.ui.privorio.removewallbox.RemoveTransferPrivoRioContract;

/**
 * Binds the remove or transfer privorio layout, observing the loading flag and error message of
 * RemoveTransferPrivoRioContract.
 */
public class FragmentRemoveTransferPrivorioBindingImpl extends FragmentRemoveTransferPrivorioBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with this id lands at index 5; indexes 0 to 4 are the scroll root, heading,
        // e-mail field, guide text and button container cast below.
        sViewsWithIds.put(ViewIds.parent, 5);
    }
    // views
    @NonNull
    private final oneapp.design.widgets.text.OATextView headingText;
    @NonNull
    private final oneapp.design.widgets.input.OABaseInputField emailInputField;
    @NonNull
    private final oneapp.design.widgets.text.OATextView guidingText;
    @NonNull
    private final oneapp.design.widgets.button.OAButtonContainer buttonContainer;
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public FragmentRemoveTransferPrivorioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludedLayouts, sViewsWithIds));
    }

    private FragmentRemoveTransferPrivorioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields reserve registration slots 0 and 1, filled by updateRegistration in
        // executeBindings.
        super(bindingComponent, root, 2
            , (oneapp.design.widgets.scroll.OAScrollView) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
        );
        this.scrollView.setTag(null);
        this.headingText = (oneapp.design.widgets.text.OATextView) bindings[1];
        this.headingText.setTag(null);
        this.emailInputField = (oneapp.design.widgets.input.OABaseInputField) bindings[2];
        this.emailInputField.setTag(null);
        this.guidingText = (oneapp.design.widgets.text.OATextView) bindings[3];
        this.guidingText.setTag(null);
        this.buttonContainer = (oneapp.design.widgets.button.OAButtonContainer) bindings[4];
        this.buttonContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickListener(this, 1);
        // Sets only the constant bit 0x8, but every view-model mask below (0xd, 0xc, 0xe) includes
        // 0x8, so the first pass also reads every view-model value.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 66 is the binding variable id of the view model
        if (66 == variableId) {
            setViewModel((RemoveTransferPrivoRioContract) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RemoveTransferPrivoRioContract ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in all three view-model masks, so a new view model refreshes the
            // loading state, the text callback and the error, but not the constant texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for isLoading, 1 for the error
        // message.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelErrorMessage((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFlag(androidx.databinding.ObservableBoolean ViewModelFlag, int fieldId) {
        // Only property id 0 counts as a change; returning true lets the base class schedule a
        // rebind, any other id is ignored.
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
    private boolean onChangeViewModelErrorMessage(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> ViewModelErrorMessage, int fieldId) {
        // Same rule for the error message, which marks bit 0x2.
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

    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        RemoveTransferPrivoRioContract viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.dismiss();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change during this pass sets a new bit and
            // leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field values
        int viewModelTextViewText = 0;
        int viewModelTextViewText1 = 0;
        boolean viewModelIsLoadingGet = false;
        java.lang.String viewModelErrorMessageGet = null;
        int viewModelTextViewText2 = 0;
        int viewModelEmailInputFieldLabelText = 0;
        Function1 viewModelOnTextChanged = null;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> viewModelErrorMessage = null;
        // batch bindings
        RemoveTransferPrivoRioContract viewModel = this.viewModel;

        // Constant resource ids are picked only on a constant pass; otherwise these locals stay 0
        // and are unused, since the matching write block below is skipped as well.
        if ((dirtyFlags & 0x8L) != 0) {

                viewModelTextViewText = StringResourceIds.calmelio_remove_transfer_guidingtext;
                viewModelEmailInputFieldLabelText = StringResourceIds.calmelio_remove_transfer_emailaddress;
                viewModelTextViewText1 = StringResourceIds.calmelio_remove_heading;
        }

        // Example: an isLoading change sets 0x1, and 0x1 & 0xd = 0x1, so the loading value is
        // re-read; an error change (0x2) gives 0x2 & 0xd = 0 and skips this.
        long dirtyFlags_viewModel_8 = dirtyFlags & 0xdL;
        if (dirtyFlags_viewModel_8 != 0) {

                viewModelTextViewText2 = StringResourceIds.calmelio_remove_removewallbox_button;

                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Registers the current isLoading in slot 0, replacing any earlier registration,
                // so a replaced view model's field stops triggering rebinds.
                updateRegistration(0, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
        }

        // Only a view-model change or a constant pass gets here, since the text callback is a
        // plain value that is not observed.
        long dirtyFlags_viewModel_4 = dirtyFlags & 0xcL;
        if (dirtyFlags_viewModel_4 != 0) {

                if (viewModel != null) {
                    // read viewModel.onTextChanged
                    viewModelOnTextChanged = viewModel.getOnTextChanged();
                }
        }

        // 0xe covers the error field's own bit 0x2 plus 0x4 and 0x8; an isLoading change alone
        // (0x1) skips it.
        long dirtyFlags_viewModel_16 = dirtyFlags & 0xeL;
        if (dirtyFlags_viewModel_16 != 0) {

                if (viewModel != null) {
                    // read viewModel.errorMessage
                    viewModelErrorMessage = viewModel.getMessage();
                }
                // With no view model, viewModelErrorMessage stays null here, so setError below
                // receives null.
                updateRegistration(1, viewModelErrorMessage);


                if (viewModelErrorMessage != null) {
                    // read viewModel.errorMessage.get()
                    viewModelErrorMessageGet = viewModelErrorMessage.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            TextBindingAdapters.setTextViewText(this.headingText, viewModelTextViewText1);
            this.emailInputField.setLabelText(viewModelEmailInputFieldLabelText);
            TextBindingAdapters.setTextViewText(this.guidingText, viewModelTextViewText);
            this.buttonContainer.setNeedDefaultPadding(true);
            this.buttonContainer.setWithShadow(true);
        }
        if ((dirtyFlags_viewModel_16) != 0) {

            this.emailInputField.setError(viewModelErrorMessageGet);
        }
        if ((dirtyFlags_viewModel_4) != 0) {

            this.emailInputField.setOnTextChangeListener(viewModelOnTextChanged);
        }
        // Uses the 0xd mask, so each loading change re-binds the button, its label and mCallback
        // included.
        if ((dirtyFlags_viewModel_8) != 0) {

            // The loading value is false when the view model or its isLoading field is null. The button
            // takes taps while nothing loads: the view model checks the e-mail on each (dismiss).
            ButtonContainerBindings.bindStartTextAndEndResource(this.buttonContainer, "", viewModelTextViewText2, 1, null, mCallback, !viewModelIsLoadingGet, null, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel.errorMessage
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): constant bindings
    flag mapping end*/
}
