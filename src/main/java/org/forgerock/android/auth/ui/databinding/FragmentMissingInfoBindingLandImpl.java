/*
 * Keeps a sign-in form for missing user details in step with a MissingInfoViewModel, using the
 * AndroidX data binding runtime. The form has four MaterialEditText fields, a continue button, two
 * text views and an included cover-image binding. When a registered observable reports a change,
 * onFieldChange sets one bit in mDirtyFlags and the base class schedules executeBindings.
 * executeBindings takes a snapshot of the flags and clears them, then re-reads only the
 * observables whose bits are set, moves the listeners onto the current field objects and writes
 * the values to the views. Text the user types flows the other way, through four inverse listeners
 * that write into the matching ObservableField on viewModel.ui. mDirtyFlags starts with every bit
 * set, and invalidateAll then replaces it with the single bit 0x20000, which every view update
 * tests.
 */
package org.forgerock.android.auth.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import oneapp.design.widgets.button.OAPrimaryButton;
import oneapp.design.widgets.text.OATextView;

import org.forgerock.android.auth.ui.BR;
import org.forgerock.android.auth.ui.IFRTranslation;
import org.forgerock.android.auth.ui.R;
import org.forgerock.android.auth.ui.component.materialedit.MaterialEditText;
import org.forgerock.android.auth.ui.extension.DataBindingAdapter;
import org.forgerock.android.auth.ui.page.signin.MissingInfoUI;
import org.forgerock.android.auth.ui.page.signin.MissingInfoViewModel;

/**
 * Each observable gets a registration id from 0 to 16, and that id picks the dirty bit 1 << id.
 * For example, id 5 (ui.mobileNO) maps to 0x20. Bit 0x8000 (id 15) means the view model object
 * itself changed, and bit 0x20000 means a full rebind.
 */
public class FragmentMissingInfoBindingLandImpl extends FragmentMissingInfoBinding  {

    /**
     * Layout include table handed to mapBindings. It has ten binding slots, the same count the
     * public constructor passes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so mapBindings collects no extra views by id alone. Every bound view here comes from
     * the tag-indexed slots or the include table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots match the indices 0 to 9 that the private constructor reads from the bindings
        // array.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Slot 1, the ConstraintLayout, holds one include of layout_fr_cover_image. mapBindings
        // puts its child binding in slot 9, which becomes layoutCoverImage.
        sIncludes.setIncludes(1, 
            new String[] {"layout_fr_cover_image"},
            new int[] {9},
            new int[] {R.layout.layout_fr_cover_image});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Slot 1 of the bindings array. It is kept only so its tag can be cleared, and it is the
     * parent of the included cover image.
     */
    @NonNull
    private final ConstraintLayout mboundView1;
    // Inverse Binding Event Handlers
    private InverseBindingListener etCountryCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ui.countryCode.get()
            //         is viewModel.ui.countryCode.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etCountryCode);
            // localize variables for thread safety
            // viewModel
            MissingInfoViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.ui.countryCode
            ObservableField<java.lang.String> viewModelUiCountryCode = null;
            // viewModel.ui
            MissingInfoUI viewModelUi = null;
            // viewModel.ui != null
            boolean viewModelUiJavaLangObjectNull = false;



            // mViewModel is copied into a local first, so a setViewModel call on another thread
            // cannot swap the object between the null check and the getUi call.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUi = viewModel.getUi();

