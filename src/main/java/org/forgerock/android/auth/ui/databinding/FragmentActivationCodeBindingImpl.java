/*
 * Keeps the activation-code sign-in screen's views in step with an ActivationCodeViewModel and its
 * ui object, using a 16-bit dirty-flag word as the shared state. Setting the view model, or a
 * change in any registered observable, sets one bit in mDirtyFlags through onFieldChange and asks
 * for a rebind. executeBindings then takes and clears the bits under the lock, re-reads only the
 * properties whose bits are set, re-registers their listeners and writes the values into the
 * views. Text typed into etCode flows the other way through etCodeandroidTextAttrChanged into
 * ui.activationCode. The included cover-image binding is invalidated, given the lifecycle owner
 * and executed together with this one.
 */
package org.forgerock.android.auth.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import oneapp.design.widgets.button.OAPrimaryButton;
import oneapp.design.widgets.checkable.OACheckbox;
import oneapp.design.widgets.text.OATextView;

import org.forgerock.android.auth.ui.BR;
import org.forgerock.android.auth.ui.IFRTranslation;
import org.forgerock.android.auth.ui.R;
import org.forgerock.android.auth.ui.component.materialedit.MaterialEditText;
import org.forgerock.android.auth.ui.extension.DataBindingAdapter;
import org.forgerock.android.auth.ui.page.signin.ActivationCodeUI;
import org.forgerock.android.auth.ui.page.signin.ActivationCodeViewModel;

/**
 * Concrete binding for the activation-code layout; the view fields it fills and mViewModel come
 * from FragmentActivationCodeBinding.
 */
public class FragmentActivationCodeBindingImpl extends FragmentActivationCodeBinding  {

