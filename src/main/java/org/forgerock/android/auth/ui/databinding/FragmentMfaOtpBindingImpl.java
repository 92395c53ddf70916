/*
 * Binds an MFAOTPViewModel's ui object to the one-time-code screen. Its observable strings and
 * booleans fill the title, detail, name and code views, set whether the sign-in button is enabled,
 * and show or hide the reset and password views. Changes arrive as bits on mDirtyFlags, set by
 * setViewModel, by invalidateAll or by the handlers that onFieldChange dispatches to.
 * executeBindings later reads and clears those bits, re-registers observers and writes only the
 * views whose bits were set. Text typed into etCode flows back through an inverse listener into
 * ui.activationCode, and an included cover-image binding is invalidated, given the lifecycle owner
 * and executed alongside this one.
 */
package org.forgerock.android.auth.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import org.forgerock.android.auth.ui.BR;
import org.forgerock.android.auth.ui.R;
import org.forgerock.android.auth.ui.page.mfa.MFAOTPViewModel;
import org.forgerock.android.auth.ui.page.signin.ActivationCodeUI;

@SuppressWarnings("unchecked")
public class FragmentMfaOtpBindingImpl extends FragmentMfaOtpBinding  {

    /**
     * Describes the one included layout: the view in binding slot 1 hosts layout_fr_cover_image,
     * and its binding lands in slot 10 of the 14-slot array that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no bound expressions take slots 11 to 13, so the constructor can
     * pass them to the base class by index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"layout_fr_cover_image"},
            new int[] {10},
            new int[] {R.layout.layout_fr_cover_image});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvHint, 11);
        sViewsWithIds.put(R.id.mfaCheckbox, 12);
        sViewsWithIds.put(R.id.tvWithoutHint, 13);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // Inverse Binding Event Handlers
    private InverseBindingListener etCodeandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after etCode's text changes, through the watcher that executeBindings installs.
        // Each hop from viewModel to ui to activationCode is null-checked, so with no view model,
        // no ui or no field the typed text is simply not stored.
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.ui.activationCode
            java.lang.String etCodeText = TextViewBindingAdapter.getTextString(etCode);
            MFAOTPViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ActivationCodeUI viewModelUi = viewModel.getUi();
                if (viewModelUi != null) {
                    ObservableField<java.lang.String> viewModelUiActivationCode = viewModelUi.getActivationCode();
                    if (viewModelUiActivationCode != null) {
                        // Setting the field notifies observer slot 4, which marks 0x10 dirty, and
                        // the next pass writes the same text back into etCode.
                        viewModelUiActivationCode.set(etCodeText);
                    }
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root and collects 14 views or bindings into an array indexed
     * as sIncludes and sViewsWithIds describe.
     */
    public FragmentMfaOtpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentMfaOtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observer slots (0 to 10) that updateRegistration and onFieldChange
        // use. Each cast picks a named view out of its slot, so the argument order must match the
        // base constructor's parameters.
        super(bindingComponent, root, 11
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (org.forgerock.android.auth.ui.component.materialedit.MaterialEditText) bindings[5]
            , (org.forgerock.android.auth.ui.databinding.LayoutFrCoverImageBinding) bindings[10]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            );
        // Views located through binding tags have those tags cleared once they are mapped.
        this.btCodeSignIn.setTag(null);
        this.etCode.setTag(null);
        // Makes the included binding a child of this one, so its rebind requests go through this
        // binding.
        setContainedBinding(this.layoutCoverImage);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvAccessTitle.setTag(null);
        this.tvDetail.setTag(null);
        this.tvInputPassword.setTag(null);
        this.tvLexusReset.setTag(null);
        this.tvNameDetail.setTag(null);
        this.tvReset.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x800 and schedules the first
        // full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 (flag 11) is in every mask that executeBindings tests, so this one bit
                // refreshes every view and also installs the text watcher. Plain assignment is
                // enough because no other bit adds anything once 0x800 is set.
                mDirtyFlags = 0x800L;
        }
        // The included binding keeps its own flags, so it is invalidated separately.
        layoutCoverImage.invalidateAll();
        requestRebind();
    }

    /**
     * True while either this binding or the included cover-image binding still has dirty bits it
     * has not applied.
     */
    @Override
    public boolean hasPendingBindings() {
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
     * Only BR.viewModel is recognised, and any other id returns false so the caller knows the
     * variable does not belong to this layout. A value of the wrong type throws ClassCastException
     * at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MFAOTPViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MFAOTPViewModel ViewModel) {
        // Slot 9 observes the view model itself: a new model replaces the previous registration
        // and null removes it.
        updateRegistration(9, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x200 is in every mask except the watcher's, so a new view model re-reads every ui
            // field. For example, 0xa01 = 0x800 | 0x200 | 0x1 makes the title refresh.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so it can observe lifecycle-aware data too.
        layoutCoverImage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings and setViewModel, and
        // each handler turns a notification into its bit from the flag mapping. Returning true
        // asks the base class to schedule a rebind, while an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUiTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUiIsLexus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelUiDefaultCoverImage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelUiError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelUiActivationCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelUiHasPasswordOption((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelUiHintDetail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelUiButtonClickable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeLayoutCoverImage((org.forgerock.android.auth.ui.databinding.LayoutFrCoverImageBinding) object, fieldId);
            case 9 :
                return onChangeViewModel((org.forgerock.android.auth.ui.page.mfa.MFAOTPViewModel) object, fieldId);
            case 10 :
                return onChangeViewModelUiName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUiTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelUiTitle, int fieldId) {
        // Only a whole-object notification (BR._all), which is what ObservableField.set sends,
        // marks the title dirty. A notification for a specific property id is ignored, and the
        // same rule holds in every handler below.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiIsLexus(androidx.databinding.ObservableBoolean ViewModelUiIsLexus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiDefaultCoverImage(androidx.databinding.ObservableBoolean ViewModelUiDefaultCoverImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiError(androidx.databinding.ObservableField<java.lang.String> ViewModelUiError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiActivationCode(androidx.databinding.ObservableField<java.lang.String> ViewModelUiActivationCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiHasPasswordOption(androidx.databinding.ObservableBoolean ViewModelUiHasPasswordOption, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiHintDetail(androidx.databinding.ObservableField<java.lang.String> ViewModelUiHintDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiButtonClickable(androidx.databinding.ObservableBoolean ViewModelUiButtonClickable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * No mask tested in executeBindings includes flag 8. The included binding is still executed at
     * the end of every pass.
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
     * A notifyPropertyChanged on the view model for a single property id leaves the flags
     * unchanged; only BR._all sets 0x200.
     */
    private boolean onChangeViewModel(org.forgerock.android.auth.ui.page.mfa.MFAOTPViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change reported while views are
        // being written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply whenever a link in the viewModel.ui chain is null. Strings stay
        // null and booleans false, so the button ends up disabled, tvReset visible,
        // tvInputPassword invisible and the other reset view gone.
        java.lang.String viewModelUiTitleGet = null;
        java.lang.String viewModelUiActivationCodeGet = null;
        int tvLexusResetViewGONETvResetViewVISIBLEViewModelUiIsLexusGetViewGONEViewVISIBLE = 0;
        java.lang.String viewModelUiHintDetailGet = null;
        java.lang.String viewModelUiNameGet = null;
        org.forgerock.android.auth.ui.page.mfa.MFAOTPViewModel viewModel = mViewModel;
        int tvInputPasswordViewModelUiHasPasswordOptionGetViewVISIBLEViewINVISIBLE = 0;
        boolean viewModelUiIsLexusGet = false;
        boolean viewModelUiButtonClickableGet = false;
        boolean viewModelUiHasPasswordOptionGet = false;
        org.forgerock.android.auth.ui.page.signin.ActivationCodeUI viewModelUi = null;
        boolean viewModelUiDefaultCoverImageGet = false;
        java.lang.String viewModelUiErrorGet = null;
        androidx.databinding.ObservableBoolean viewModelUiHasPasswordOption = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUiActivationCode = null;
        androidx.databinding.ObservableBoolean viewModelUiButtonClickable = null;
        androidx.databinding.ObservableBoolean viewModelUiIsLexus = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUiError = null;
        androidx.databinding.ObservableBoolean viewModelUiDefaultCoverImage = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUiTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUiHintDetail = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUiName = null;
        int tvInputPasswordViewModelUiHasPasswordOptionGetViewVISIBLEViewINVISIBLE1 = 0;

        // 0xeff covers flags 0 to 7 and 9 to 11, so any ui change, a new view model or a full
        // invalidate enters the read phase. Flag 8 alone skips it.
        if ((dirtyFlags & 0xeffL) != 0) {

                // ui is read once here and shared by every block below.
                if (viewModel != null) {
                    // read viewModel.ui
                    viewModelUi = viewModel.getUi();
                }

            // Each block's mask is its own bit plus 0x200 (view model) and 0x800 (invalidate all):
            // 0x1 + 0x200 + 0x800 = 0xa01 for the title.
            if ((dirtyFlags & 0xa01L) != 0) {
                    if (viewModelUi != null) {
                        // read viewModel.ui.title
                        viewModelUiTitle = viewModelUi.getTitle();
                    }
                    // updateRegistration moves slot 0's listener to whatever ObservableField ui
                    // returns now, or drops it when that is null, so a replaced field is still
                    // observed.
                    updateRegistration(0, viewModelUiTitle);

                    if (viewModelUiTitle != null) {
                        // read viewModel.ui.title.get()
                        viewModelUiTitleGet = viewModelUiTitle.get();
                    }
            }
            if ((dirtyFlags & 0xa02L) != 0) {
                    if (viewModelUi != null) {
                        // read viewModel.ui.isLexus
                        viewModelUiIsLexus = viewModelUi.isLexus();
                    }
                    updateRegistration(1, viewModelUiIsLexus);

                    if (viewModelUiIsLexus != null) {
                        // read viewModel.ui.isLexus.get()
                        viewModelUiIsLexusGet = viewModelUiIsLexus.get();
                    }
                // The boolean read above sets opposite visibilities. True gives VISIBLE to
                // tvLexusReset and GONE to tvReset, and false gives the reverse. The branch is
                // also recorded in the local flag copy as 0x8000 and 0x20000, or 0x4000 and
                // 0x10000.
                if((dirtyFlags & 0xa02L) != 0) {
                    if(viewModelUiIsLexusGet) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read viewModel.ui.isLexus.get() ? View.VISIBLE : View.GONE
                    tvLexusResetViewGONETvResetViewVISIBLEViewModelUiIsLexusGetViewGONEViewVISIBLE = ((viewModelUiIsLexusGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.ui.isLexus.get() ? View.GONE : View.VISIBLE
                    tvInputPasswordViewModelUiHasPasswordOptionGetViewVISIBLEViewINVISIBLE1 = ((viewModelUiIsLexusGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xa04L) != 0) {
                    if (viewModelUi != null) {
                        // read viewModel.ui.defaultCoverImage
                        viewModelUiDefaultCoverImage = viewModelUi.getDefaultCoverImage();
                    }
                    updateRegistration(2, viewModelUiDefaultCoverImage);

                    if (viewModelUiDefaultCoverImage != null) {
                        // read viewModel.ui.defaultCoverImage.get()
                        viewModelUiDefaultCoverImageGet = viewModelUiDefaultCoverImage.get();
                    }
            }
            if ((dirtyFlags & 0xa08L) != 0) {
                    if (viewModelUi != null) {
                        // read viewModel.ui.error
                        viewModelUiError = viewModelUi.getError();
                    }
                    updateRegistration(3, viewModelUiError);

                    if (viewModelUiError != null) {
                        // read viewModel.ui.error.get()
                        viewModelUiErrorGet = viewModelUiError.get();
                    }
            }
            if ((dirtyFlags & 0xa10L) != 0) {
                    if (viewModelUi != null) {
                        // read viewModel.ui.activationCode
                        viewModelUiActivationCode = viewModelUi.getActivationCode();
                    }
                    updateRegistration(4, viewModelUiActivationCode);

                    if (viewModelUiActivationCode != null) {
                        // read viewModel.ui.activationCode.get()
                        viewModelUiActivationCodeGet = viewModelUiActivationCode.get();
                    }
            }
            if ((dirtyFlags & 0xa20L) != 0) {
                    if (viewModelUi != null) {
                        // read viewModel.ui.hasPasswordOption
                        viewModelUiHasPasswordOption = viewModelUi.getHasPasswordOption();
                    }
                    updateRegistration(5, viewModelUiHasPasswordOption);

                    if (viewModelUiHasPasswordOption != null) {
                        // read viewModel.ui.hasPasswordOption.get()
                        viewModelUiHasPasswordOptionGet = viewModelUiHasPasswordOption.get();
                    }
                // A false value gives INVISIBLE rather than GONE, so tvInputPassword keeps its
                // space in the layout while hidden.
                if((dirtyFlags & 0xa20L) != 0) {
                    if(viewModelUiHasPasswordOptionGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.ui.hasPasswordOption.get() ? View.VISIBLE : View.INVISIBLE
                    tvInputPasswordViewModelUiHasPasswordOptionGetViewVISIBLEViewINVISIBLE = ((viewModelUiHasPasswordOptionGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0xa40L) != 0) {
                    if (viewModelUi != null) {
                        // read viewModel.ui.hintDetail
                        viewModelUiHintDetail = viewModelUi.getHintDetail();
                    }
                    updateRegistration(6, viewModelUiHintDetail);

                    if (viewModelUiHintDetail != null) {
                        // read viewModel.ui.hintDetail.get()
                        viewModelUiHintDetailGet = viewModelUiHintDetail.get();
                    }
            }
            if ((dirtyFlags & 0xa80L) != 0) {
                    if (viewModelUi != null) {
                        // read viewModel.ui.buttonClickable
                        viewModelUiButtonClickable = viewModelUi.getButtonClickable();
                    }
                    updateRegistration(7, viewModelUiButtonClickable);

                    if (viewModelUiButtonClickable != null) {
                        // read viewModel.ui.buttonClickable.get()
                        viewModelUiButtonClickableGet = viewModelUiButtonClickable.get();
                    }
            }
            // The name mask follows the same pattern with flag 10: 0x400 + 0x200 + 0x800 = 0xe00.
            if ((dirtyFlags & 0xe00L) != 0) {
                    if (viewModelUi != null) {
                        // read viewModel.ui.name
                        viewModelUiName = viewModelUi.getName();
                    }
                    updateRegistration(10, viewModelUiName);

                    if (viewModelUiName != null) {
                        // read viewModel.ui.name.get()
                        viewModelUiNameGet = viewModelUiName.get();
                    }
            }
        }
        // In the write phase each view is touched only when its mask matched. For example, a
        // change to buttonClickable alone (0x80) updates only btCodeSignIn.
        if ((dirtyFlags & 0xa80L) != 0) {

            this.btCodeSignIn.setEnabled(viewModelUiButtonClickableGet);
        }
        if ((dirtyFlags & 0xa08L) != 0) {

            // The error string, which is null when absent, goes to the module's adapter together
            // with etCode.
            org.forgerock.android.auth.ui.extension.DataBindingAdapter.loadEditTextError(this.etCode, viewModelUiErrorGet);
        }
        if ((dirtyFlags & 0xa10L) != 0) {

            // TextViewBindingAdapter.setText skips text equal to what etCode already shows, so an
            // edit echoed back from activationCode does not reset the text or fire the watcher
            // again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, viewModelUiActivationCodeGet);
        }
        // Only the invalidate-all bit installs the watcher, so it is attached on the first bind
        // and after each invalidateAll, not on each field change. It calls
        // etCodeandroidTextAttrChanged after every edit.
        if ((dirtyFlags & 0x800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xa04L) != 0) {

            this.layoutCoverImage.setDefaultImage(viewModelUiDefaultCoverImageGet);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccessTitle, viewModelUiTitleGet);
        }
        if ((dirtyFlags & 0xa40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDetail, viewModelUiHintDetailGet);
        }
        if ((dirtyFlags & 0xa20L) != 0) {

            this.tvInputPassword.setVisibility(tvInputPasswordViewModelUiHasPasswordOptionGetViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xa02L) != 0) {

            this.tvLexusReset.setVisibility(tvLexusResetViewGONETvResetViewVISIBLEViewModelUiIsLexusGetViewGONEViewVISIBLE);
            this.tvReset.setVisibility(tvInputPasswordViewModelUiHasPasswordOptionGetViewVISIBLEViewINVISIBLE1);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameDetail, viewModelUiNameGet);
        }
        // The included cover-image binding applies its own pending changes on every pass, after
        // this binding's views have been written.
        executeBindingsOn(layoutCoverImage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ui.title
        flag 1 (0x2L): viewModel.ui.isLexus
        flag 2 (0x4L): viewModel.ui.defaultCoverImage
        flag 3 (0x8L): viewModel.ui.error
        flag 4 (0x10L): viewModel.ui.activationCode
        flag 5 (0x20L): viewModel.ui.hasPasswordOption
        flag 6 (0x40L): viewModel.ui.hintDetail
        flag 7 (0x80L): viewModel.ui.buttonClickable
        flag 8 (0x100L): layoutCoverImage
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): viewModel.ui.name
        flag 11 (0x800L): null
        flag 12 (0x1000L): viewModel.ui.hasPasswordOption.get() is false
        flag 13 (0x2000L): viewModel.ui.hasPasswordOption.get() is true
        flags 14 and 16 (0x4000L, 0x10000L): viewModel.ui.isLexus.get() is false
        flags 15 and 17 (0x8000L, 0x20000L): viewModel.ui.isLexus.get() is true
    flag mapping end*/
}
