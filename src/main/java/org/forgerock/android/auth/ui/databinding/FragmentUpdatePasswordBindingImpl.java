/*
 * Keeps the update-password screen's views in step with an UpdatePasswordViewModel, in both
 * directions. setViewModel and the observable callbacks only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits, re-reads only the changed UI
 * observables and registers listeners on them again. It then pushes their values into the button,
 * the password field, the visibility icon, the texts and the included cover-image binding. Text
 * typed into etPassword flows back into ui.password through an inverse listener. The included
 * cover-image binding is invalidated, given the lifecycle owner and executed together with this
 * binding.
 */
package org.forgerock.android.auth.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.res.DrawableIds;

import org.forgerock.android.auth.ui.BR;
import org.forgerock.android.auth.ui.IFRTranslation;
import org.forgerock.android.auth.ui.page.signin.UpdatePasswordUI;

public class FragmentUpdatePasswordBindingImpl extends FragmentUpdatePasswordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots in all. Slot 1, the inner RelativeLayout, hosts the
        // layout_fr_cover_image include, and that include's binding is placed in slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"layout_fr_cover_image"},
            new int[] {8},
            new int[] {org.forgerock.android.auth.ui.R.layout.layout_fr_cover_image});
        // No views are looked up by id, so every bound view is found through its binding tag.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    /**
     * Reads etPassword's current text and writes it into viewModel.ui.password, which makes the
     * field two-way. It is attached as the field's text watcher in executeBindings.
     */
    private androidx.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ui.password.get()
            //         is viewModel.ui.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // Each link of viewModel.ui.password is checked for null. If any link is null, the
            // typed text is dropped and not stored anywhere.
            org.forgerock.android.auth.ui.page.signin.UpdatePasswordViewModel viewModel = mViewModel;
            if (viewModel != null) {
                UpdatePasswordUI viewModelUi = viewModel.getUi();
                if (viewModelUi != null) {
                    ObservableField<java.lang.String> viewModelUiPassword1 = viewModelUi.getPassword();
                    if (viewModelUiPassword1 != null) {
                        viewModelUiPassword1.set(callbackArg_0);
                    }
                }
            }
        }
    };

    /**
     * Bit layout: 0x1 title, 0x2 buttonText, 0x4 visible, 0x8 defaultCoverImage, 0x10 error, 0x20
     * btnEnable, 0x40 fieldCheck, 0x80 lengthCheck, 0x100 password, 0x200 cover-image binding,
     * 0x400 viewModel, 0x800 full invalidation. Bits 0 to 10 match the local field ids used by
     * updateRegistration and onFieldChange. Every access is synchronized on this object.
     */
    private long mDirtyFlags = -1L;

    public FragmentUpdatePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 9-slot array, as described by sIncludes
        // and the views' tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentUpdatePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of local observable ids this binding can register (0 to 10). The casts
        // of bindings[7], [5], [6], [8], [4], [3] and [2] must follow the parent constructor's
        // parameter order.
        super(bindingComponent, root, 11
            , (oneapp.design.widgets.button.OAPrimaryButton) bindings[7]
            , (org.forgerock.android.auth.ui.component.materialedit.MaterialEditText) bindings[5]
            , (oneapp.design.widgets.image.OAImageView) bindings[6]
            , (org.forgerock.android.auth.ui.databinding.LayoutFrCoverImageBinding) bindings[8]
            , (oneapp.design.widgets.text.OATextView) bindings[4]
            , (oneapp.design.widgets.text.OATextView) bindings[3]
            , (oneapp.design.widgets.text.OATextView) bindings[2]
            );
        // mapBindings has already used these tags to locate the views, so they are cleared.
        this.btUpdatePassword.setTag(null);
        this.etPassword.setTag(null);
        this.ivVisible.setTag(null);
        // Links the included cover-image binding to this one as its container.
        setContainedBinding(this.layoutCoverImage);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvCreateHint.setTag(null);
        this.tvCreateTitle.setTag(null);
        this.tvResetTitle.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Forces the first executeBindings to apply every value and to attach the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x800 alone is enough, because every mask tested
                // in executeBindings includes 0x800, so the next pass refreshes every view.
                mDirtyFlags = 0x800L;
        }
        // The included binding is invalidated too, so its next pass also refreshes everything.
        layoutCoverImage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because its bindings run as part of
        // this binding's executeBindings.
        if (layoutCoverImage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable this binding accepts. Any other id returns false, so the
        // caller can tell the variable was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((org.forgerock.android.auth.ui.page.signin.UpdatePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.forgerock.android.auth.ui.page.signin.UpdatePasswordViewModel ViewModel) {
        // Registers a listener on the new view model under local id 10 and drops any listener on
        // the previous one. After this, the view model's property changes reach onChangeViewModel.
        updateRegistration(10, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only the view-model bit is marked. Every mask in executeBindings includes 0x400, so
            // all views derived from the view model are refreshed.
            mDirtyFlags |= 0x400L;
        }
        // Notifies listeners of this binding's own bindable viewModel property.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included binding gets the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutCoverImage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Slots 0 to 8 are the ui
        // observables, in the order executeBindings reads them, 9 is the cover-image binding and
        // 10 is the view model. Unknown ids return false and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUiTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUiButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelUiVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelUiDefaultCoverImage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelUiError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelUiBtnEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelUiFieldCheck((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelUiLengthCheck((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelUiPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeLayoutCoverImage((org.forgerock.android.auth.ui.databinding.LayoutFrCoverImageBinding) object, fieldId);
            case 10 :
                return onChangeViewModel((org.forgerock.android.auth.ui.page.signin.UpdatePasswordViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUiTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelUiTitle, int fieldId) {
        // ObservableField and ObservableBoolean report value changes with BR._all, so only that id
        // marks the bit. Returning true tells the base class to schedule a rebind. The handlers
        // below follow the same rule, each with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiButtonText(androidx.databinding.ObservableField<java.lang.String> ViewModelUiButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiVisible(androidx.databinding.ObservableBoolean ViewModelUiVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiDefaultCoverImage(androidx.databinding.ObservableBoolean ViewModelUiDefaultCoverImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiError(androidx.databinding.ObservableField<java.lang.String> ViewModelUiError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiBtnEnable(androidx.databinding.ObservableBoolean ViewModelUiBtnEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiFieldCheck(androidx.databinding.ObservableBoolean ViewModelUiFieldCheck, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiLengthCheck(androidx.databinding.ObservableBoolean ViewModelUiLengthCheck, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelUiPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutCoverImage(org.forgerock.android.auth.ui.databinding.LayoutFrCoverImageBinding LayoutCoverImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marking 0x400 here has the same effect as setViewModel: every block derived from the view
     * model runs again.
     */
    private boolean onChangeViewModel(org.forgerock.android.auth.ui.page.signin.UpdatePasswordViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take a snapshot and clear under the lock. A change that arrives while views are
            // being updated then sets fresh bits and schedules another pass, and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model, its ui or an observable is null: null strings,
        // false booleans and input type 0.
        java.lang.String viewModelUiTitleGet = null;
        org.forgerock.android.auth.ui.page.signin.UpdatePasswordViewModel viewModel = mViewModel;
        java.lang.String resetPasswordPasswordLabelViewModelTranslation = null;
        java.lang.String viewModelUiErrorGet = null;
        int viewModelUiVisibleViewEtPasswordAndroidInputType = 0;
        java.lang.String resetPasswordPleaseCreateDescriptionViewModelTranslation = null;
        java.lang.String viewModelUiButtonTextGet = null;
        java.lang.String resetPasswordKeepSecureDescriptionViewModelTranslation = null;
        boolean viewModelUiBtnEnableGet = false;
        java.lang.String viewModelUiPasswordGet = null;
        android.graphics.drawable.Drawable viewModelUiVisibleViewIvVisibleViewDrawableOaIcHideViewIvVisibleViewDrawableOaIcView = null;
        boolean viewModelUiFieldCheckGet = false;
        boolean viewModelUiDefaultCoverImageGet = false;
        boolean viewModelUiLengthCheckGet = false;
        boolean viewModelUiVisibleGet = false;

        // 0xdff covers every bit except 0x200, so a change reported only by the cover-image
        // binding skips all reads here. Example: ui.error changes and sets 0x10. Since 0x10 &
        // 0xdff is nonzero, ui is fetched, and of the read blocks only the 0xc10 one runs.
        if ((dirtyFlags & 0xdffL) != 0) {
            UpdatePasswordUI viewModelUi = null;
            if (viewModel != null) {
                viewModelUi = viewModel.getUi();
            }

            if ((dirtyFlags & 0xc01L) != 0) {
                ObservableField<java.lang.String> viewModelUiTitle = null;
                if (viewModelUi != null) {
                    viewModelUiTitle = viewModelUi.getTitle();
                }
                // Registering on every read keeps the listener on the current title object. If ui
                // or title is now null, the old listener at slot 0 is removed. Each block below
                // does the same with its own slot.
                updateRegistration(0, viewModelUiTitle);
                if (viewModelUiTitle != null) {
                    // read viewModel.ui.title.get()
                    viewModelUiTitleGet = viewModelUiTitle.get();
                }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                ObservableField<java.lang.String> viewModelUiButtonText = null;
                if (viewModelUi != null) {
                    viewModelUiButtonText = viewModelUi.getButtonText();
                }
                updateRegistration(1, viewModelUiButtonText);
                if (viewModelUiButtonText != null) {
                    // read viewModel.ui.buttonText.get()
                    viewModelUiButtonTextGet = viewModelUiButtonText.get();
                }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                ObservableBoolean viewModelUiVisible = null;
                if (viewModelUi != null) {
                    viewModelUiVisible = viewModelUi.getVisible();
                }
                updateRegistration(2, viewModelUiVisible);
                if (viewModelUiVisible != null) {
                    // read viewModel.ui.visible.get()
                    viewModelUiVisibleGet = viewModelUiVisible.get();
                }
                if(viewModelUiVisibleGet) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x1000L;
                }

                // plain text input while visible, password input while hidden
                viewModelUiVisibleViewEtPasswordAndroidInputType = ((viewModelUiVisibleGet) ? (1) : (129));
                // The icon follows visible: oa_ic_hide while the password is shown and oa_ic_view
                // while it is hidden. Both are loaded with the icon view's context.
                viewModelUiVisibleViewIvVisibleViewDrawableOaIcHideViewIvVisibleViewDrawableOaIcView = ((viewModelUiVisibleGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivVisible.getContext(), DrawableIds.oa_ic_hide)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivVisible.getContext(), DrawableIds.oa_ic_view)));
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                ObservableBoolean viewModelUiDefaultCoverImage = null;
                if (viewModelUi != null) {
                    viewModelUiDefaultCoverImage = viewModelUi.getDefaultCoverImage();
                }
                updateRegistration(3, viewModelUiDefaultCoverImage);
                if (viewModelUiDefaultCoverImage != null) {
                    // read viewModel.ui.defaultCoverImage.get()
                    viewModelUiDefaultCoverImageGet = viewModelUiDefaultCoverImage.get();
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                ObservableField<java.lang.String> viewModelUiError = null;
                if (viewModelUi != null) {
                    viewModelUiError = viewModelUi.getError();
                }
                updateRegistration(4, viewModelUiError);
                if (viewModelUiError != null) {
                    // read viewModel.ui.error.get()
                    viewModelUiErrorGet = viewModelUiError.get();
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                ObservableBoolean viewModelUiBtnEnable = null;
                if (viewModelUi != null) {
                    viewModelUiBtnEnable = viewModelUi.getBtnEnable();
                }
                updateRegistration(5, viewModelUiBtnEnable);
                if (viewModelUiBtnEnable != null) {
                    // read viewModel.ui.btnEnable.get()
                    viewModelUiBtnEnableGet = viewModelUiBtnEnable.get();
                }
            }
            // fieldCheck and lengthCheck share one block and one mask because both feed the single
            // loadPasswordEdittextPrimary call, so a change to either re-reads both.
            if ((dirtyFlags & 0xcc0L) != 0) {
                ObservableBoolean viewModelUiFieldCheck = null;
                ObservableBoolean viewModelUiLengthCheck = null;
                if (viewModelUi != null) {
                    viewModelUiFieldCheck = viewModelUi.getFieldCheck();
                    viewModelUiLengthCheck = viewModelUi.getLengthCheck();
                }
                updateRegistration(6, viewModelUiFieldCheck);
                updateRegistration(7, viewModelUiLengthCheck);
                if (viewModelUiFieldCheck != null) {
                    // read viewModel.ui.fieldCheck.get()
                    viewModelUiFieldCheckGet = viewModelUiFieldCheck.get();
                }
                if (viewModelUiLengthCheck != null) {
                    // read viewModel.ui.lengthCheck.get()
                    viewModelUiLengthCheckGet = viewModelUiLengthCheck.get();
                }
            }
            if ((dirtyFlags & 0xd00L) != 0) {
                ObservableField<java.lang.String> viewModelUiPassword = null;
                if (viewModelUi != null) {
                    viewModelUiPassword = viewModelUi.getPassword();
                }
                updateRegistration(8, viewModelUiPassword);
                if (viewModelUiPassword != null) {
                    // read viewModel.ui.password.get()
                    viewModelUiPasswordGet = viewModelUiPassword.get();
                }
            }
            // Translations are not observed. They are re-read only when the view model is set or
            // reports a change, or on full invalidation.
            if ((dirtyFlags & 0xc00L) != 0) {
                IFRTranslation viewModelTranslation = null;
                if (viewModel != null) {
                    viewModelTranslation = viewModel.getTranslation();
                }
                // If there is no translation, the hint, keep-secure text and please-create text
                // are set to null.
                if (viewModelTranslation != null) {
                    // read viewModel.translation.resetPasswordKeepSecureDescription
                    resetPasswordKeepSecureDescriptionViewModelTranslation = viewModelTranslation.getResetPasswordKeepSecureDescription();
                    // read viewModel.translation.resetPasswordPleaseCreateDescription
                    resetPasswordPleaseCreateDescriptionViewModelTranslation = viewModelTranslation.getResetPasswordPleaseCreateDescription();
                    // read viewModel.translation.resetPasswordPasswordLabel
                    resetPasswordPasswordLabelViewModelTranslation = viewModelTranslation.getResetPasswordPasswordLabel();
                }
            }
        }
            // Only views whose bits were dirty are touched. Values from read blocks that were
            // skipped keep their defaults but are never applied.
            if ((dirtyFlags & 0xc20L) != 0) {
                this.btUpdatePassword.setEnabled(viewModelUiBtnEnableGet);
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                this.btUpdatePassword.setText(viewModelUiButtonTextGet);
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                // The error string, which may be null, goes to
                // DataBindingAdapter.loadEditTextError, which decides how the field shows it.
                org.forgerock.android.auth.ui.extension.DataBindingAdapter.loadEditTextError(this.etPassword, viewModelUiErrorGet);
            }
            if ((dirtyFlags & 0xc00L) != 0) {
                this.etPassword.setHint(resetPasswordPasswordLabelViewModelTranslation);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateHint, resetPasswordKeepSecureDescriptionViewModelTranslation);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateTitle, resetPasswordPleaseCreateDescriptionViewModelTranslation);
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                // setInputType is applied only when the build SDK level is at least 3.
                if (getBuildSdkInt() >= 3) {
                    this.etPassword.setInputType(viewModelUiVisibleViewEtPasswordAndroidInputType);
                }
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivVisible, viewModelUiVisibleViewIvVisibleViewDrawableOaIcHideViewIvVisibleViewDrawableOaIcView);
            }
            if ((dirtyFlags & 0xd00L) != 0) {
                // Typing writes ui.password through the inverse listener, which marks 0x100 and
                // sends the same text back here on the next pass. TextViewBindingAdapter.setText
                // skips text that is unchanged, so the cursor is not reset.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelUiPasswordGet);
            }
            if ((dirtyFlags & 0xcc0L) != 0) {
                // The arguments go in this order: length check first, then field check.
                org.forgerock.android.auth.ui.extension.DataBindingAdapter.loadPasswordEdittextPrimary(this.etPassword, viewModelUiLengthCheckGet, viewModelUiFieldCheckGet);
            }
            if ((dirtyFlags & 0x800L) != 0) {
                // The watcher is attached only on full invalidation, so it is installed at the
                // first bind and is not added again on ordinary updates.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                // The cover image's default flag is pushed into the included binding as a
                // variable.
                this.layoutCoverImage.setDefaultImage(viewModelUiDefaultCoverImageGet);
            }
            if ((dirtyFlags & 0xc01L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvResetTitle, viewModelUiTitleGet);
            }
        // Runs the included binding's pending updates after this binding's own, whichever bits
        // were set.
        executeBindingsOn(layoutCoverImage);
    }
}