                viewModelUiJavaLangObjectNull = (viewModelUi) != (null);
                if (viewModelUiJavaLangObjectNull) {


                    viewModelUiCountryCode = viewModelUi.getCountryCode();

                    // Setting the field fires its change callback. That sets bit 0x10000 and
                    // schedules a rebind that pushes countryCode back into this same edit text.
                    if (viewModelUiCountryCode != null) {
                        // read viewModel.ui.countryCode.set(callbackArg_0)
                        viewModelUiCountryCode.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same pattern as the country code listener, for etEmail and ui.email. A null view model, ui
     * or email field leaves the typed text only in the view.
     */
    private InverseBindingListener etEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ui.email.get()
            //         is viewModel.ui.email.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etEmail);
            // localize variables for thread safety
            // viewModel
            MissingInfoViewModel viewModel = mViewModel;
            // viewModel.ui.email
            ObservableField<java.lang.String> viewModelUiEmail = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.ui != null
            boolean viewModelUiJavaLangObjectNull = false;
            // viewModel.ui
            MissingInfoUI viewModelUi = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUi = viewModel.getUi();

                viewModelUiJavaLangObjectNull = (viewModelUi) != (null);
                if (viewModelUiJavaLangObjectNull) {




                    // Each call looks the field up again through getUi, so a ui object or email
                    // field replaced since the last bind still receives the text.
                    viewModelUiEmail = viewModelUi.getEmail();

                    if (viewModelUiEmail != null) {
                        // read viewModel.ui.email.set(callbackArg_0)
                        viewModelUiEmail.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Copies etFirstName's text into ui.firstName whenever the text changes, following the same
     * null-guarded chain as the other inverse listeners.
     */
    private InverseBindingListener etFirstNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ui.firstName.get()
            //         is viewModel.ui.firstName.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etFirstName);
            // localize variables for thread safety
            // viewModel.ui
            MissingInfoUI viewModelUi = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            MissingInfoViewModel viewModel = mViewModel;
            // viewModel.ui.firstName
            ObservableField<java.lang.String> viewModelUiFirstName = null;
            // viewModel.ui != null
            boolean viewModelUiJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUi = viewModel.getUi();

                viewModelUiJavaLangObjectNull = (viewModelUi) != (null);
                if (viewModelUiJavaLangObjectNull) {




                    viewModelUiFirstName = viewModelUi.getFirstName();

                    // The set triggers onChangeViewModelUiFirstName (id 2) through the
                    // registration made in executeBindings, which marks bit 0x4.
                    if (viewModelUiFirstName != null) {
                        // read viewModel.ui.firstName.set(callbackArg_0)
                        viewModelUiFirstName.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * The phone edit text writes into ui.mobileNO, not into a field named after the phone. Its
     * registration id is 5, so a write here marks bit 0x20.
     */
    private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ui.mobileNO.get()
            //         is viewModel.ui.mobileNO.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // viewModel
            MissingInfoViewModel viewModel = mViewModel;
            // viewModel.ui != null
            boolean viewModelUiJavaLangObjectNull = false;
            // viewModel.ui.mobileNO
            ObservableField<java.lang.String> viewModelUiMobileNO = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.ui
            MissingInfoUI viewModelUi = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUi = viewModel.getUi();

                viewModelUiJavaLangObjectNull = (viewModelUi) != (null);
                if (viewModelUiJavaLangObjectNull) {


                    viewModelUiMobileNO = viewModelUi.getMobileNO();

                    if (viewModelUiMobileNO != null) {
                        // read viewModel.ui.mobileNO.set(callbackArg_0)
                        viewModelUiMobileNO.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * mapBindings walks the inflated root and fills a ten-element array by tag index and include.
     * The private constructor then picks the typed views out of that array.
     */
    public FragmentMissingInfoBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * The base class receives 17 as its count of local observable slots, which covers registration
     * ids 0 to 16 as used in onFieldChange. The array positions used are: button 8, country code
     * 6, email 5, first name 4, phone 7, cover image 9, hint 3, title 2.
     */
    private FragmentMissingInfoBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 17
            , (OAPrimaryButton) bindings[8]
            , (MaterialEditText) bindings[6]
            , (MaterialEditText) bindings[5]
            , (MaterialEditText) bindings[4]
            , (MaterialEditText) bindings[7]
            , (LayoutFrCoverImageBinding) bindings[9]
            , (OATextView) bindings[3]
            , (OATextView) bindings[2]
            );
        // The tags were only used by mapBindings to locate views, so they are cleared here once
        // each view is held in a field.
        this.btContinue.setTag(null);
        this.etCountryCode.setTag(null);
        this.etEmail.setTag(null);
        this.etFirstName.setTag(null);
        this.etPhone.setTag(null);
        // Links the included cover-image binding as a child, so this binding can drive its rebinds
        // and lifecycle.
        setContainedBinding(this.layoutCoverImage);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvHintDetail.setTag(null);
        this.tvMissingTitle.setTag(null);
        // Stores this binding on the root view, so the binding for an already bound view can be
        // looked up later.
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first executeBindings pass. Without it the
        // views would show layout defaults until some observable fired.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flags are assigned rather than OR-ed, because 0x20000 alone already satisfies
            // every mask tested in executeBindings. For example, 0x20000 & 0x28001 is nonzero, so
            // any pending single bits are redundant.
            mDirtyFlags = 0x20000L;
        }
        // The child binding is invalidated too, because its own flags are separate from
        // mDirtyFlags.
        layoutCoverImage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bit 0x2000 from the cover-image handler.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is checked second, so the answer is true if either binding has work queued.
        if (layoutCoverImage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The only variable accepted is BR.viewModel. Any other id returns false and leaves this
        // binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((MissingInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MissingInfoViewModel ViewModel) {
        // Moves listener slot 15 onto the new view model, so a later change on it reaches
        // onChangeViewModel.
        updateRegistration(15, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8000 is part of every per-field mask (0x28000 and up), so swapping the view
            // model forces every ui field and every translation string to be read again.
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the included cover image, so both bindings follow the
        // same owner.
        layoutCoverImage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the registration id passed to updateRegistration, and each handler
        // marks bit 1 << id. Cast types must match what was registered under that id, or a
        // ClassCastException follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUiFirstNameError((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUiCountryCodeVisible((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelUiFirstName((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelUiFirstNameVisible((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelUiBtnEnable((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelUiMobileNO((ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelUiEmail((ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelUiMobileVisible((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelUiMobileError((ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelUiEmailError((ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelUiCountryCodeError((ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelUiCursor((ObservableInt) object, fieldId);
            case 12 :
                return onChangeViewModelUiHintDetail((ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeLayoutCoverImage((LayoutFrCoverImageBinding) object, fieldId);
            case 14 :
                return onChangeViewModelUiEmailVisible((ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeViewModel((MissingInfoViewModel) object, fieldId);
            case 16 :
                return onChangeViewModelUiCountryCode((ObservableField<java.lang.String>) object, fieldId);
        }
        // Ids outside 0 to 16 are not handled and report that nothing changed.
        return false;
    }
    /**
     * Every handler below follows this shape. Only BR._all, which the Observable* field types send
     * for a value change, marks the bit and returns true. Other property ids return false and
     * leave the flags unchanged.
     */
    private boolean onChangeViewModelUiFirstNameError(ObservableField<java.lang.String> ViewModelUiFirstNameError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 1, bit 0x2. It drives the country code field's visibility.
     */
    private boolean onChangeViewModelUiCountryCodeVisible(ObservableBoolean ViewModelUiCountryCodeVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiFirstName(ObservableField<java.lang.String> ViewModelUiFirstName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiFirstNameVisible(ObservableBoolean ViewModelUiFirstNameVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 4, bit 0x10. It is tested together with 0x28000 before the button's enabled state is set.
     */
    private boolean onChangeViewModelUiBtnEnable(ObservableBoolean ViewModelUiBtnEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiMobileNO(ObservableField<java.lang.String> ViewModelUiMobileNO, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiEmail(ObservableField<java.lang.String> ViewModelUiEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiMobileVisible(ObservableBoolean ViewModelUiMobileVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiMobileError(ObservableField<java.lang.String> ViewModelUiMobileError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiEmailError(ObservableField<java.lang.String> ViewModelUiEmailError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiCountryCodeError(ObservableField<java.lang.String> ViewModelUiCountryCodeError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 11, bit 0x800. It drives the phone field's cursor through
     * DataBindingAdapter.loadEdittextCursor.
     */
    private boolean onChangeViewModelUiCursor(ObservableInt ViewModelUiCursor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiHintDetail(ObservableField<java.lang.String> ViewModelUiHintDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 13, bit 0x2000. No mask in executeBindings includes this bit; the child's own bindings
     * run through executeBindingsOn at the end of each pass.
     */
    private boolean onChangeLayoutCoverImage(LayoutFrCoverImageBinding LayoutCoverImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiEmailVisible(ObservableBoolean ViewModelUiEmailVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 15, bit 0x8000. This is the same bit setViewModel sets, so a property change on the view
     * model re-reads every ui field and the translations.
     */
    private boolean onChangeViewModel(MissingInfoViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 16, bit 0x10000. This is the only field whose mask is 0x38000 rather than 0x28xxx,
     * because its bit sits above the view model bit.
     */
    private boolean onChangeViewModelUiCountryCode(ObservableField<java.lang.String> ViewModelUiCountryCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A change that arrives while views
        // are being updated then sets a fresh bit and gets its own pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One snapshot of the view model is used for the whole pass, so every value comes from the
        // same object.
        MissingInfoViewModel viewModel = mViewModel;
        MissingInfoUI viewModelUi = null;
        boolean viewModelUiBtnEnableGet = false;
        int viewModelUiMobileVisibility = 0;
        int viewModelUiCursorGet = 0;
        String viewModelUiMobileNOGet = null;
        String viewModelUiHintDetailGet = null;
        String viewModelUiFirstNameGet = null;
        int viewModelUiCountryCodeVisibility = 0;
        int viewModelUiFirstNameVisibility = 0;
        int viewModelUiEmailVisibility = 0;
        String viewModelUiCountryCodeGet = null;
        String viewModelUiCountryCodeErrorGet = null;
        String viewModelUiEmailErrorGet = null;
        String viewModelUiFirstNameErrorGet = null;
        String viewModelUiEmailGet = null;
        String viewModelUiMobileErrorGet = null;
        String viewModelTranslationGetMissingInfoFirstNameLabel = null;
        String viewModelTranslationGetMissingInfoSubmitButton = null;
        String viewModelTranslationGetMissingInfoEmailLabel = null;
        String viewModelTranslationGetMissingInfoPhoneNumberLabel = null;
        String viewModelTranslationGetMissingInfoTitle = null;
        String viewModelTranslationGetMissingInfoCountryCodeLabel = null;

        // 0x3dfff covers bits 0 to 17 except 13, the cover-image bit. If only the child changed,
        // nothing here is re-read.
        if ((dirtyFlags & 0x3dfffL) != 0) {

                    // read viewModel.ui
                    if (viewModel != null) {
                        viewModelUi = viewModel.getUi();
                    }
            // 0x28001 is full rebind (0x20000), view model (0x8000) or firstNameError (0x1). On
            // any of these the field is fetched again, listener slot 0 is pointed at it and its
            // value is read. A null anywhere leaves the error null.
            if ((dirtyFlags & 0x28001L) != 0) {
                    ObservableField<String> viewModelUiFirstNameError = null;

                    // read viewModel.ui.firstNameError
                    if (viewModelUi != null) {
                        viewModelUiFirstNameError = viewModelUi.getFirstNameError();
                    }
                    updateRegistration(0, viewModelUiFirstNameError);

                    if (viewModelUiFirstNameError != null) {
                        viewModelUiFirstNameErrorGet = viewModelUiFirstNameError.get();
                    }
            }
            // Country code visibility block, mask 0x28002. A missing view model, ui or
            // ObservableBoolean all read as false here.
            if ((dirtyFlags & 0x28002L) != 0) {
                    ObservableBoolean viewModelUiCountryCodeVisible = null;
                    boolean viewModelUiCountryCodeVisibleGet = false;

                    // read viewModel.ui.countryCodeVisible
                    if (viewModelUi != null) {
                        viewModelUiCountryCodeVisible = viewModelUi.getCountryCodeVisible();
                    }
                    updateRegistration(1, viewModelUiCountryCodeVisible);

                    if (viewModelUiCountryCodeVisible != null) {
                        viewModelUiCountryCodeVisibleGet = viewModelUiCountryCodeVisible.get();
                    }

                    // The inner check repeats the outer mask and so always passes. It tags the
                    // local dirtyFlags with 0x800000 for visible or 0x400000 for gone, and these
                    // bits are never stored back into mDirtyFlags.
                    if((dirtyFlags & 0x28002L) != 0) {
                        if(viewModelUiCountryCodeVisibleGet) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }

                    // GONE is chosen over INVISIBLE, so a hidden field takes no space in the
                    // ConstraintLayout. For example, with countryCodeVisible false the field
                    // disappears entirely.
                    viewModelUiCountryCodeVisibility = ((viewModelUiCountryCodeVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x28004L) != 0) {
                    ObservableField<String> viewModelUiFirstName = null;

                    // read viewModel.ui.firstName
                    if (viewModelUi != null) {
                        viewModelUiFirstName = viewModelUi.getFirstName();
                    }
                    updateRegistration(2, viewModelUiFirstName);

                    if (viewModelUiFirstName != null) {
                        viewModelUiFirstNameGet = viewModelUiFirstName.get();
                    }
            }
            // First name visibility, mask 0x28008, with the same false-means-GONE rule. The branch
            // bits here are 0x200000 and 0x100000.
            if ((dirtyFlags & 0x28008L) != 0) {
                    ObservableBoolean viewModelUiFirstNameVisible = null;
                    boolean viewModelUiFirstNameVisibleGet = false;

                    // read viewModel.ui.firstNameVisible
                    if (viewModelUi != null) {
                        viewModelUiFirstNameVisible = viewModelUi.getFirstNameVisible();
                    }
                    updateRegistration(3, viewModelUiFirstNameVisible);

                    if (viewModelUiFirstNameVisible != null) {
                        viewModelUiFirstNameVisibleGet = viewModelUiFirstNameVisible.get();
                    }

                    if((dirtyFlags & 0x28008L) != 0) {
                        if(viewModelUiFirstNameVisibleGet) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }

                    viewModelUiFirstNameVisibility = ((viewModelUiFirstNameVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
            // If the view model or ui is missing, btnEnable stays false, so the continue button is
            // disabled.
            if ((dirtyFlags & 0x28010L) != 0) {
                    ObservableBoolean viewModelUiBtnEnable = null;

                    // read viewModel.ui.btnEnable
                    if (viewModelUi != null) {
                        viewModelUiBtnEnable = viewModelUi.getBtnEnable();
                    }
                    updateRegistration(4, viewModelUiBtnEnable);

                    if (viewModelUiBtnEnable != null) {
                        viewModelUiBtnEnableGet = viewModelUiBtnEnable.get();
                    }
            }
            // Reads the phone number text from ui.mobileNO under listener slot 5. It is written to
            // etPhone further down.
            if ((dirtyFlags & 0x28020L) != 0) {
                    ObservableField<String> viewModelUiMobileNO = null;

                    // read viewModel.ui.mobileNO
                    if (viewModelUi != null) {
                        viewModelUiMobileNO = viewModelUi.getMobileNO();
                    }
                    updateRegistration(5, viewModelUiMobileNO);

                    if (viewModelUiMobileNO != null) {
                        viewModelUiMobileNOGet = viewModelUiMobileNO.get();
                    }
            }
            if ((dirtyFlags & 0x28040L) != 0) {
                    ObservableField<String> viewModelUiEmail = null;

                    // read viewModel.ui.email
                    if (viewModelUi != null) {
                        viewModelUiEmail = viewModelUi.getEmail();
                    }
                    updateRegistration(6, viewModelUiEmail);

                    if (viewModelUiEmail != null) {
                        viewModelUiEmailGet = viewModelUiEmail.get();
                    }
            }
            // Mobile visibility, mask 0x28080. Its branch tag bits are 0x2000000 for visible and
            // 0x1000000 for gone.
            if ((dirtyFlags & 0x28080L) != 0) {
                    ObservableBoolean viewModelUiMobileVisible = null;
                    boolean viewModelUiMobileVisibleGet = false;

                    // read viewModel.ui.mobileVisible
                    if (viewModelUi != null) {
                        viewModelUiMobileVisible = viewModelUi.getMobileVisible();
                    }
                    updateRegistration(7, viewModelUiMobileVisible);

                    if (viewModelUiMobileVisible != null) {
                        viewModelUiMobileVisibleGet = viewModelUiMobileVisible.get();
                    }

                    if((dirtyFlags & 0x28080L) != 0) {
                        if(viewModelUiMobileVisibleGet) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }

                    viewModelUiMobileVisibility = ((viewModelUiMobileVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x28100L) != 0) {
                    ObservableField<String> viewModelUiMobileError = null;

                    // read viewModel.ui.mobileError
                    if (viewModelUi != null) {
                        viewModelUiMobileError = viewModelUi.getMobileError();
                    }
                    updateRegistration(8, viewModelUiMobileError);

                    if (viewModelUiMobileError != null) {
                        viewModelUiMobileErrorGet = viewModelUiMobileError.get();
                    }
            }
            if ((dirtyFlags & 0x28200L) != 0) {
                    ObservableField<String> viewModelUiEmailError = null;

                    // read viewModel.ui.emailError
                    if (viewModelUi != null) {
                        viewModelUiEmailError = viewModelUi.getEmailError();
                    }
                    updateRegistration(9, viewModelUiEmailError);

                    if (viewModelUiEmailError != null) {
                        viewModelUiEmailErrorGet = viewModelUiEmailError.get();
                    }
            }
            if ((dirtyFlags & 0x28400L) != 0) {
                    ObservableField<String> viewModelUiCountryCodeError = null;

                    // read viewModel.ui.countryCodeError
                    if (viewModelUi != null) {
                        viewModelUiCountryCodeError = viewModelUi.getCountryCodeError();
                    }
                    updateRegistration(10, viewModelUiCountryCodeError);

                    if (viewModelUiCountryCodeError != null) {
                        viewModelUiCountryCodeErrorGet = viewModelUiCountryCodeError.get();
                    }
            }
            // Cursor position defaults to 0 when the ui or ObservableInt is null, and that 0 is
            // still passed to the adapter below.
            if ((dirtyFlags & 0x28800L) != 0) {
                    ObservableInt viewModelUiCursor = null;

                    // read viewModel.ui.cursor
                    if (viewModelUi != null) {
                        viewModelUiCursor = viewModelUi.getCursor();
                    }
                    updateRegistration(11, viewModelUiCursor);

                    if (viewModelUiCursor != null) {
                        viewModelUiCursorGet = viewModelUiCursor.get();
                    }
            }
            // 0x29000 is 0x20000 | 0x8000 | 0x1000, the hintDetail bit.
            if ((dirtyFlags & 0x29000L) != 0) {
                    ObservableField<String> viewModelUiHintDetail = null;

                    // read viewModel.ui.hintDetail
                    if (viewModelUi != null) {
                        viewModelUiHintDetail = viewModelUi.getHintDetail();
                    }
                    updateRegistration(12, viewModelUiHintDetail);

                    if (viewModelUiHintDetail != null) {
                        viewModelUiHintDetailGet = viewModelUiHintDetail.get();
                    }
            }
            // 0x2c000 is 0x20000 | 0x8000 | 0x4000. Email visibility uses slot 14 because slot 13
            // belongs to the cover image.
            if ((dirtyFlags & 0x2c000L) != 0) {
                    ObservableBoolean viewModelUiEmailVisible = null;
                    boolean viewModelUiEmailVisibleGet = false;

                    // read viewModel.ui.emailVisible
                    if (viewModelUi != null) {
                        viewModelUiEmailVisible = viewModelUi.getEmailVisible();
                    }
                    updateRegistration(14, viewModelUiEmailVisible);

                    if (viewModelUiEmailVisible != null) {
                        viewModelUiEmailVisibleGet = viewModelUiEmailVisible.get();
                    }

                    if((dirtyFlags & 0x2c000L) != 0) {
                        if(viewModelUiEmailVisibleGet) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }

                    viewModelUiEmailVisibility = ((viewModelUiEmailVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x38000 is 0x20000 | 0x10000 | 0x8000, the countryCode bit sitting above the view
            // model bit.
            if ((dirtyFlags & 0x38000L) != 0) {
                    ObservableField<String> viewModelUiCountryCode = null;

                    // read viewModel.ui.countryCode
                    if (viewModelUi != null) {
                        viewModelUiCountryCode = viewModelUi.getCountryCode();
                    }
                    updateRegistration(16, viewModelUiCountryCode);

                    if (viewModelUiCountryCode != null) {
                        viewModelUiCountryCodeGet = viewModelUiCountryCode.get();
                    }
            }
            // Translations are not observed, so they are read only on a full rebind or when the
            // view model changes (0x28000). Other changes inside the translation object show up
            // only after invalidateAll or setViewModel.
            if ((dirtyFlags & 0x28000L) != 0) {
                    IFRTranslation viewModelTranslation = null;

                    // read viewModel.translation
                    if (viewModel != null) {
                        viewModelTranslation = viewModel.getTranslation();
                    }

                    // With no translation object, all six labels stay null, and the button text,
                    // hints and title are set to null below.
                    if (viewModelTranslation != null) {
                            viewModelTranslationGetMissingInfoPhoneNumberLabel = viewModelTranslation.getMissingInfoPhoneNumberLabel();
                            viewModelTranslationGetMissingInfoSubmitButton = viewModelTranslation.getMissingInfoSubmitButton();
                            viewModelTranslationGetMissingInfoTitle = viewModelTranslation.getMissingInfoTitle();
                            viewModelTranslationGetMissingInfoCountryCodeLabel = viewModelTranslation.getMissingInfoCountryCodeLabel();
                            viewModelTranslationGetMissingInfoEmailLabel = viewModelTranslation.getMissingInfoEmailLabel();
                            viewModelTranslationGetMissingInfoFirstNameLabel = viewModelTranslation.getMissingInfoFirstNameLabel();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x28010L) != 0) {
            // Each view update below is guarded by the same mask as the read that produced its
            // value. A local that was left at its default on this pass is therefore never written
            // to a view.
            this.btContinue.setEnabled(viewModelUiBtnEnableGet);
        }
        if ((dirtyFlags & 0x28000L) != 0) {
            this.btContinue.setText(viewModelTranslationGetMissingInfoSubmitButton);
            this.etCountryCode.setHint(viewModelTranslationGetMissingInfoCountryCodeLabel);
            this.etEmail.setHint(viewModelTranslationGetMissingInfoEmailLabel);
            this.etFirstName.setHint(viewModelTranslationGetMissingInfoFirstNameLabel);
            this.etPhone.setHint(viewModelTranslationGetMissingInfoPhoneNumberLabel);
            TextViewBindingAdapter.setText(this.tvMissingTitle, viewModelTranslationGetMissingInfoTitle);
        }
        if ((dirtyFlags & 0x28400L) != 0) {
            // The adapter receives null when ui, the field or its value is missing, which is how a
            // cleared error reaches the view.
            DataBindingAdapter.loadEditTextError(this.etCountryCode, viewModelUiCountryCodeErrorGet);
        }
        if ((dirtyFlags & 0x38000L) != 0) {
            // Updates the country code text only when countryCode, the view model or the
            // full-rebind bit changed. This keeps a watcher-driven write from resetting text on
            // unrelated passes.
            TextViewBindingAdapter.setText(this.etCountryCode, viewModelUiCountryCodeGet);
        }
        if ((dirtyFlags & 0x28002L) != 0) {
            // Visibility is applied after the error and text, all within one pass, so the view is
            // up to date before it appears.
            this.etCountryCode.setVisibility(viewModelUiCountryCodeVisibility);
        }
        // The watchers are attached only on the full-rebind bit, meaning the first pass and any
        // pass after invalidateAll. A view model swap does not need them again, because each
        // listener reads mViewModel when it fires.
        if ((dirtyFlags & 0x20000L) != 0) {
            // Only the inverse listener is passed. The before, on and after callbacks are null, so
            // nothing else reacts to typing through this watcher.
            TextViewBindingAdapter.setTextWatcher(this.etCountryCode
            , (TextViewBindingAdapter.BeforeTextChanged)null
            , (TextViewBindingAdapter.OnTextChanged)null
            , (TextViewBindingAdapter.AfterTextChanged)null
            , etCountryCodeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etEmail
            , (TextViewBindingAdapter.BeforeTextChanged)null
            , (TextViewBindingAdapter.OnTextChanged)null
            , (TextViewBindingAdapter.AfterTextChanged)null
            , etEmailandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etFirstName
            , (TextViewBindingAdapter.BeforeTextChanged)null
            , (TextViewBindingAdapter.OnTextChanged)null
            , (TextViewBindingAdapter.AfterTextChanged)null
            , etFirstNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPhone
            , (TextViewBindingAdapter.BeforeTextChanged)null
            , (TextViewBindingAdapter.OnTextChanged)null
            , (TextViewBindingAdapter.AfterTextChanged)null
            , etPhoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x28200L) != 0) {
            DataBindingAdapter.loadEditTextError(this.etEmail, viewModelUiEmailErrorGet);
        }
        if ((dirtyFlags & 0x28040L) != 0) {
            // Email text is pushed from ui.email when bit 0x40, the view model bit or the
            // full-rebind bit is set, including after the email inverse listener's own write.
            TextViewBindingAdapter.setText(this.etEmail, viewModelUiEmailGet);
        }
        if ((dirtyFlags & 0x2c000L) != 0) {
            this.etEmail.setVisibility(viewModelUiEmailVisibility);
        }
        if ((dirtyFlags & 0x28001L) != 0) {
            // First name error goes through the same adapter as the other fields, using the value
            // read under slot 0.
            DataBindingAdapter.loadEditTextError(this.etFirstName, viewModelUiFirstNameErrorGet);
        }
        if ((dirtyFlags & 0x28004L) != 0) {
            TextViewBindingAdapter.setText(this.etFirstName, viewModelUiFirstNameGet);
        }
        if ((dirtyFlags & 0x28008L) != 0) {
            this.etFirstName.setVisibility(viewModelUiFirstNameVisibility);
        }
        if ((dirtyFlags & 0x28100L) != 0) {
            DataBindingAdapter.loadEditTextError(this.etPhone, viewModelUiMobileErrorGet);
        }
        if ((dirtyFlags & 0x28800L) != 0) {
            // The cursor is applied to etPhone before the phone text is written in the same pass.
            DataBindingAdapter.loadEdittextCursor(this.etPhone, viewModelUiCursorGet);
        }
        if ((dirtyFlags & 0x28020L) != 0) {
            // The phone field shows ui.mobileNO, read under slot 5.
            TextViewBindingAdapter.setText(this.etPhone, viewModelUiMobileNOGet);
        }
        if ((dirtyFlags & 0x28080L) != 0) {
            this.etPhone.setVisibility(viewModelUiMobileVisibility);
        }
        if ((dirtyFlags & 0x29000L) != 0) {
            // The hint detail is the only text view fed from ui rather than from the translation
            // object.
            TextViewBindingAdapter.setText(this.tvHintDetail, viewModelUiHintDetailGet);
        }
        // The child cover-image binding runs last, after all of this binding's views are updated,
        // and uses its own dirty flags.
        executeBindingsOn(layoutCoverImage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
