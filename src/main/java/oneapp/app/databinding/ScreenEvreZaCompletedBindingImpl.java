/*
 * Keeps a CompletedScreenContract view model in sync with a completion screen. Three text views
 * take fixed string resources, and a fourth shows the view model's observable description. A
 * two-button container takes its labels from two observable ints. Observable changes and
 * setViewModel set bits in mDirtyFlags under a lock, then request a rebind; executeBindings takes
 * and clears the bits and updates only the views whose masks match. Clicks pass through two
 * ClickListener objects into handleClick, which reads the current view model at click time.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding2.ButtonContainerBindings;

import listeners.ClickListener;

import app.resources3.StringResourceIds;

import app.binding4.TextBindingAdapters;

/**
 * Binds a CompletedScreenContract to four text views and a button container. Both button listeners
 * report back through handleClick with source ids 1 and 2.
 */
public class ScreenEvreZaCompletedBindingImpl extends ScreenEvreZaCompletedBinding  implements ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final oneapp.design.widgets.text.OATextView mboundView1;
    @NonNull
    private final oneapp.design.widgets.text.OATextView mboundView2;
    @NonNull
    private final oneapp.design.widgets.text.OATextView mboundView3;
    @NonNull
    private final oneapp.design.widgets.text.OATextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public ScreenEvreZaCompletedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots: the root ConstraintLayout at 0, the four text views at 1 to
        // 4 and the button container at 5, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ScreenEvreZaCompletedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots; updateRegistration uses slots 0, 1 and 2 for
        // the description, primary label and secondary label.
        super(bindingComponent, root, 3
            , (oneapp.design.widgets.button.OAButtonContainer) bindings[5]
            );
        this.buttonContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (oneapp.design.widgets.text.OATextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (oneapp.design.widgets.text.OATextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (oneapp.design.widgets.text.OATextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (oneapp.design.widgets.text.OATextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickListener(this, 1);
        mCallback6 = new ClickListener(this, 2);
        // Replaces the all-ones start value of mDirtyFlags with 0x10, so the first pass applies
        // the fixed strings and also reads every observable, since 0x10 lies in every mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits set by observable changes since the
            // last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 66 is accepted, and its value is cast to the view model type, so a value of
        // another type throws ClassCastException; any other id returns false and nothing is
        // stored.
        if (66 == variableId) {
            setViewModel((oneapp.app.ui.evreza.setup.completed.CompletedScreenContract) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable oneapp.app.ui.evreza.setup.completed.CompletedScreenContract ViewModel) {
        // Bit 0x8 marks the view model as replaced. Masks 0x19 and 0x1e both contain it, so the
        // description and both labels are re-read, but the fixed-string block (0x10 only) is
        // skipped.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 description, 1 primary label, 2
        // secondary label; an unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDescription((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelPrimaryButtonText((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelSecondaryButtonText((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDescription(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.CharSequence> ViewModelDescription, int fieldId) {
        // Only a change reported with field id 0 sets the bit; any other id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrimaryButtonText(androidx.databinding.ObservableInt ViewModelPrimaryButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondaryButtonText(androidx.databinding.ObservableInt ViewModelSecondaryButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives while views
        // are being updated sets fresh bits for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int bulletResId = 0;
        int viewModelPrimaryButtonTextGet = 0;
        int descriptionResId = 0;
        int viewModelSecondaryButtonTextGet = 0;
        int stringResId = 0;
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.CharSequence> viewModelDescription = null;
        androidx.databinding.ObservableInt viewModelPrimaryButtonText = null;
        oneapp.app.ui.evreza.setup.completed.CompletedScreenContract viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelSecondaryButtonText = null;
        java.lang.CharSequence viewModelDescriptionGet = null;

        // Mask 0x19 is the description bit 0x1 plus the view model bit 0x8 and the full bit 0x10.
        // Example: if only the description changes, dirtyFlags is 0x1, so 0x1 & 0x19 is nonzero
        // and this block and its setText run, while 0x1 & 0x1e and 0x1 & 0x10 are 0 and those
        // blocks are skipped.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                }
                // Registration runs before the get(), so slot 0 now listens to the current
                // description object, or to nothing when the view model or its field is null.
                updateRegistration(0, viewModelDescription);

                // With a null view model or field, viewModelDescriptionGet stays null and the
                // fourth text view is given null text.
                if (viewModelDescription != null) {
                    // read viewModel.description.get()
                    viewModelDescriptionGet = viewModelDescription.get();
                }
        }
        // Mask 0x1e holds both label bits 0x2 and 0x4 plus 0x8 and 0x10, so a change to either
        // label re-reads and re-registers both.
        if ((dirtyFlags & 0x1eL) != 0) {

                if (viewModel != null) {
                    // read viewModel.primaryButtonText
                    viewModelPrimaryButtonText = viewModel.getManageButtonLabel();
                    // read viewModel.secondaryButtonText
                    viewModelSecondaryButtonText = viewModel.getBackButtonLabel();
                }
                updateRegistration(1, viewModelPrimaryButtonText);
                updateRegistration(2, viewModelSecondaryButtonText);

                if (viewModelPrimaryButtonText != null) {
                    // read viewModel.primaryButtonText.get()
                    viewModelPrimaryButtonTextGet = viewModelPrimaryButtonText.get();
                }
                if (viewModelSecondaryButtonText != null) {
                    // read viewModel.secondaryButtonText.get()
                    viewModelSecondaryButtonTextGet = viewModelSecondaryButtonText.get();
                }
        }
        // The resource ids are constants, so this block runs only on a full invalidate, not when
        // the view model or an observable changes.
        if ((dirtyFlags & 0x10L) != 0) {

            bulletResId = StringResourceIds.evreza_setup_complete_description_bullet_7;
            descriptionResId = StringResourceIds.evreza_setup_complete_description;
            stringResId = StringResourceIds.evreza_setup_complete_subtitle;
        }

        // mboundView3 is left out here because it shows the observable description instead.
        if ((dirtyFlags & 0x10L) != 0) {

            this.buttonContainer.setNeedDefaultPadding(true);
            this.buttonContainer.setWithShadow(true);
            TextBindingAdapters.setTextViewText(this.mboundView1, stringResId);
            TextBindingAdapters.setTextViewText(this.mboundView2, descriptionResId);
            TextBindingAdapters.setTextViewText(this.mboundView4, bulletResId);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            // mCallback6 (source id 2, onPrimaryButtonClicked) is passed before mCallback5 (source
            // id 1, onDashboardClicked).
            ButtonContainerBindings.bindTextResources(this.buttonContainer, viewModelPrimaryButtonTextGet, viewModelSecondaryButtonTextGet, 1, (android.view.View.OnClickListener)mCallback6, (android.view.View.OnClickListener)mCallback5, null,
                        null, null, null, null, null);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelDescriptionGet);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read once at click time, so a click while it is null does nothing
        // instead of throwing.
        oneapp.app.ui.evreza.setup.completed.CompletedScreenContract viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // A source id other than 1 or 2 matches no case and triggers no action.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onDashboardClicked();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onPrimaryButtonClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.description
        flag 1 (0x2L): viewModel.primaryButtonText
        flag 2 (0x4L): viewModel.secondaryButtonText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