    /**
     * Describes 13 binding slots, in which slot 1 (the ConstraintLayout) holds an included
     * layout_fr_cover_image whose binding is placed at index 12; that is why bindings[12] can be
     * cast to LayoutFrCoverImageBinding in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"layout_fr_cover_image"},
            new int[] {12},
            new int[] {org.forgerock.android.auth.ui.R.layout.layout_fr_cover_image});
        // No extra id-only views are mapped, so every view the constructor reads comes from the
        // indexed bindings array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Parent of the included cover-image layout, kept so its tag can be cleared after mapping.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // Inverse Binding Event Handlers
    private InverseBindingListener etCodeandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when etCode's text changes, once executeBindings has installed it as a text watcher
        // under flag 0x800. It copies the current text into viewModel.ui.activationCode. Writing
        // that field notifies slot 3, which sets 0x8, so the next pass writes the field's value
        // back into etCode.
        @Override
        public void onChange() {
            // Inverse of viewModel.ui.activationCode.get()
            //         is viewModel.ui.activationCode.set((java.lang.String) localActivationCode)
            java.lang.String localActivationCode = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
            // localize variables for thread safety
            org.forgerock.android.auth.ui.page.signin.ActivationCodeViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.ui.activationCode != null
            boolean viewModelUiActivationCode = false;
            // viewModel.ui != null
            boolean viewModelUi = false;
            // viewModel.ui
            org.forgerock.android.auth.ui.page.signin.ActivationCodeUI viewModelUi1 = null;
            // viewModel.ui.activationCode
            androidx.databinding.ObservableField<java.lang.String> viewModelUiActivationCode1 = null;


            // Each link of viewModel.ui.activationCode is checked in turn; if the view model, its
            // ui or the field is null, the typed text is dropped and nothing else changes.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelUi1 = viewModel.getUi();

                viewModelUi = (viewModelUi1) != (null);
                if (viewModelUi) {




                    viewModelUiActivationCode1 = viewModelUi1.getActivationCode();

                    viewModelUiActivationCode = (viewModelUiActivationCode1) != (null);
                    if (viewModelUiActivationCode) {




                        // The cast has no effect on the value, since getTextString already returns
                        // a String.
                        viewModelUiActivationCode1.set(((java.lang.String) (localActivationCode)));
                    }
                }
            }
        }
    };

    /**
     * Bit layout follows the flag mapping at the end of the class; bits 0–10 match the listener
     * slots and bit 11 means a full rebind. Every read and write happens under synchronized(this),
     * and the starting value of -1 is replaced by 0x800 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated view tree and fills a 13-slot array by index, which the
     * private constructor then casts into typed fields.
     */
    public FragmentActivationCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentActivationCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of local listener slots (0–10), matching the cases in onFieldChange;
        // the view arguments must keep the order the base constructor declares.
        super(bindingComponent, root, 11
            , (oneapp.design.widgets.button.OAPrimaryButton) bindings[7]
            , (org.forgerock.android.auth.ui.component.materialedit.MaterialEditText) bindings[6]
            , (org.forgerock.android.auth.ui.databinding.LayoutFrCoverImageBinding) bindings[12]
            , (oneapp.design.widgets.checkable.OACheckbox) bindings[8]
            , (oneapp.design.widgets.text.OATextView) bindings[2]
            , (oneapp.design.widgets.text.OATextView) bindings[3]
            , (oneapp.design.widgets.text.OATextView) bindings[5]
            , (oneapp.design.widgets.text.OATextView) bindings[11]
            , (oneapp.design.widgets.text.OATextView) bindings[4]
            , (oneapp.design.widgets.text.OATextView) bindings[10]
            , (oneapp.design.widgets.text.OATextView) bindings[9]
            );
        // Tags were only needed to find the views during mapping, so they are cleared once each
        // view is held in a field.
        this.btCodeSignIn.setTag(null);
        this.etCode.setTag(null);
        // Registers the included cover-image binding as a child of this binding.
        setContainedBinding(this.layoutCoverImage);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mfaCheckbox.setTag(null);
        this.tvAccessTitle.setTag(null);
        this.tvDetail.setTag(null);
        this.tvHint.setTag(null);
        this.tvInputPassword.setTag(null);
        this.tvNameDetail.setTag(null);
        this.tvReset.setTag(null);
        this.tvWithoutHint.setTag(null);
        // Tags the root view with this binding, so that the binding can later be found again from
        // the root view.
        setRootTag(root);
        // Schedules the first full pass, which fills every view and installs the etCode text
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x800 alone is enough for a full pass: each read
                // and write mask in executeBindings includes it. For example, 0x800 & 0xa01 is
                // nonzero, so the title is read and set.
                mDirtyFlags = 0x800L;
        }
        // Cascades the full invalidation to the included cover-image binding so it redraws as
        // well.
        layoutCoverImage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding has pending work if any of its own bits are set or if the included binding
        // still has work to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutCoverImage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Maps listener slot n, as passed to updateRegistration, to flag bit 1 << n; for example, slot
     * 3 (activationCode) gives 0x8. It returns true only when a handler set a bit, so an unknown
     * slot or an ignored fieldId does not trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUiTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUiDefaultCoverImage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelUiError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelUiActivationCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelUiHasPasswordOption((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelUiHintDetail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelUiButtonClickable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelUiHasMFAOption((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeLayoutCoverImage((org.forgerock.android.auth.ui.databinding.LayoutFrCoverImageBinding) object, fieldId);
            case 9 :
                return onChangeViewModel((org.forgerock.android.auth.ui.page.signin.ActivationCodeViewModel) object, fieldId);
            case 10 :
                return onChangeViewModelUiName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Like every handler below, it marks its bit only when fieldId equals BR._all; any other
     * fieldId returns false and leaves the flags unchanged.
     */
    private boolean onChangeViewModelUiTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelUiTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiDefaultCoverImage(androidx.databinding.ObservableBoolean ViewModelUiDefaultCoverImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiError(androidx.databinding.ObservableField<java.lang.String> ViewModelUiError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiActivationCode(androidx.databinding.ObservableField<java.lang.String> ViewModelUiActivationCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiHasPasswordOption(androidx.databinding.ObservableBoolean ViewModelUiHasPasswordOption, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiHintDetail(androidx.databinding.ObservableField<java.lang.String> ViewModelUiHintDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiButtonClickable(androidx.databinding.ObservableBoolean ViewModelUiButtonClickable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiHasMFAOption(androidx.databinding.ObservableBoolean ViewModelUiHasMFAOption, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is in none of the read or write masks, so this slot leads to a pass that updates
     * no views here and only runs executeBindingsOn(layoutCoverImage).
     */
    private boolean onChangeLayoutCoverImage(org.forgerock.android.auth.ui.databinding.LayoutFrCoverImageBinding LayoutCoverImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 is in every read mask, so a notification from the view model itself re-reads every
     * ui field and the translation.
     */
    private boolean onChangeViewModel(org.forgerock.android.auth.ui.page.signin.ActivationCodeViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 appears only in mask 0xe00, so a name change re-reads just the name and rewrites
     * tvNameDetail.
     */
    private boolean onChangeViewModelUiName(androidx.databinding.ObservableField<java.lang.String> ViewModelUiName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner   lifecycleOwner) {
        // The same owner is passed to the included binding, so both bindings observe with one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutCoverImage.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only BR.viewModel is accepted. A value that is not an ActivationCodeViewModel throws
     * ClassCastException from the cast. Any other id returns false without touching any state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object   variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((org.forgerock.android.auth.ui.page.signin.ActivationCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.forgerock.android.auth.ui.page.signin.ActivationCodeViewModel ViewModel) {
        // Moves the slot-9 listener from the previous view model to the new one; with null, it
        // only removes the old listener. With a null model, the next pass sets every text to null,
        // disables the button and makes mfaCheckbox and tvInputPassword INVISIBLE.
        updateRegistration(9, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives during the pass
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        org.forgerock.android.auth.ui.page.signin.ActivationCodeViewModel viewModel = mViewModel;
        // viewModel.ui.buttonClickable
        androidx.databinding.ObservableBoolean viewModelUiButtonClickable = null;
        // viewModel.ui.title
        androidx.databinding.ObservableField<java.lang.String> viewModelUiTitle = null;
        // viewModel.ui.defaultCoverImage
        androidx.databinding.ObservableBoolean viewModelUiDefaultCoverImage = null;
        // viewModel.translation.verifyMailVerifyAccountButton
        java.lang.String viewModelTranslationVerifyMailVerifyAccountButton = null;
        // viewModel.ui.error
        androidx.databinding.ObservableField<java.lang.String> viewModelUiError = null;
        // viewModel.translation.verifyMailNoCodeLabel
        java.lang.String viewModelTranslationVerifyMailNoCodeLabel = null;
        // viewModel.translation.verifyMailResendOption
        java.lang.String viewModelTranslationVerifyMailResendOption = null;
        // viewModel.ui.defaultCoverImage.get()
        boolean viewModelUiDefaultCoverImageGet = false;
        // viewModel.translation != null
        boolean viewModelTranslationJavaLangObjectNull = false;
        // viewModel.ui.name
        androidx.databinding.ObservableField<java.lang.String> viewModelUiName = null;
        // viewModel.ui.activationCode
        androidx.databinding.ObservableField<java.lang.String> viewModelUiActivationCode = null;
        // viewModel.ui.title.get()
        java.lang.String viewModelUiTitleGet = null;
        // viewModel.translation.verifyMailActivationCodeLabel
        java.lang.String viewModelTranslationVerifyMailActivationCodeLabel = null;
        // viewModel.ui.name.get()
        java.lang.String viewModelUiNameGet = null;
        // viewModel.translation
        org.forgerock.android.auth.ui.IFRTranslation viewModelTranslation = null;
        // viewModel.ui.buttonClickable.get()
        boolean viewModelUiButtonClickableGet = false;
        // viewModel.ui.hasPasswordOption.get() ? View.VISIBLE : View.INVISIBLE
        int viewModelUiHasPasswordOptionViewVISIBLEViewINVISIBLE = 0;
        // viewModel.ui.hasMFAOption.get() ? View.VISIBLE : View.INVISIBLE
        int viewModelUiHasMFAOptionViewVISIBLEViewINVISIBLE = 0;
        // viewModel.ui.activationCode.get()
        java.lang.String viewModelUiActivationCodeGet = null;
        // viewModel.translation.verifyMailDescriptionEnterMail
        java.lang.String viewModelTranslationVerifyMailDescriptionEnterMail = null;
        // viewModel.ui.error.get()
        java.lang.String viewModelUiErrorGet = null;
        // viewModel.ui.hasPasswordOption
        androidx.databinding.ObservableBoolean viewModelUiHasPasswordOption = null;
        // viewModel.ui.hasPasswordOption.get()
        boolean viewModelUiHasPasswordOptionGet = false;
        // viewModel.ui.hintDetail.get()
        java.lang.String viewModelUiHintDetailGet = null;
        // viewModel.ui.hintDetail
        androidx.databinding.ObservableField<java.lang.String> viewModelUiHintDetail = null;
        // viewModel.ui.hasMFAOption
        androidx.databinding.ObservableBoolean viewModelUiHasMFAOption = null;
        // viewModel.ui.hasMFAOption.get()
        boolean viewModelUiHasMFAOptionGet = false;
        // viewModel.ui
        org.forgerock.android.auth.ui.page.signin.ActivationCodeUI viewModelUi1 = null;

        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // 0xeff covers bits 0–11 except 0x100, so a pass caused only by the cover-image slot skips
        // every read.
        if ((dirtyFlags & 0xeffL) != 0) {

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The ui object is fetched once and shared by all the per-field blocks below; it
                // stays null when the view model is null.
                viewModelUi1 = viewModel.getUi();
            }

            // Each block tests its own bit together with 0x200 (view model) and 0x800 (full
            // rebind). For example, a title change sets 0x1; 0x1 & 0xa01 = 0x1, so only this block
            // runs and only tvAccessTitle is rewritten.
            if ((dirtyFlags & 0xa01L) != 0) {

                    if (viewModelUi1 != null) {
                        // read viewModel.ui.title
                        viewModelUiTitle = viewModelUi1.getTitle();
                    }
                    // Called even with a null field, so the listener on the previous title field
                    // is dropped; when the field is non-null, its later changes reach
                    // onFieldChange through slot 0.
                    updateRegistration(0, viewModelUiTitle);


                    if (viewModelUiTitle != null) {
                        // read viewModel.ui.title.get()
                        viewModelUiTitleGet = viewModelUiTitle.get();
                    }
            }
            if ((dirtyFlags & 0xa02L) != 0) {

                    if (viewModelUi1 != null) {
                        // read viewModel.ui.defaultCoverImage
                        viewModelUiDefaultCoverImage = viewModelUi1.getDefaultCoverImage();
                    }
                    updateRegistration(1, viewModelUiDefaultCoverImage);


                    if (viewModelUiDefaultCoverImage != null) {
                        // read viewModel.ui.defaultCoverImage.get()
                        viewModelUiDefaultCoverImageGet = viewModelUiDefaultCoverImage.get();
                    }
            }
            if ((dirtyFlags & 0xa04L) != 0) {

                    if (viewModelUi1 != null) {
                        // read viewModel.ui.error
                        viewModelUiError = viewModelUi1.getError();
                    }
                    updateRegistration(2, viewModelUiError);


                    if (viewModelUiError != null) {
                        // read viewModel.ui.error.get()
                        viewModelUiErrorGet = viewModelUiError.get();
                    }
            }
            if ((dirtyFlags & 0xa08L) != 0) {

                    if (viewModelUi1 != null) {
                        // read viewModel.ui.activationCode
                        viewModelUiActivationCode = viewModelUi1.getActivationCode();
                    }
                    updateRegistration(3, viewModelUiActivationCode);


                    if (viewModelUiActivationCode != null) {
                        // read viewModel.ui.activationCode.get()
                        viewModelUiActivationCodeGet = viewModelUiActivationCode.get();
                    }
            }
            // A false or missing hasPasswordOption gives View.INVISIBLE, so tvInputPassword is
            // hidden but still takes its place in the layout.
            if ((dirtyFlags & 0xa10L) != 0) {

                    if (viewModelUi1 != null) {
                        // read viewModel.ui.hasPasswordOption
                        viewModelUiHasPasswordOption = viewModelUi1.getHasPasswordOption();
                    }
                    updateRegistration(4, viewModelUiHasPasswordOption);


                    if (viewModelUiHasPasswordOption != null) {
                        // read viewModel.ui.hasPasswordOption.get()
                        viewModelUiHasPasswordOptionGet = viewModelUiHasPasswordOption.get();
                    }
                if((dirtyFlags & 0xa10L) != 0) {
                    if(viewModelUiHasPasswordOptionGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.ui.hasPasswordOption.get() ? View.VISIBLE : View.INVISIBLE
                    viewModelUiHasPasswordOptionViewVISIBLEViewINVISIBLE = ((viewModelUiHasPasswordOptionGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0xa20L) != 0) {

                    if (viewModelUi1 != null) {
                        // read viewModel.ui.hintDetail
                        viewModelUiHintDetail = viewModelUi1.getHintDetail();
                    }
                    updateRegistration(5, viewModelUiHintDetail);


                    if (viewModelUiHintDetail != null) {
                        // read viewModel.ui.hintDetail.get()
                        viewModelUiHintDetailGet = viewModelUiHintDetail.get();
                    }
            }
            if ((dirtyFlags & 0xa40L) != 0) {

                    if (viewModelUi1 != null) {
                        // read viewModel.ui.buttonClickable
                        viewModelUiButtonClickable = viewModelUi1.getButtonClickable();
                    }
                    updateRegistration(6, viewModelUiButtonClickable);


                    if (viewModelUiButtonClickable != null) {
                        // read viewModel.ui.buttonClickable.get()
                        viewModelUiButtonClickableGet = viewModelUiButtonClickable.get();
                    }
            }
            // The same rule as for the password option applies: a false or missing hasMFAOption
            // makes mfaCheckbox INVISIBLE rather than GONE.
            if ((dirtyFlags & 0xa80L) != 0) {

                    if (viewModelUi1 != null) {
                        // read viewModel.ui.hasMFAOption
                        viewModelUiHasMFAOption = viewModelUi1.getHasMFAOption();
                    }
                    updateRegistration(7, viewModelUiHasMFAOption);


                    if (viewModelUiHasMFAOption != null) {
                        // read viewModel.ui.hasMFAOption.get()
                        viewModelUiHasMFAOptionGet = viewModelUiHasMFAOption.get();
                    }
                if((dirtyFlags & 0xa80L) != 0) {
                    if(viewModelUiHasMFAOptionGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.ui.hasMFAOption.get() ? View.VISIBLE : View.INVISIBLE
                    viewModelUiHasMFAOptionViewVISIBLEViewINVISIBLE = ((viewModelUiHasMFAOptionGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // The name's own bit is 0x400 (slot 10), so its mask is 0xe00 rather than following
            // the 0xa-prefixed pattern.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModelUi1 != null) {
                        // read viewModel.ui.name
                        viewModelUiName = viewModelUi1.getName();
                    }
                    updateRegistration(10, viewModelUiName);


                    if (viewModelUiName != null) {
                        // read viewModel.ui.name.get()
                        viewModelUiNameGet = viewModelUiName.get();
                    }
            }
        }
        // No listener is registered for the translation, so its strings are re-read only when the
        // view model changes or notifies (0x200) or on a full rebind (0x800).
        if ((dirtyFlags & 0xa00L) != 0) {

                if (viewModel != null) {
                    // read viewModel.translation
                    viewModelTranslation = viewModel.getTranslation();
                }


                // read viewModel.translation != null
                viewModelTranslationJavaLangObjectNull = (viewModelTranslation) != (null);


                // When the translation is null, all five strings stay null and the views receive
                // null text.
                if (viewModelTranslationJavaLangObjectNull) {


                    // read viewModel.translation.verifyMailVerifyAccountButton
                    viewModelTranslationVerifyMailVerifyAccountButton = viewModelTranslation.getVerifyMailVerifyAccountButton();
                    // read viewModel.translation.verifyMailNoCodeLabel
                    viewModelTranslationVerifyMailNoCodeLabel = viewModelTranslation.getVerifyMailNoCodeLabel();
                    // read viewModel.translation.verifyMailResendOption
                    viewModelTranslationVerifyMailResendOption = viewModelTranslation.getVerifyMailResendOption();
                    // read viewModel.translation.verifyMailActivationCodeLabel
                    viewModelTranslationVerifyMailActivationCodeLabel = viewModelTranslation.getVerifyMailActivationCodeLabel();
                    // read viewModel.translation.verifyMailDescriptionEnterMail
                    viewModelTranslationVerifyMailDescriptionEnterMail = viewModelTranslation.getVerifyMailDescriptionEnterMail();
                }
        }
        // The button's enabled state follows buttonClickable; a missing field reads as false, so
        // the button is disabled.
        if ((dirtyFlags & 0xa40L) != 0) {

            this.btCodeSignIn.setEnabled(viewModelUiButtonClickableGet);
        }
        // Uses the same mask as the translation reads, so all five translated texts are written
        // together.
        if ((dirtyFlags & 0xa00L) != 0) {

            this.btCodeSignIn.setText(viewModelTranslationVerifyMailVerifyAccountButton);
            this.etCode.setHint(viewModelTranslationVerifyMailActivationCodeLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHint, viewModelTranslationVerifyMailDescriptionEnterMail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReset, viewModelTranslationVerifyMailResendOption);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWithoutHint, viewModelTranslationVerifyMailNoCodeLabel);
        }
        if ((dirtyFlags & 0xa04L) != 0) {

            // The error string, which may be null, is passed to
            // DataBindingAdapter.loadEditTextError, which decides how etCode shows it.
            org.forgerock.android.auth.ui.extension.DataBindingAdapter.loadEditTextError(this.etCode, viewModelUiErrorGet);
        }
        if ((dirtyFlags & 0xa08L) != 0) {

            // Together with etCodeandroidTextAttrChanged, this makes activationCode a two-way
            // binding on etCode.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, viewModelUiActivationCodeGet);
        }
        // The watcher is installed only when bit 0x800 is set, which happens at construction and
        // on each invalidateAll, not on ordinary field changes; only its after-change inverse
        // listener is supplied.
        if ((dirtyFlags & 0x800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xa02L) != 0) {

            // The flag is handed to the included binding, which applies it when executeBindingsOn
            // runs below.
            this.layoutCoverImage.setDefaultImage(viewModelUiDefaultCoverImageGet);
        }
        if ((dirtyFlags & 0xa80L) != 0) {

            this.mfaCheckbox.setVisibility(viewModelUiHasMFAOptionViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccessTitle, viewModelUiTitleGet);
        }
        if ((dirtyFlags & 0xa20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDetail, viewModelUiHintDetailGet);
        }
        if ((dirtyFlags & 0xa10L) != 0) {

            this.tvInputPassword.setVisibility(viewModelUiHasPasswordOptionViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameDetail, viewModelUiNameGet);
        }
        // Runs the included binding's pending work after this binding's views are updated, so
        // setDefaultImage takes effect in the same pass.
        executeBindingsOn(layoutCoverImage);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.ui.title
        flag 1 (0x2L): viewModel.ui.defaultCoverImage
        flag 2 (0x4L): viewModel.ui.error
        flag 3 (0x8L): viewModel.ui.activationCode
        flag 4 (0x10L): viewModel.ui.hasPasswordOption
        flag 5 (0x20L): viewModel.ui.hintDetail
        flag 6 (0x40L): viewModel.ui.buttonClickable
        flag 7 (0x80L): viewModel.ui.hasMFAOption
        flag 8 (0x100L): layoutCoverImage
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): viewModel.ui.name
        flag 11 (0x800L): etCode.androidTextAttrChanged
        flag 12 (0x1000L): viewModel.ui.hasPasswordOption.get() ? View.VISIBLE : View.INVISIBLE
        flag 13 (0x2000L): viewModel.ui.hasPasswordOption.get() ? View.VISIBLE : View.INVISIBLE
        flag 14 (0x4000L): viewModel.ui.hasMFAOption.get() ? View.VISIBLE : View.INVISIBLE
        flag 15 (0x8000L): viewModel.ui.hasMFAOption.get() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
