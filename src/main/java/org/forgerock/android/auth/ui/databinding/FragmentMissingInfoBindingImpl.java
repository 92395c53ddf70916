/*
 * Keeps a form for missing sign-in details in step with a MissingInfoViewModel, and writes typed
 * text back into it. Observable fields reached through the view model's ui object are registered
 * under local ids 0 to 17. When one of them notifies, onFieldChange sets that id's bit in
 * mDirtyFlags and a rebind is requested. executeBindings then takes and clears those bits,
 * re-reads only the values whose bit is set, and writes them to the continue button, four edit
 * texts, two text views and the included cover-image binding. In the other direction, text
 * watchers on the four edit texts push the current text into the matching ui field, which marks
 * that field dirty again.
 */
package org.forgerock.android.auth.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.forgerock.android.auth.ui.BR;
import org.forgerock.android.auth.ui.R;

/**
 * Binds a layout whose root RelativeLayout holds a ConstraintLayout, which in turn includes the
 * cover-image layout; the eight typed view references live in the parent class and are filled from
 * the bindings array passed up by the private constructor.
 */
public class FragmentMissingInfoBindingImpl extends FragmentMissingInfoBinding {

    /**
     * Describes one include: the view at bindings index 1, the ConstraintLayout, contains
     * layout_fr_cover_image, and that layout's binding goes into slot 9. The 10 is the size of the
     * bindings array that mapBindings fills, slots 0 to 9.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view here is looked up by id alone; all ten slots are filled from tagged
     * views and the include described above.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"layout_fr_cover_image"},
            new int[] {9},
            new int[] {R.layout.layout_fr_cover_image});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The root and its ConstraintLayout child are kept only so that the constructor can clear
     * their binding tags; no value is ever bound to either of them.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * mapBindings walks root and fills a 10-slot array. Slot 0 is the root, slot 1 the
     * ConstraintLayout, slots 2 to 8 the tagged text views, edit texts and button, and slot 9 the
     * included binding.
     */
    public FragmentMissingInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type and hands the views to the parent constructor. The 18 tells
     * the base class how many local observable ids, 0 to 17, onFieldChange may receive. The parent
     * fields must be set before their tags are cleared below, and invalidateAll runs last, so the
     * first pass reaches every view.
     */
    private FragmentMissingInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 18
            , (oneapp.design.widgets.button.OAPrimaryButton) bindings[8]
            , (org.forgerock.android.auth.ui.component.materialedit.MaterialEditText) bindings[6]
            , (org.forgerock.android.auth.ui.component.materialedit.MaterialEditText) bindings[5]
            , (org.forgerock.android.auth.ui.component.materialedit.MaterialEditText) bindings[4]
            , (org.forgerock.android.auth.ui.component.materialedit.MaterialEditText) bindings[7]
            , (org.forgerock.android.auth.ui.databinding.LayoutFrCoverImageBinding) bindings[9]
            , (oneapp.design.widgets.text.OATextView) bindings[3]
            , (oneapp.design.widgets.text.OATextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate these views, so the views no longer
        // carry those markers once the lookup is done.
        this.btContinue.setTag(null);
        this.etCountryCode.setTag(null);
        this.etEmail.setTag(null);
        this.etFirstName.setTag(null);
        this.etPhone.setTag(null);
        // Marks the included cover-image binding as contained by this one, so its rebinds are
        // driven from this binding's passes.
        setContainedBinding(this.layoutCoverImage);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvHintDetail.setTag(null);
        this.tvMissingTitle.setTag(null);
        // Stores this binding on the root view so that it can be found again from the root.
        setRootTag(root);
        // Sets only bit 18, which selects every value block in executeBindings and also installs
        // the text watchers on this first pass.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so any earlier bits are replaced by bit 18 (0x40000). That bit is
     * enough on its own, because every view-write mask in executeBindings contains 0x40000,
     * whether it is 0x50000, 0x70000, 0x58000 or 0x40000 itself. The included binding is
     * invalidated as well, and requestRebind schedules the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        layoutCoverImage.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit, or when the included cover-image
     * binding has pending bindings of its own. The lock matches the one used wherever bits are set
     * or cleared.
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
     * Accepts only BR.viewModel. Any other id leaves all state alone and returns false, telling
     * the caller that no variable here matched. A value of the wrong type for viewModel fails with
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((org.forgerock.android.auth.ui.page.signin.MissingInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new view model under local id 16, which moves the listener away from any
     * previous view model, then sets bit 16 so that every value and all translated labels are
     * re-read. Null is allowed: executeBindings then sees a null ui and translation, so texts and
     * hints become null, toggled boxes go GONE and the button is disabled.
     */
    @Override
    public void setViewModel(@Nullable org.forgerock.android.auth.ui.page.signin.MissingInfoViewModel ViewModel) {
        updateRegistration(16, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        // Tells observers of this binding's own properties that viewModel changed; the following
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the same lifecycle owner to the included binding, so that both bindings defer their
     * rebinds against one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutCoverImage.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called by the base class when an observable registered through updateRegistration notifies.
     * localFieldId is the registration id, not a bit: id n sets bit 1 << n, as listed in the flag
     * mapping at the end of the class. A true result asks for a rebind, and an id outside 0 to 17
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUiFirstNameError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUiCountryCodeVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelUiFirstName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelUiFirstNameVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelUiBtnEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelUiMobileNO((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelUiEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelUiMobileVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelUiDefaultCoverImage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelUiMobileError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelUiEmailError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelUiCountryCodeError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelUiCursor((androidx.databinding.ObservableInt) object, fieldId);
            case 13 :
                return onChangeViewModelUiHintDetail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeLayoutCoverImage((org.forgerock.android.auth.ui.databinding.LayoutFrCoverImageBinding) object, fieldId);
            case 15 :
                return onChangeViewModelUiEmailVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeViewModel((org.forgerock.android.auth.ui.page.signin.MissingInfoViewModel) object, fieldId);
            case 17 :
                return onChangeViewModelUiCountryCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only to BR._all, the whole-object notification that
     * ObservableField, ObservableBoolean and ObservableInt send when their value is set. Any other
     * fieldId is reported as no change and sets no bit. Here id 0 sets 0x1, which executeBindings
     * tests through the mask 0x50001.
     */
    private boolean onChangeViewModelUiFirstNameError(androidx.databinding.ObservableField<java.lang.String> ViewModelUiFirstNameError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 1 sets 0x2; that bit drives both the re-read of countryCodeVisible and the visibility
     * write to etCountryCode.
     */
    private boolean onChangeViewModelUiCountryCodeVisible(androidx.databinding.ObservableBoolean ViewModelUiCountryCodeVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiFirstName(androidx.databinding.ObservableField<java.lang.String> ViewModelUiFirstName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiFirstNameVisible(androidx.databinding.ObservableBoolean ViewModelUiFirstNameVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 4 sets 0x10, and the only view it reaches is the continue button's enabled state.
     */
    private boolean onChangeViewModelUiBtnEnable(androidx.databinding.ObservableBoolean ViewModelUiBtnEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiMobileNO(androidx.databinding.ObservableField<java.lang.String> ViewModelUiMobileNO, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelUiEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiMobileVisible(androidx.databinding.ObservableBoolean ViewModelUiMobileVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiDefaultCoverImage(androidx.databinding.ObservableBoolean ViewModelUiDefaultCoverImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiMobileError(androidx.databinding.ObservableField<java.lang.String> ViewModelUiMobileError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiEmailError(androidx.databinding.ObservableField<java.lang.String> ViewModelUiEmailError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiCountryCodeError(androidx.databinding.ObservableField<java.lang.String> ViewModelUiCountryCodeError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 12 sets 0x1000, and the only view it reaches is the cursor of etPhone, through the mask
     * 0x51000.
     */
    private boolean onChangeViewModelUiCursor(androidx.databinding.ObservableInt ViewModelUiCursor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiHintDetail(androidx.databinding.ObservableField<java.lang.String> ViewModelUiHintDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 is left out of the 0x7bfff guard and out of every view mask in executeBindings.
     * When only this bit is set, the pass does nothing here except run executeBindingsOn for the
     * included layout.
     */
    private boolean onChangeLayoutCoverImage(org.forgerock.android.auth.ui.databinding.LayoutFrCoverImageBinding LayoutCoverImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 15 sets 0x8000; executeBindings tests it as 0x58000, which is this bit together with the
     * view-model and full-invalidation bits.
     */
    private boolean onChangeViewModelUiEmailVisible(androidx.databinding.ObservableBoolean ViewModelUiEmailVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object notification marks the view model dirty. A notification for a single
     * view-model property returns false and sets nothing, so the translated labels refresh only
     * through setViewModel, invalidateAll or a BR._all notification.
     */
    private boolean onChangeViewModel(org.forgerock.android.auth.ui.page.signin.MissingInfoViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 17 sets 0x20000, which is outside 0x50000, so its mask in executeBindings is written as
     * 0x70000 (bits 16, 17 and 18).
     */
    private boolean onChangeViewModelUiCountryCode(androidx.databinding.ObservableField<java.lang.String> ViewModelUiCountryCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock, so a change that arrives while views are being
     * written sets a fresh bit for the next pass instead of being lost. Each block below tests its
     * own mask, built from the value's bit plus 0x50000, where bit 16 means the view model was
     * replaced and bit 18 means a full invalidation. After setViewModel or invalidateAll, every
     * block runs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read into a local once, so every value read in this pass comes from
        // the same view model even if setViewModel runs meanwhile.
        org.forgerock.android.auth.ui.page.signin.MissingInfoViewModel viewModel = mViewModel;
        // These defaults are what the views receive when any link in viewModel.ui.field is null:
        // null text, false flags (so the box is GONE or the button disabled) and a cursor of 0.
        androidx.databinding.ObservableField<java.lang.String> viewModelUiFirstNameError = null;
        java.lang.String viewModelUiFirstNameErrorGetValue = null;
        androidx.databinding.ObservableBoolean viewModelUiCountryCodeVisible = null;
        boolean viewModelUiCountryCodeVisibleGetValue = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelUiFirstName = null;
        java.lang.String viewModelUiFirstNameGetValue = null;
        androidx.databinding.ObservableBoolean viewModelUiFirstNameVisible = null;
        int viewModelUiFirstNameVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelUiMobileNO = null;
        java.lang.String viewModelUiMobileNOGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUiEmailError = null;
        androidx.databinding.ObservableField<java.lang.String> uiMobileError = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUiCountryCodeError = null;
        java.lang.String viewModelUiCountryCodeErrorGetValue = null;
        java.lang.String missingInfoPhoneNumberLabel = null;
        java.lang.String ViewModelTranslationMissingInfoCountryCodeLabel = null;
        int ViewModelUiEmailVisibleViewGONEViewVISIBLE = 0;
        java.lang.String ViewModelTranslationMissingInfoTitle = null;
        org.forgerock.android.auth.ui.IFRTranslation viewModelTranslation = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUiEmail = null;
        java.lang.String viewModelUiEmailGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> uiCountryCode = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUiHintDetail = null;
        java.lang.String viewModelUiHintDetailGetValue = null;
        java.lang.String ViewModelTranslationMissingInfoEmailLabel = null;
        org.forgerock.android.auth.ui.page.signin.MissingInfoUI viewModelUi = null;
        int ViewModelUiMobileVisibleViewGONEViewVISIBLE = 0;
        java.lang.String viewModelUiMobileErrorGetValue = null;
        java.lang.String viewModelTranslationMissingInfoSubmitButton = null;
        androidx.databinding.ObservableInt viewModelUiCursor = null;
        int viewModelUiCursorGetValue = 0;
        java.lang.String viewModelUiCountryCodeGetValue = null;
        androidx.databinding.ObservableBoolean viewModelUiBtnEnable = null;
        boolean viewModelUiBtnEnableGetValue = false;
        java.lang.String viewModelTranslationMissingInfoFirstNameLabel = null;
        androidx.databinding.ObservableBoolean viewModelUiEmailVisible = null;
        boolean viewModelUiEmailVisibleGetValue = false;
        java.lang.String viewModelUiEmailErrorGetValue = null;
        int ViewModelUiCountryCodeVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelUiDefaultCoverImage = null;
        boolean viewModelUiDefaultCoverImageGetValue = false;
        androidx.databinding.ObservableBoolean viewModelUiMobileVisible = null;
        boolean viewModelUiMobileVisibleGetValue = false;
        boolean viewModelUiFirstNameVisibleGetValue = false;

        // 0x7bfff covers bits 0 to 13 and 15 to 18, which is every tracked bit but 14. A pass
        // started only by the cover-image binding therefore skips all reads of the view model.
        if ((dirtyFlags & 0x7bfffL) != 0) {


            // ui is re-read whenever any value below may be needed, because every observable field
            // is reached through it.
            if ((dirtyFlags & 0x7bfffL) != 0) {
                    // read viewModelUi
                    viewModelUi = (((viewModel) != (null)) ? viewModel.getUi() : null);
            }


                // Example: after firstNameError notifies, dirtyFlags is 0x1. Since 0x1 & 0x50001
                // is nonzero, the field is re-read here; a block such as 0x50004 sees 0, keeps its
                // null default and does not write its view.
                if ((dirtyFlags & 0x50001L) != 0) {

                        // read ViewModelUi.firstNameError
                        viewModelUiFirstNameError = ((viewModelUi != null) ? viewModelUi.getFirstNameError() : null);
                        // Re-registering under id 0 moves the listener to the current field
                        // object, or drops it when ui or the field is null, so a replaced ui
                        // object is observed instead of the old one.
                        updateRegistration(0, viewModelUiFirstNameError);
                        viewModelUiFirstNameErrorGetValue = ((viewModelUiFirstNameError != null) ? viewModelUiFirstNameError.get() : null);
                }
                if ((dirtyFlags & 0x50002L) != 0) {

                        // read ViewModelUi.countryCodeVisible
                        viewModelUiCountryCodeVisible = ((viewModelUi != null) ? viewModelUi.getCountryCodeVisible() : null);
                        updateRegistration(1, viewModelUiCountryCodeVisible);
                        // A missing observable counts as false, so the country code box is set to
                        // GONE rather than keeping its previous visibility.
                        viewModelUiCountryCodeVisibleGetValue = ((viewModelUiCountryCodeVisible != null) ? viewModelUiCountryCodeVisible.get() : false);
                    // Bits 23 and 24 record which visibility branch was taken. They exist only in
                    // this local copy and lie above every mask tested later, so they do not decide
                    // any view write.
                    if((dirtyFlags & 0x50002L) != 0) {
                        if(viewModelUiCountryCodeVisibleGetValue) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }


                        // read ViewModelUi.countryCodeVisible ? View.VISIBLE : View.GONE
                        ViewModelUiCountryCodeVisibleViewVISIBLEViewGONE = ((viewModelUiCountryCodeVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x50004L) != 0) {

                        // read ViewModelUi.firstName
                        viewModelUiFirstName = ((viewModelUi != null) ? viewModelUi.getFirstName() : null);
                        updateRegistration(2, viewModelUiFirstName);
                        viewModelUiFirstNameGetValue = ((viewModelUiFirstName != null) ? viewModelUiFirstName.get() : null);
                }
                if ((dirtyFlags & 0x50008L) != 0) {

                        // read ViewModelUi.firstNameVisible
                        viewModelUiFirstNameVisible = ((viewModelUi != null) ? viewModelUi.getFirstNameVisible() : null);
                        updateRegistration(3, viewModelUiFirstNameVisible);
                        viewModelUiFirstNameVisibleGetValue = ((viewModelUiFirstNameVisible != null) ? viewModelUiFirstNameVisible.get() : false);
                    // Same local branch record as for the country code, using bits 21 and 22.
                    if((dirtyFlags & 0x50008L) != 0) {
                        if(viewModelUiFirstNameVisibleGetValue) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }


                        // read ViewModelUi.firstNameVisible ? View.VISIBLE : View.GONE
                        viewModelUiFirstNameVisibleViewVISIBLEViewGONE = ((viewModelUiFirstNameVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x50010L) != 0) {

                        // read ViewModelUi.btnEnable
                        viewModelUiBtnEnable = ((viewModelUi != null) ? viewModelUi.getBtnEnable() : null);
                        updateRegistration(4, viewModelUiBtnEnable);
                        viewModelUiBtnEnableGetValue = ((viewModelUiBtnEnable != null) ? viewModelUiBtnEnable.get() : false);
                }
                if ((dirtyFlags & 0x50020L) != 0) {

                        // read ViewModelUi.mobileNO
                        viewModelUiMobileNO = ((viewModelUi != null) ? viewModelUi.getMobileNO() : null);
                        updateRegistration(5, viewModelUiMobileNO);
                        viewModelUiMobileNOGetValue = ((viewModelUiMobileNO != null) ? viewModelUiMobileNO.get() : null);
                }
                if ((dirtyFlags & 0x50040L) != 0) {

                        // read ViewModelUi.email
                        viewModelUiEmail = ((viewModelUi != null) ? viewModelUi.getEmail() : null);
                        updateRegistration(6, viewModelUiEmail);
                        viewModelUiEmailGetValue = ((viewModelUiEmail != null) ? viewModelUiEmail.get() : null);
                }
                if ((dirtyFlags & 0x50080L) != 0) {

                        // read ViewModelUi.mobileVisible
                        viewModelUiMobileVisible = ((viewModelUi != null) ? viewModelUi.getMobileVisible() : null);
                        updateRegistration(7, viewModelUiMobileVisible);
                        viewModelUiMobileVisibleGetValue = ((viewModelUiMobileVisible != null) ? viewModelUiMobileVisible.get() : false);
                    // Same local branch record, using bits 25 and 26 for the phone box.
                    if((dirtyFlags & 0x50080L) != 0) {
                        if(viewModelUiMobileVisibleGetValue) {
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                        }
                    }


                        // read ViewModelUi.mobileVisible ? View.VISIBLE : View.GONE
                        ViewModelUiMobileVisibleViewGONEViewVISIBLE = ((viewModelUiMobileVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x50100L) != 0) {

                        // read ViewModelUi.defaultCoverImage
                        viewModelUiDefaultCoverImage = ((viewModelUi != null) ? viewModelUi.getDefaultCoverImage() : null);
                        updateRegistration(8, viewModelUiDefaultCoverImage);
                        viewModelUiDefaultCoverImageGetValue = ((viewModelUiDefaultCoverImage != null) ? viewModelUiDefaultCoverImage.get() : false);
                }
                if ((dirtyFlags & 0x50200L) != 0) {

                        // read ViewModelUi.mobileError
                        uiMobileError = ((viewModelUi != null) ? viewModelUi.getMobileError() : null);
                        updateRegistration(9, uiMobileError);
                        viewModelUiMobileErrorGetValue = ((uiMobileError != null) ? uiMobileError.get() : null);
                }
                if ((dirtyFlags & 0x50400L) != 0) {

                        // read ViewModelUi.emailError
                        viewModelUiEmailError = ((viewModelUi != null) ? viewModelUi.getEmailError() : null);
                        updateRegistration(10, viewModelUiEmailError);
                        viewModelUiEmailErrorGetValue = ((viewModelUiEmailError != null) ? viewModelUiEmailError.get() : null);
                }
                if ((dirtyFlags & 0x50800L) != 0) {

                        // read ViewModelUi.countryCodeError
                        viewModelUiCountryCodeError = ((viewModelUi != null) ? viewModelUi.getCountryCodeError() : null);
                        updateRegistration(11, viewModelUiCountryCodeError);
                        viewModelUiCountryCodeErrorGetValue = ((viewModelUiCountryCodeError != null) ? viewModelUiCountryCodeError.get() : null);
                }
                if ((dirtyFlags & 0x51000L) != 0) {

                        // read ViewModelUi.cursor
                        viewModelUiCursor = ((viewModelUi != null) ? viewModelUi.getCursor() : null);
                        updateRegistration(12, viewModelUiCursor);
                        // An absent cursor observable gives 0, which is then passed on to the
                        // phone box below.
                        viewModelUiCursorGetValue = ((viewModelUiCursor != null) ? viewModelUiCursor.get() : 0);
                }
                if ((dirtyFlags & 0x52000L) != 0) {

                        // read ViewModelUi.hintDetail
                        viewModelUiHintDetail = ((viewModelUi != null) ? viewModelUi.getHintDetail() : null);
                        updateRegistration(13, viewModelUiHintDetail);
                        viewModelUiHintDetailGetValue = ((viewModelUiHintDetail != null) ? viewModelUiHintDetail.get() : null);
                }
                if ((dirtyFlags & 0x58000L) != 0) {

                        // read ViewModelUi.emailVisible
                        viewModelUiEmailVisible = ((viewModelUi != null) ? viewModelUi.getEmailVisible() : null);
                        updateRegistration(15, viewModelUiEmailVisible);
                        viewModelUiEmailVisibleGetValue = ((viewModelUiEmailVisible != null) ? viewModelUiEmailVisible.get() : false);
                    // Same local branch record, using bits 19 and 20 for the email box.
                    if((dirtyFlags & 0x58000L) != 0) {
                        if(viewModelUiEmailVisibleGetValue) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }


                        // read ViewModelUi.emailVisible ? View.VISIBLE : View.GONE
                        ViewModelUiEmailVisibleViewGONEViewVISIBLE = ((viewModelUiEmailVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // countryCode is tested with 0x70000, bit 17 together with bits 16 and 18, unlike
                // the 0x5xxxx masks of the other values.
                if ((dirtyFlags & 0x70000L) != 0) {

                        // read ViewModelUi.countryCode
                        uiCountryCode = ((viewModelUi != null) ? viewModelUi.getCountryCode() : null);
                        updateRegistration(17, uiCountryCode);
                        viewModelUiCountryCodeGetValue = ((uiCountryCode != null) ? uiCountryCode.get() : null);
                }
        // Translations are read only when the view model is replaced or everything is invalidated.
        // Nothing in them is registered for change, so a change inside the translation object
        // shows only after such a pass.
        if ((dirtyFlags & 0x50000L) != 0) {

                    // read ViewModel.getTranslation()
                    viewModelTranslation = (((viewModel) != (null)) ? viewModel.getTranslation() : null);


                    // read ViewModel.Translation.missingInfoPhoneNumberLabel
                    missingInfoPhoneNumberLabel = (viewModelTranslation != null ? viewModelTranslation.getMissingInfoPhoneNumberLabel() : null);
                    // read ViewModel.Translation.missingInfoCountryCodeLabel
                    ViewModelTranslationMissingInfoCountryCodeLabel = (viewModelTranslation != null ? viewModelTranslation.getMissingInfoCountryCodeLabel() : null);
                    // read ViewModel.Translation.missingInfoTitle
                    ViewModelTranslationMissingInfoTitle = (viewModelTranslation != null ? viewModelTranslation.getMissingInfoTitle() : null);
                    // read ViewModel.Translation.missingInfoEmailLabel
                    ViewModelTranslationMissingInfoEmailLabel = (viewModelTranslation != null ? viewModelTranslation.getMissingInfoEmailLabel() : null);
                    // read ViewModel.Translation.missingInfoSubmitButton
                    viewModelTranslationMissingInfoSubmitButton = (viewModelTranslation != null ? viewModelTranslation.getMissingInfoSubmitButton() : null);
                    // read ViewModel.Translation.missingInfoFirstNameLabel
                    viewModelTranslationMissingInfoFirstNameLabel = (viewModelTranslation != null ? viewModelTranslation.getMissingInfoFirstNameLabel() : null);


            }
        }
        // The button follows btnEnable and stays disabled while ui or btnEnable is null.
        if ((dirtyFlags & 0x50010L) != 0) {

            this.btContinue.setEnabled(viewModelUiBtnEnableGetValue);
        }
        // Button text, the four hints and the title all come from the translation read above; a
        // null translation sets each of them to null.
        if ((dirtyFlags & 0x50000L) != 0) {

            this.btContinue.setText(viewModelTranslationMissingInfoSubmitButton);
            this.etCountryCode.setHint(ViewModelTranslationMissingInfoCountryCodeLabel);
            this.etEmail.setHint(ViewModelTranslationMissingInfoEmailLabel);
            this.etFirstName.setHint(viewModelTranslationMissingInfoFirstNameLabel);
            this.etPhone.setHint(missingInfoPhoneNumberLabel);
            // TextViewBindingAdapter.setText leaves the view alone when its text already has the
            // same contents, which avoids a needless redraw of the title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMissingTitle, ViewModelTranslationMissingInfoTitle);
        }
        if ((dirtyFlags & 0x50800L) != 0) {

            // The country code error string, possibly null, is handed to
            // DataBindingAdapter.loadEditTextError, which decides how to show or clear it on the
            // box.
            org.forgerock.android.auth.ui.extension.DataBindingAdapter.loadEditTextError(this.etCountryCode, viewModelUiCountryCodeErrorGetValue);
        }
        if ((dirtyFlags & 0x70000L) != 0) {

            // Writing the text fires the text watcher, which writes the string back into
            // countryCode and triggers one more pass. That pass ends here, because setText skips
            // text whose contents are unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCountryCode, viewModelUiCountryCodeGetValue);
        }
        if ((dirtyFlags & 0x50002L) != 0) {

            this.etCountryCode.setVisibility(ViewModelUiCountryCodeVisibleViewVISIBLEViewGONE);
        }
        // Watchers are installed only when bit 18 is set, that is at construction and on any later
        // invalidateAll. Replacing the view model does not reinstall them, because each listener
        // reads mViewModel at the moment it fires.
        if ((dirtyFlags & 0x40000L) != 0) {

            // Only the after-change hook is supplied; the before-change and on-change callbacks
            // are null, so the listener runs once per edit after the text is in place.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCountryCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCountryCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etFirstName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etFirstNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x50400L) != 0) {

            // The email error, possibly null, goes to the same error adapter as the country code
            // box.
            org.forgerock.android.auth.ui.extension.DataBindingAdapter.loadEditTextError(this.etEmail, viewModelUiEmailErrorGetValue);
        }
        if ((dirtyFlags & 0x50040L) != 0) {

            // Bound two ways: this writes ui.email into the box, and the etEmail listener writes
            // edits back into ui.email.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, viewModelUiEmailGetValue);
        }
        if ((dirtyFlags & 0x58000L) != 0) {

            // True shows the email box and false or a missing field hides it with GONE, so it
            // takes no space in the layout.
            this.etEmail.setVisibility(ViewModelUiEmailVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x50001L) != 0) {

            // The first-name error is applied with the same adapter; only bit 0x1 or a view-model
            // or full refresh reaches this line.
            org.forgerock.android.auth.ui.extension.DataBindingAdapter.loadEditTextError(this.etFirstName, viewModelUiFirstNameErrorGetValue);
        }
        if ((dirtyFlags & 0x50004L) != 0) {

            // Bound two ways with ui.firstName; see the etFirstName listener for the write-back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFirstName, viewModelUiFirstNameGetValue);
        }
        if ((dirtyFlags & 0x50008L) != 0) {

            // Hides the first-name box with GONE whenever firstNameVisible is false or missing.
            this.etFirstName.setVisibility(viewModelUiFirstNameVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x50200L) != 0) {

            // The phone box shows ui.mobileError through the same error adapter as the other three
            // boxes.
            org.forgerock.android.auth.ui.extension.DataBindingAdapter.loadEditTextError(this.etPhone, viewModelUiMobileErrorGetValue);
        }
        if ((dirtyFlags & 0x51000L) != 0) {

            // The cursor value, 0 when absent, goes to DataBindingAdapter.loadEdittextCursor for
            // the phone box; what it does with the value is defined there.
            org.forgerock.android.auth.ui.extension.DataBindingAdapter.loadEdittextCursor(this.etPhone, viewModelUiCursorGetValue);
        }
        if ((dirtyFlags & 0x50020L) != 0) {

            // Bound two ways with ui.mobileNO; the etPhone listener writes edits back into it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelUiMobileNOGetValue);
        }
        if ((dirtyFlags & 0x50080L) != 0) {

            // Hides the phone box with GONE whenever mobileVisible is false or missing.
            this.etPhone.setVisibility(ViewModelUiMobileVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x50100L) != 0) {

            // Hands defaultCoverImage, false when absent, to the included binding, whose own
            // pending pass is run just below.
            this.layoutCoverImage.setDefaultImage(viewModelUiDefaultCoverImageGetValue);
        }
        if ((dirtyFlags & 0x52000L) != 0) {

            // tvHintDetail is one-way only: it shows ui.hintDetail and has no watcher that writes
            // back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHintDetail, viewModelUiHintDetailGetValue);
        }
        // Runs the included binding's pending work last, after its variable was set above, so the
        // cover image matches the values from this same pass.
        executeBindingsOn(layoutCoverImage);
    }
    // Listener Stub Implementations
    private androidx.databinding.InverseBindingListener etCountryCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires after every edit of etCountryCode, including the edits made by setText in
        // executeBindings. Each link of viewModel, ui and countryCode is checked for null, and if
        // any link is missing the typed text is dropped without error.
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.ui.countryCode
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCountryCode);
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.ui
                org.forgerock.android.auth.ui.page.signin.MissingInfoUI viewModelUi = null;
                // viewModel.ui.countryCode
                androidx.databinding.ObservableField<java.lang.String> viewModelUiCountryCode = null;
                // viewModel.ui != null
                boolean viewModelUiJavaLangObjectNull = false;
                // viewModel.ui.countryCode != null
                boolean viewModelUiCountryCodeJavaLangObjectNull = false;
                // viewModel
                org.forgerock.android.auth.ui.page.signin.MissingInfoViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelUi = viewModel.getUi();

                    viewModelUiJavaLangObjectNull = (viewModelUi) != (null);
                    if (viewModelUiJavaLangObjectNull) {


                        viewModelUiCountryCode = viewModelUi.getCountryCode();

                        viewModelUiCountryCodeJavaLangObjectNull = (viewModelUiCountryCode) != (null);
                        if (viewModelUiCountryCodeJavaLangObjectNull) {




                            // Setting the field makes it notify, so onFieldChange sets 0x20000 and
                            // the next pass writes the same text back to the box, where setText's
                            // content check stops the round trip.
                            viewModelUiCountryCode.set(((java.lang.String) callbackArg_0));
                        }
                    }
                }
        }
    };
    /**
     * Same null-checked chain as the country code listener, ending in ui.email; a set here marks
     * bit 0x40, and the next pass rewrites etEmail only if its contents differ.
     */
    private androidx.databinding.InverseBindingListener etEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.ui.email
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEmail);
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.ui
                org.forgerock.android.auth.ui.page.signin.MissingInfoUI viewModelUi = null;
                // viewModel.ui.email
                androidx.databinding.ObservableField<java.lang.String> viewModelUiEmail = null;
                // viewModel
                org.forgerock.android.auth.ui.page.signin.MissingInfoViewModel viewModel = mViewModel;
                // viewModel.ui != null
                boolean viewModelUiJavaLangObjectNull = false;
                // viewModel.ui.email != null
                boolean viewModelUiEmailJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelUi = viewModel.getUi();

                    viewModelUiJavaLangObjectNull = (viewModelUi) != (null);
                    if (viewModelUiJavaLangObjectNull) {


                        viewModelUiEmail = viewModelUi.getEmail();

                        viewModelUiEmailJavaLangObjectNull = (viewModelUiEmail) != (null);
                        if (viewModelUiEmailJavaLangObjectNull) {




                            // When ui or email is null at the moment of the edit, nothing is
                            // stored and the box keeps text that the view model does not hold.
                            viewModelUiEmail.set(((java.lang.String) callbackArg_0));
                        }
                    }
                }
        }
    };
    /**
     * Same chain for etFirstName, ending in ui.firstName; a successful set marks bit 0x4 through
     * id 2.
     */
    private androidx.databinding.InverseBindingListener etFirstNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.ui.firstName
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etFirstName);
                // localize variables for thread safety
                // viewModel
                org.forgerock.android.auth.ui.page.signin.MissingInfoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.ui.firstName != null
                boolean viewModelUiFirstNameJavaLangObjectNull = false;
                // viewModel.ui
                org.forgerock.android.auth.ui.page.signin.MissingInfoUI viewModelUi = null;
                // viewModel.ui.firstName
                androidx.databinding.ObservableField<java.lang.String> viewModelUiFirstName = null;
                // viewModel.ui != null
                boolean viewModelUiJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelUi = viewModel.getUi();

                    viewModelUiJavaLangObjectNull = (viewModelUi) != (null);
                    if (viewModelUiJavaLangObjectNull) {


                        viewModelUiFirstName = viewModelUi.getFirstName();

                        viewModelUiFirstNameJavaLangObjectNull = (viewModelUiFirstName) != (null);
                        if (viewModelUiFirstNameJavaLangObjectNull) {




                            // Stores the box's current string, which
                            // TextViewBindingAdapter.getTextString returns as null when the box
                            // has no text.
                            viewModelUiFirstName.set(((java.lang.String) callbackArg_0));
                        }
                    }
                }
        }
    };
    /**
     * Same chain for etPhone, ending in ui.mobileNO; a successful set marks bit 0x20 through id 5.
     */
    private androidx.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.ui.mobileNO
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                org.forgerock.android.auth.ui.page.signin.MissingInfoViewModel viewModel = mViewModel;
                // viewModel.ui.mobileNO != null
                boolean viewModelUiMobileNOJavaLangObjectNull = false;
                // viewModel.ui
                org.forgerock.android.auth.ui.page.signin.MissingInfoUI viewModelUi = null;
                // viewModel.ui.mobileNO
                androidx.databinding.ObservableField<java.lang.String> viewModelUiMobileNO = null;
                // viewModel.ui != null
                boolean viewModelUiJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelUi = viewModel.getUi();

                    viewModelUiJavaLangObjectNull = (viewModelUi) != (null);
                    if (viewModelUiJavaLangObjectNull) {


                        viewModelUiMobileNO = viewModelUi.getMobileNO();

                        viewModelUiMobileNOJavaLangObjectNull = (viewModelUiMobileNO) != (null);
                        if (viewModelUiMobileNOJavaLangObjectNull) {




                            // Only the phone number is written back; the cursor and the error
                            // shown on this box are one-way values from the view model.
                            viewModelUiMobileNO.set(((java.lang.String) callbackArg_0));
                        }
                    }
                }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ui.firstNameError
        flag 1 (0x2L): viewModel.ui.countryCodeVisible
        flag 2 (0x4L): viewModel.ui.firstName
        flag 3 (0x8L): viewModel.ui.firstNameVisible
        flag 4 (0x10L): viewModel.ui.btnEnable
        flag 5 (0x20L): viewModel.ui.mobileNO
        flag 6 (0x40L): viewModel.ui.email
        flag 7 (0x80L): viewModel.ui.mobileVisible
        flag 8 (0x100L): viewModel.ui.defaultCoverImage
        flag 9 (0x200L): viewModel.ui.mobileError
        flag 10 (0x400L): viewModel.ui.emailError
        flag 11 (0x800L): viewModel.ui.countryCodeError
        flag 12 (0x1000L): viewModel.ui.cursor
        flag 13 (0x2000L): viewModel.ui.hintDetail
        flag 14 (0x4000L): layoutCoverImage
        flag 15 (0x8000L): viewModel.ui.emailVisible
        flag 16 (0x10000L): viewModel
        flag 17 (0x20000L): viewModel.ui.countryCode
        flag 18 (0x40000L): null
        flag 19 (0x80000L): viewModel.ui.emailVisible ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): viewModel.ui.emailVisible ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): viewModel.ui.firstNameVisible ? View.VISIBLE : View.GONE
        flag 22 (0x400000L): viewModel.ui.firstNameVisible ? View.VISIBLE : View.GONE
        flag 23 (0x800000L): viewModel.ui.countryCodeVisible ? View.VISIBLE : View.GONE
        flag 24 (0x1000000L): viewModel.ui.countryCodeVisible ? View.VISIBLE : View.GONE
        flag 25 (0x2000000L): viewModel.ui.mobileVisible ? View.VISIBLE : View.GONE
        flag 26 (0x4000000L): viewModel.ui.mobileVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
