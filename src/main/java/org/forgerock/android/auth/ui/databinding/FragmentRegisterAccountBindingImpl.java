/*
 * Keeps the register-account screen's views in sync with two view models. A
 * CreateAccountViewModel's ui object supplies observable flags for the Apple, Facebook and Google
 * button visibility, for register-button enablement and for the default cover image. A
 * CreateAccountCtpViewModel supplies observable booleans for the privacy-policy and terms-of-use
 * checkboxes. Setters and observer callbacks set bits in mDirtyFlags and request a rebind, and
 * executeBindings later takes and clears those bits, re-reads only the affected values,
 * re-registers observers and pushes the results to the views. Checkbox toggles by the user travel
 * back through _internalCallbackOnCheckedChanged to the CTP view model, and the included
 * cover-image binding is invalidated, given the lifecycle owner and executed together with this
 * one.
 */
package org.forgerock.android.auth.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import app.binding2.CheckableBindings;

import org.forgerock.android.auth.ui.BR;
import org.forgerock.android.auth.ui.R;

public class FragmentRegisterAccountBindingImpl extends FragmentRegisterAccountBinding implements listeners.CheckedChangeListener.CheckedChangeCallback {

    /**
     * Describes 17 binding slots: slot 1, the ConstraintLayout, hosts the included
     * layout_fr_cover_image, whose binding is placed at index 11 of the array that mapBindings
     * fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no bound expressions, mapped to slots 12 to 16 so they still reach
     * the superclass constructor as typed fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 17 must match the count passed to mapBindings in the public constructor and
        // cover every index from 0 to 16 used below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"layout_fr_cover_image"},
            new int[] {11},
            new int[] {R.layout.layout_fr_cover_image});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvRegisterTitle, 12);
        sViewsWithIds.put(R.id.tvNameDetail, 13);
        sViewsWithIds.put(R.id.rvRegisterType, 14);
        sViewsWithIds.put(R.id.tvRegisterBottomHint, 15);
        sViewsWithIds.put(R.id.tvRegisterBottomSignIn, 16);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final oneapp.design.widgets.image.OAImageView mboundView3;
    @NonNull
    private final oneapp.design.widgets.image.OAImageView mboundView5;
    /**
     * Both listener fields forward to _internalCallbackOnCheckedChanged with the id given at
     * construction: 2 for the privacy-policy checkbox and 1 for terms and conditions.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback2;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback1;

    public FragmentRegisterAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the 17-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable slots, ids 0 to 9, that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 10
            , (oneapp.design.widgets.button.OAPrimaryButton) bindings[2]
            , (oneapp.design.widgets.button.OAPrimaryButton) bindings[6]
            , (oneapp.design.widgets.button.OAPrimaryButton) bindings[4]
            , (oneapp.design.widgets.button.OAPrimaryButton) bindings[10]
            , (oneapp.design.widgets.image.OAImageView) bindings[7]
            , (org.forgerock.android.auth.ui.databinding.LayoutFrCoverImageBinding) bindings[11]
            , (oneapp.design.widgets.checkable.OACheckbox) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (oneapp.design.widgets.checkable.OACheckbox) bindings[8]
            , (oneapp.design.widgets.text.OATextView) bindings[13]
            , (oneapp.design.widgets.text.OATextView) bindings[15]
            , (oneapp.design.widgets.text.OATextView) bindings[16]
            , (oneapp.design.widgets.text.OATextView) bindings[12]
            );
        // Clears the tags that mapBindings matched on so they are back to null for other use.
        this.btApple.setTag(null);
        this.btFacebook.setTag(null);
        this.btGoogle.setTag(null);
        this.btRegister.setTag(null);
        this.ivFacebook.setTag(null);
        // Makes this binding the parent of the included cover-image binding.
        setContainedBinding(this.layoutCoverImage);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (oneapp.design.widgets.image.OAImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (oneapp.design.widgets.image.OAImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.privacyPolicyTxt.setTag(null);
        this.termsAndConditionsTxt.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback2 = new listeners.CheckedChangeListener(this, 2);
        mCallback1 = new listeners.CheckedChangeListener(this, 1);
        // The first full pass computes every value and attaches both checkbox listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is the all-bindings flag. Every mask tested in executeBindings includes
                // this bit, so plain assignment, not OR, is enough to make every branch run.
                mDirtyFlags = 0x400L;
        }
        // The included binding is invalidated as well so that it redraws in the same frame.
        layoutCoverImage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own work is pending when any dirty bit is set; otherwise the included binding is asked.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids fall through and return false. A value of the wrong type for a
        // known id fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.viewModelCTP == variableId) {
            setViewModelCTP((org.forgerock.android.auth.ui.page.register.CreateAccountCtpViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((org.forgerock.android.auth.ui.page.register.CreateAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModelCTP(@Nullable org.forgerock.android.auth.ui.page.register.CreateAccountCtpViewModel ViewModelCTP) {
        // Moves the slot 5 observer to the new model, or drops it when the model is null. Bit 0x20
        // is part of both checkbox masks, 0x421 and 0x620, so both checkbox values are re-read.
        updateRegistration(5, ViewModelCTP);
        this.mViewModelCTP = ViewModelCTP;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModelCTP);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.forgerock.android.auth.ui.page.register.CreateAccountViewModel ViewModel) {
        // Slot 8 and bit 0x100 belong to every ui mask (0x502, 0x504, 0x508, 0x510, 0x540), so a
        // new view model refreshes all five ui-driven views.
        updateRegistration(8, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes with the same lifecycle.
        layoutCoverImage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. Returning true marks work
        // as pending; unknown slots return false and change nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCTPPrivacyPolicyChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelUiDefaultCoverImage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelUiAppleDisplay((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelUiBtnEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelUiFacebookDisplay((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelCTP((org.forgerock.android.auth.ui.page.register.CreateAccountCtpViewModel) object, fieldId);
            case 6 :
                return onChangeViewModelUiGoogleDisplay((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeLayoutCoverImage((org.forgerock.android.auth.ui.databinding.LayoutFrCoverImageBinding) object, fieldId);
            case 8 :
                return onChangeViewModel((org.forgerock.android.auth.ui.page.register.CreateAccountViewModel) object, fieldId);
            case 9 :
                return onChangeViewModelCTPTermsOfUseChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCTPPrivacyPolicyChecked(androidx.databinding.ObservableBoolean ViewModelCTPPrivacyPolicyChecked, int fieldId) {
        // Reacts only to whole-object notifications (BR._all), which is what ObservableBoolean.set
        // sends; bit 0x1 selects the privacy-policy block (mask 0x421).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiDefaultCoverImage(androidx.databinding.ObservableBoolean ViewModelUiDefaultCoverImage, int fieldId) {
        // Bit 0x2 selects the cover-image block (mask 0x502).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiAppleDisplay(androidx.databinding.ObservableBoolean ViewModelUiAppleDisplay, int fieldId) {
        // Bit 0x4 selects the Apple visibility block (mask 0x504).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiBtnEnable(androidx.databinding.ObservableBoolean ViewModelUiBtnEnable, int fieldId) {
        // Bit 0x8 selects the register-button enable block (mask 0x508).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiFacebookDisplay(androidx.databinding.ObservableBoolean ViewModelUiFacebookDisplay, int fieldId) {
        // Bit 0x10 selects the Facebook visibility block (mask 0x510).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCTP(org.forgerock.android.auth.ui.page.register.CreateAccountCtpViewModel ViewModelCTP, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiGoogleDisplay(androidx.databinding.ObservableBoolean ViewModelUiGoogleDisplay, int fieldId) {
        // Bit 0x40 selects the Google visibility block (mask 0x540).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutCoverImage(org.forgerock.android.auth.ui.databinding.LayoutFrCoverImageBinding LayoutCoverImage, int fieldId) {
        // executeBindings runs the included binding's pending work on every pass, so this bit only
        // makes hasPendingBindings report work.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(org.forgerock.android.auth.ui.page.register.CreateAccountViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCTPTermsOfUseChecked(androidx.databinding.ObservableBoolean ViewModelCTPTermsOfUseChecked, int fieldId) {
        // Bit 0x200 selects the terms-of-use block (mask 0x620).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives while views are being
        // updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts at false or 0, so a null model or a null observable gives an
        // unchecked box, a disabled button and, after the negation below, a hidden social button.
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCTPPrivacyPolicyChecked = false;
        org.forgerock.android.auth.ui.page.register.CreateAccountCtpViewModel viewModelCTP = mViewModelCTP;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCTPTermsOfUseChecked = false;
        androidx.databinding.ObservableBoolean viewModelCTPPrivacyPolicyChecked = null;
        androidx.databinding.ObservableBoolean uiDefaultCoverImage = null;
        androidx.databinding.ObservableBoolean viewModelCTPTermsOfUseChecked = null;
        org.forgerock.android.auth.ui.page.register.CreateAccountViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean uiFacebookDisplay = null;
        int viewModelUiFacebookDisplayBooleanViewVISIBLEViewGONE = 0;
        org.forgerock.android.auth.ui.page.register.CreateAccountUI ui = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxUiDefaultCoverImage = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxUiBtnEnable1 = false;
        androidx.databinding.ObservableBoolean uiAppleDisplay = null;
        androidx.databinding.ObservableBoolean uiGoogleDisplay = null;
        int viewModelUiAppleDisplayBooleanViewVISIBLEViewGONE = 0;
        int viewModelUiGoogleDisplayBooleanViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxUiAppleDisplay = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxUiGoogleDisplay = false;
        androidx.databinding.ObservableBoolean uiBtnEnable = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxUiFacebookDisplay = false;
        boolean viewModelUiAppleDisplayBoolean = false;
        boolean viewModelUiFacebookDisplayBoolean = false;
        boolean viewModelUiGoogleDisplayBoolean = false;

        // 0x621 covers flags 0, 5, 9 and 10, which is any change touching the CTP view model or
        // its two checkbox values.
        if ((dirtyFlags & 0x621L) != 0) {


            if ((dirtyFlags & 0x421L) != 0) {

                    if (viewModelCTP != null) {
                        // read viewModelCTP.privacyPolicyChecked
                        viewModelCTPPrivacyPolicyChecked = viewModelCTP.getPrivacyPolicyChecked();
                    }
                    // Re-registering on each pass keeps slot 0 watching the ObservableBoolean the
                    // model currently returns; passing null removes the old observer.
                    updateRegistration(0, viewModelCTPPrivacyPolicyChecked);


                    if (viewModelCTPPrivacyPolicyChecked != null) {
                        // read viewModelCTP.privacyPolicyChecked.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelCTPPrivacyPolicyChecked = viewModelCTPPrivacyPolicyChecked.get();
                    }
            }
            // 0x620 covers the terms-of-use value (0x200), a new CTP model (0x20) and a full
            // rebind (0x400).
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModelCTP != null) {
                        // read viewModelCTP.termsOfUseChecked
                        viewModelCTPTermsOfUseChecked = viewModelCTP.getTermsOfUseChecked();
                    }
                    updateRegistration(9, viewModelCTPTermsOfUseChecked);


                    if (viewModelCTPTermsOfUseChecked != null) {
                        // read viewModelCTP.termsOfUseChecked.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelCTPTermsOfUseChecked = viewModelCTPTermsOfUseChecked.get();
                    }
            }
        }
        // 0x55e covers flags 1, 2, 3, 4, 6, 8 and 10, which is every value reached through
        // viewModel.ui.
        if ((dirtyFlags & 0x55eL) != 0) {



                // ui is read once and shared by the four sub-blocks below; a null viewModel leaves
                // it null, and each block then keeps its false default.
                if (viewModel != null) {
                    // read viewModel.ui
                    ui = viewModel.getUi();
                }


                // 0x502 covers the cover-image flag, a new viewModel and a full rebind.
                if ((dirtyFlags & 0x502L) != 0) {

                        if (ui != null) {
                            // read viewModel.ui.defaultCoverImage
                            uiDefaultCoverImage = ui.getDefaultCoverImage();
                        }
                        updateRegistration(1, uiDefaultCoverImage);


                        if (uiDefaultCoverImage != null) {
                            // read viewModel.ui.defaultCoverImage.get()
                            androidxDatabindingViewDataBindingSafeUnboxUiDefaultCoverImage = uiDefaultCoverImage.get();
                        }
                }
                // 0x508 covers the register-button flag, a new viewModel and a full rebind.
                if ((dirtyFlags & 0x508L) != 0) {

                        if (ui != null) {
                            // read viewModel.ui.btnEnable
                            uiBtnEnable = ui.getBtnEnable();
                        }
                        updateRegistration(3, uiBtnEnable);


                        if (uiBtnEnable != null) {
                            // read viewModel.ui.btnEnable.get()
                            androidxDatabindingViewDataBindingSafeUnboxUiBtnEnable1 = uiBtnEnable.get();
                        }
                }
                // 0x504 covers the Apple flag, a new viewModel and a full rebind.
                if ((dirtyFlags & 0x504L) != 0) {

                        if (ui != null) {
                            // read viewModel.ui.appleDisplay
                            uiAppleDisplay = ui.getAppleDisplay();
                        }
                        updateRegistration(2, uiAppleDisplay);


                        if (uiAppleDisplay != null) {
                            // read viewModel.ui.appleDisplay.get()
                            androidxDatabindingViewDataBindingSafeUnboxUiAppleDisplay = uiAppleDisplay.get();
                        }
                }

                    // read !viewModel.ui.appleDisplay.get()
                    viewModelUiAppleDisplayBoolean = !androidxDatabindingViewDataBindingSafeUnboxUiAppleDisplay;
                // The bits set here go into the local copy only and are not written back to
                // mDirtyFlags. For the visibility below, appleDisplay true negates to false and
                // gives VISIBLE; false or a missing observable gives GONE.
                if((dirtyFlags & 0x504L) != 0) {
                    if(viewModelUiAppleDisplayBoolean) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.ui.appleDisplay.get() ? View.VISIBLE : View.GONE
                    viewModelUiAppleDisplayBooleanViewVISIBLEViewGONE = ((viewModelUiAppleDisplayBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // 0x510 covers the Facebook flag, a new viewModel and a full rebind.
                if ((dirtyFlags & 0x510L) != 0) {

                        if (ui != null) {
                            // read viewModel.ui.facebookDisplay
                            uiFacebookDisplay = ui.getFacebookDisplay();
                        }
                        updateRegistration(4, uiFacebookDisplay);


                        if (uiFacebookDisplay != null) {
                            // read viewModel.ui.facebookDisplay.get()
                            androidxDatabindingViewDataBindingSafeUnboxUiFacebookDisplay = uiFacebookDisplay.get();
                        }
                }

                    // read !viewModel.ui.facebookDisplay.get()
                    viewModelUiFacebookDisplayBoolean = !androidxDatabindingViewDataBindingSafeUnboxUiFacebookDisplay;
                // Same pattern as Apple: facebookDisplay true gives VISIBLE, and false or null
                // gives GONE.
                if((dirtyFlags & 0x510L) != 0) {
                    if(viewModelUiFacebookDisplayBoolean) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read viewModel.ui.facebookDisplay.get() ? View.VISIBLE : View.GONE
                    viewModelUiFacebookDisplayBooleanViewVISIBLEViewGONE = ((viewModelUiFacebookDisplayBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // 0x540 covers the Google flag, a new viewModel and a full rebind.
                if ((dirtyFlags & 0x540L) != 0) {

                        if (ui != null) {
                            // read viewModel.ui.googleDisplay
                            uiGoogleDisplay = ui.getGoogleDisplay();
                        }
                        updateRegistration(6, uiGoogleDisplay);


                        if (uiGoogleDisplay != null) {
                            // read viewModel.ui.googleDisplay.get()
                            androidxDatabindingViewDataBindingSafeUnboxUiGoogleDisplay = uiGoogleDisplay.get();
                        }
                }

                    // read !viewModel.ui.googleDisplay.get()
                    viewModelUiGoogleDisplayBoolean = !androidxDatabindingViewDataBindingSafeUnboxUiGoogleDisplay;
                // Same pattern: googleDisplay true gives VISIBLE, and false or null gives GONE.
                if((dirtyFlags & 0x540L) != 0) {
                    if(viewModelUiGoogleDisplayBoolean) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.ui.googleDisplay.get() ? View.VISIBLE : View.GONE
                    viewModelUiGoogleDisplayBooleanViewVISIBLEViewGONE = ((viewModelUiGoogleDisplayBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Views are touched only when their mask is dirty. Each social button and its matching
        // image (mboundView5 for Google, ivFacebook, mboundView3 for Apple) share one visibility
        // value.
        if ((dirtyFlags & 0x540L) != 0) {

            this.btGoogle.setVisibility(viewModelUiGoogleDisplayBooleanViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(viewModelUiGoogleDisplayBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x510L) != 0) {

            this.btFacebook.setVisibility(viewModelUiFacebookDisplayBooleanViewVISIBLEViewGONE);
            this.ivFacebook.setVisibility(viewModelUiFacebookDisplayBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x504L) != 0) {

            this.btApple.setVisibility(viewModelUiAppleDisplayBooleanViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(viewModelUiAppleDisplayBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x508L) != 0) {

            // The button is enabled only when btnEnable is present and true.
            this.btRegister.setEnabled(androidxDatabindingViewDataBindingSafeUnboxUiBtnEnable1);
        }
        if ((dirtyFlags & 0x502L) != 0) {

            // Passes the unboxed flag to the included binding; a missing flag passes false.
            this.layoutCoverImage.setDefaultImage(androidxDatabindingViewDataBindingSafeUnboxUiDefaultCoverImage);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            // Pushes the current privacy-policy value into its checkbox.
            CheckableBindings.bindChecked(this.privacyPolicyTxt, androidxDatabindingViewDataBindingSafeUnboxViewModelCTPPrivacyPolicyChecked);
        }
        // Listeners are attached only on a full rebind, not on partial updates; privacy uses
        // callback 2 and terms uses callback 1.
        if ((dirtyFlags & 0x400L) != 0) {

            CheckableBindings.onCheckedWithUserInteraction(this.privacyPolicyTxt, mCallback2, null);
            CheckableBindings.onCheckedWithUserInteraction(this.termsAndConditionsTxt, mCallback1, null);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            CheckableBindings.bindChecked(this.termsAndConditionsTxt, androidxDatabindingViewDataBindingSafeUnboxViewModelCTPTermsOfUseChecked);
        }
        // Runs the included layout's pending bindings after this binding's own views are updated.
        executeBindingsOn(layoutCoverImage);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // callbackArg_1 is the new checked state. Id 1 is terms and conditions and id 2 is privacy
        // policy; when no CTP model is set, the toggle is not forwarded.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModelCTP
                org.forgerock.android.auth.ui.page.register.CreateAccountCtpViewModel viewModelCTP = mViewModelCTP;
                // viewModelCTP != null
                boolean viewModelCTPJavaLangObjectNull = false;



                viewModelCTPJavaLangObjectNull = (viewModelCTP) != (null);
                if (viewModelCTPJavaLangObjectNull) {



                    viewModelCTP.onTOUCheckChanged(callbackArg_1);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModelCTP
                org.forgerock.android.auth.ui.page.register.CreateAccountCtpViewModel viewModelCTP = mViewModelCTP;
                // viewModelCTP != null
                boolean viewModelCTPJavaLangObjectNull = false;



                viewModelCTPJavaLangObjectNull = (viewModelCTP) != (null);
                if (viewModelCTPJavaLangObjectNull) {



                    viewModelCTP.onPrivacyPolicyCheckChanged(callbackArg_1);
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelCTP.privacyPolicyChecked
        flag 1 (0x2L): viewModel.ui.defaultCoverImage
        flag 2 (0x4L): viewModel.ui.appleDisplay
        flag 3 (0x8L): viewModel.ui.btnEnable
        flag 4 (0x10L): viewModel.ui.facebookDisplay
        flag 5 (0x20L): viewModelCTP
        flag 6 (0x40L): viewModel.ui.googleDisplay
        flag 7 (0x80L): layout_cover_image
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): viewModelCTP.termsOfUseChecked
        flag 10 (0x400L): all bindings
        flag 11 (0x800L): !viewModel.ui.googleDisplay.get() == false
        flag 12 (0x1000L): !viewModel.ui.googleDisplay.get() == true
        flag 13 (0x2000L): !viewModel.ui.appleDisplay.get() == false
        flag 14 (0x4000L): !viewModel.ui.appleDisplay.get() == true
        flag 15 (0x8000L): !viewModel.ui.facebookDisplay.get() == false
        flag 16 (0x10000L): !viewModel.ui.facebookDisplay.get() == true
    flag mapping end*/
}
