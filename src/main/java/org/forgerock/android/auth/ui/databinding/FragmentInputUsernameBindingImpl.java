/*
 * Connects the username entry screen's views to an InputUsernameViewModel, and keeps them in step
 * through a 64-bit dirty-flag mask. Observable fields of the view model's ui object are registered
 * by slot. When one changes, onFieldChange sets its bit. The next executeBindings then reads only
 * the values whose bits are set and pushes them into the views. The name field is two-way: ui.name
 * is written into etName, and edits in etName flow back through an inverse listener. The included
 * cover-image binding is invalidated, given the lifecycle owner and executed together with this
 * one.
 */
package org.forgerock.android.auth.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.forgerock.android.auth.ui.BR;
import org.forgerock.android.auth.ui.R;

/**
 * The casts in onFieldChange to parameterized ObservableField types are unchecked, and this
 * annotation silences those warnings.
 */
@SuppressWarnings("unchecked")
public class FragmentInputUsernameBindingImpl extends FragmentInputUsernameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size of 11 matches the 11 slots that mapBindings fills. setIncludes says that the
        // view in slot 1 contains the layout_fr_cover_image include, and that its binding goes
        // into slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"layout_fr_cover_image"},
            new int[] {10},
            new int[] {R.layout.layout_fr_cover_image});
        // Null means no views are mapped by id alone; every entry of the bindings array comes from
        // the layout's tagged views and includes.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when etName's text changes and copies the current text into viewModel.ui.name. If
        // viewModel, ui or name is null, the edit is silently dropped, so typing before
        // setViewModel changes nothing.
        @Override
        public void onChange() {
            // Inverse of viewModel.ui.name
            @Nullable final java.lang.String etNameandroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // viewModel
            final org.forgerock.android.auth.ui.page.signin.InputUsernameViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.ui
            org.forgerock.android.auth.ui.page.signin.InputUsernameUI viewModelUi = null;
            // viewModel.ui != null
            boolean viewModelUiJavaLangObjectNull = false;
            // viewModel.ui.name
            androidx.databinding.ObservableField<java.lang.String> viewModelUiName = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUi = viewModel.getUi();

                viewModelUiJavaLangObjectNull = (viewModelUi) != (null);
                if (viewModelUiJavaLangObjectNull) {




                    viewModelUiName = viewModelUi.getName();

                    // Setting the ObservableField notifies its listeners, which include this
                    // binding's slot 7 registration, so bit 0x80 is marked and etName gets the
                    // same text back on the next pass.
                    if (viewModelUiName != null) {
                        // read viewModel.ui.name.set(etNameandroidTextAttrChanged)
                        viewModelUiName.set(((java.lang.String) (etNameandroidTextAttrChanged)));
                    }
                }
            }
        }
    };

    /**
     * mapBindings walks the root view and returns an 11-slot array; the private constructor casts
     * each slot to its view type by index.
     */
    public FragmentInputUsernameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentInputUsernameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the count of local observable slots, which matches ids 0 to 7 in onFieldChange.
        // Slot 10 holds the included cover-image binding, and slots 0 and 1 are the two root
        // containers kept below.
        super(bindingComponent, root, 8
            , (oneapp.design.widgets.button.OAPrimaryButton) bindings[7]
            , (org.forgerock.android.auth.ui.component.materialedit.MaterialEditText) bindings[5]
            , (org.forgerock.android.auth.ui.databinding.LayoutFrCoverImageBinding) bindings[10]
            , (oneapp.design.widgets.text.OATextView) bindings[2]
            , (oneapp.design.widgets.text.OATextView) bindings[6]
            , (oneapp.design.widgets.text.OATextView) bindings[9]
            , (oneapp.design.widgets.text.OATextView) bindings[8]
            , (oneapp.design.widgets.text.OATextView) bindings[3]
            , (oneapp.design.widgets.text.OATextView) bindings[4]
            );
        // Clearing the tags that mapBindings used to find each view leaves those views with no
        // leftover lookup markers.
        this.btContinue.setTag(null);
        this.etName.setTag(null);
        // Registering the include as contained ties its lifecycle and rebinding to this binding.
        setContainedBinding(this.layoutCoverImage);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvLockedDue.setTag(null);
        this.tvLoginNote.setTag(null);
        this.tvRegister.setTag(null);
        this.tvRegisterHint.setTag(null);
        this.tvReturnLogin.setTag(null);
        this.tvWelcomeTitle.setTag(null);
        // Associates this binding with root, so a later bind on the same view can find it.
        setRootTag(root);
        // Marks the whole binding dirty so that the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is assigned rather than OR-ed because bit 0x100 alone is enough. It is
                // part of every read mask in executeBindings, and it is the only bit that installs
                // the text watcher, so a full invalidation re-runs every block.
                mDirtyFlags = 0x100L;
        }
        // The include keeps its own dirty state, so it must be invalidated separately.
        layoutCoverImage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if any local bit is set, or if the included binding still has
            // work.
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
        boolean variableSet = true;
        // Only the viewModel variable is recognized. For any other id the method returns false and
        // changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((org.forgerock.android.auth.ui.page.signin.InputUsernameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.forgerock.android.auth.ui.page.signin.InputUsernameViewModel ViewModel) {
        // Slot 6 moves the change listener from the old view model to the new one; passing null
        // only unregisters it.
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every read mask, so a new view model causes every ui field and the
            // translation to be read again.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding does not inherit the owner, so it must be passed on explicitly.
        this.layoutCoverImage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: 0 defaultCoverImage, 1
        // error, 2 timeoutMsg, 3 btnEnable, 4 locked, 5 the include, 6 viewModel, 7 name. Any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUiDefaultCoverImage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelUiError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelUiTimeoutMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelUiBtnEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelUiLocked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeLayoutCoverImage((org.forgerock.android.auth.ui.databinding.LayoutFrCoverImageBinding) object, fieldId);
            case 6 :
                return onChangeViewModel((org.forgerock.android.auth.ui.page.signin.InputUsernameViewModel) object, fieldId);
            case 7 :
                return onChangeViewModelUiName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUiDefaultCoverImage(androidx.databinding.ObservableBoolean ViewModelUiDefaultCoverImage, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit and returns true. A change to any
        // other property id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiError(androidx.databinding.ObservableField<java.lang.String> ViewModelUiError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiTimeoutMsg(androidx.databinding.ObservableField<java.lang.String> ViewModelUiTimeoutMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiBtnEnable(androidx.databinding.ObservableBoolean ViewModelUiBtnEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiLocked(androidx.databinding.ObservableBoolean ViewModelUiLocked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutCoverImage(org.forgerock.android.auth.ui.databinding.LayoutFrCoverImageBinding LayoutCoverImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(org.forgerock.android.auth.ui.page.signin.InputUsernameViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiName(androidx.databinding.ObservableField<java.lang.String> ViewModelUiName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock. A change that arrives while views are
        // being updated sets new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTranslationLoginDontHaveAccountLabel = null;
        boolean viewModelUiDefaultCoverImageGet = false;
        org.forgerock.android.auth.ui.page.signin.InputUsernameViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelUiError = null;
        int viewModelUiLockedGetViewVISIBLEViewGONE = 0;
        java.lang.String viewModelTranslationLoginMobileFormatLabel = null;
        java.lang.String viewModelUiErrorGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUiTimeoutMsg = null;
        java.lang.String viewModelUiNameGet = null;
        boolean viewModelUiBtnEnableGet = false;
        java.lang.String viewModelTranslationLoginEmailMobileLabel = null;
        java.lang.String viewModelTranslationLoginRegisterOption = null;
        int viewModelUiLockedGetViewGONEViewVISIBLE = 0;
        java.lang.String viewModelTranslationLoginContinueButton = null;
        org.forgerock.android.auth.ui.IFRTranslation viewModelTranslation = null;
        java.lang.String viewModelUiTimeoutMsgGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUiName = null;
        boolean viewModelUiLockedGet = false;
        org.forgerock.android.auth.ui.page.signin.InputUsernameUI viewModelUi = null;
        androidx.databinding.ObservableBoolean ViewModelUiLocked = null;
        androidx.databinding.ObservableBoolean viewModelUiBtnEnable = null;
        androidx.databinding.ObservableBoolean viewModelUiDefaultCoverImage = null;

        // 0x1df covers flags 0 to 4 and 6 to 8, meaning every observable read. If none of them is
        // set, every value keeps its default of null, false or 0.
        if ((dirtyFlags & 0x1dfL) != 0) {


            // A null viewModel leaves viewModelUi null. Every field read below then falls back to
            // its default, and null is registered in each slot.
            if (viewModel != null) {
                // read viewModel.ui
                viewModelUi = viewModel.getUi();
            }

            // 0x141 is defaultCoverImage (0x1), viewModel (0x40) and init (0x100). For example, if
            // only 0x1 is set, this block runs but the error block's mask 0x142 does not match.
            if ((dirtyFlags & 0x141L) != 0) {

                    if (viewModelUi != null) {
                        // read viewModel.ui.defaultCoverImage
                        viewModelUiDefaultCoverImage = viewModelUi.getDefaultCoverImage();
                    }
                    // Registration happens even when the value is null, so a field dropped by a
                    // new ui object stops notifying this binding.
                    updateRegistration(0, viewModelUiDefaultCoverImage);


                    if (viewModelUiDefaultCoverImage != null) {
                        // read viewModel.ui.defaultCoverImage.get()
                        viewModelUiDefaultCoverImageGet = viewModelUiDefaultCoverImage.get();
                    }
            }
            if ((dirtyFlags & 0x142L) != 0) {

                    if (viewModelUi != null) {
                        // read viewModel.ui.error
                        viewModelUiError = viewModelUi.getError();
                    }
                    updateRegistration(1, viewModelUiError);


                    if (viewModelUiError != null) {
                        // read viewModel.ui.error.get()
                        viewModelUiErrorGet = viewModelUiError.get();
                    }
            }
            if ((dirtyFlags & 0x144L) != 0) {

                    if (viewModelUi != null) {
                        // read viewModel.ui.timeoutMsg
                        viewModelUiTimeoutMsg = viewModelUi.getTimeoutMsg();
                    }
                    updateRegistration(2, viewModelUiTimeoutMsg);


                    if (viewModelUiTimeoutMsg != null) {
                        // read viewModel.ui.timeoutMsg.get()
                        viewModelUiTimeoutMsgGet = viewModelUiTimeoutMsg.get();
                    }
            }
            if ((dirtyFlags & 0x148L) != 0) {

                    if (viewModelUi != null) {
                        // read viewModel.ui.btnEnable
                        viewModelUiBtnEnable = viewModelUi.getBtnEnable();
                    }
                    updateRegistration(3, viewModelUiBtnEnable);


                    if (viewModelUiBtnEnable != null) {
                        // read viewModel.ui.btnEnable.get()
                        viewModelUiBtnEnableGet = viewModelUiBtnEnable.get();
                    }
            }
            // When locked is true, the lockout views become VISIBLE and the normal form becomes
            // GONE. When it is false, or ui is missing, the visibilities swap.
            if ((dirtyFlags & 0x150L) != 0) {

                    if (viewModelUi != null) {
                        // read viewModel.ui.locked
                        ViewModelUiLocked = viewModelUi.getLocked();
                    }
                    updateRegistration(4, ViewModelUiLocked);


                    if (ViewModelUiLocked != null) {
                        // read viewModel.ui.locked.get()
                        viewModelUiLockedGet = ViewModelUiLocked.get();
                    }
                if((dirtyFlags & 0x150L) != 0) {
                    if(viewModelUiLockedGet) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.ui.locked.get() ? View.VISIBLE : View.GONE
                    viewModelUiLockedGetViewVISIBLEViewGONE = ((viewModelUiLockedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.ui.locked.get() ? View.GONE : View.VISIBLE
                    viewModelUiLockedGetViewGONEViewVISIBLE = ((viewModelUiLockedGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x1c0 is name (0x80), viewModel (0x40) and init (0x100).
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModelUi != null) {
                        // read viewModel.ui.name
                        viewModelUiName = viewModelUi.getName();
                    }
                    updateRegistration(7, viewModelUiName);


                    if (viewModelUiName != null) {
                        // read viewModel.ui.name.get()
                        viewModelUiNameGet = viewModelUiName.get();
                    }
            }
            // The translation object is not observed. Its labels are read again only when the view
            // model changes or on a full invalidation.
            if ((dirtyFlags & 0x140L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.translation
                        viewModelTranslation = viewModel.getTranslation();
                    }


                    if (viewModelTranslation != null) {
                        // read viewModel.translation.loginDontHaveAccountLabel
                        viewModelTranslationLoginDontHaveAccountLabel = viewModelTranslation.getLoginDontHaveAccountLabel();
                        // read viewModel.translation.loginRegisterOption
                        viewModelTranslationLoginRegisterOption = viewModelTranslation.getLoginRegisterOption();
                        // read viewModel.translation.loginMobileFormatLabel
                        viewModelTranslationLoginMobileFormatLabel = viewModelTranslation.getLoginMobileFormatLabel();
                        // read viewModel.translation.loginContinueButton
                        viewModelTranslationLoginContinueButton = viewModelTranslation.getLoginContinueButton();
                        // read viewModel.translation.loginEmailMobileLabel
                        viewModelTranslationLoginEmailMobileLabel = viewModelTranslation.getLoginEmailMobileLabel();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x148L) != 0) {

            // The button stays disabled if btnEnable or ui is missing, because the read value
            // defaults to false.
            this.btContinue.setEnabled(viewModelUiBtnEnableGet);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            // The continue label, the input hint and the three note texts all come from the
            // translation. They become null when the translation is missing.
            this.btContinue.setText(viewModelTranslationLoginContinueButton);
            org.forgerock.android.auth.ui.extension.DataBindingAdapter.loadEditTextFloatingHint(this.etName, viewModelTranslationLoginEmailMobileLabel);
            // The email/mobile label is set both through the floating-hint adapter and as the
            // plain hint.
            this.etName.setHint(viewModelTranslationLoginEmailMobileLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLoginNote, viewModelTranslationLoginMobileFormatLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRegister, viewModelTranslationLoginRegisterOption);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRegisterHint, viewModelTranslationLoginDontHaveAccountLabel);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            // For example, with locked = true the button, input, note, register texts and welcome
            // title become GONE, while tvLockedDue and tvReturnLogin become VISIBLE.
            this.btContinue.setVisibility(viewModelUiLockedGetViewGONEViewVISIBLE);
            this.etName.setVisibility(viewModelUiLockedGetViewGONEViewVISIBLE);
            this.tvLockedDue.setVisibility(viewModelUiLockedGetViewVISIBLEViewGONE);
            this.tvLoginNote.setVisibility(viewModelUiLockedGetViewGONEViewVISIBLE);
            this.tvRegister.setVisibility(viewModelUiLockedGetViewGONEViewVISIBLE);
            this.tvRegisterHint.setVisibility(viewModelUiLockedGetViewGONEViewVISIBLE);
            this.tvReturnLogin.setVisibility(viewModelUiLockedGetViewVISIBLEViewGONE);
            this.tvWelcomeTitle.setVisibility(viewModelUiLockedGetViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            // A null error is passed to the adapter when ui or its error field is missing.
            org.forgerock.android.auth.ui.extension.DataBindingAdapter.loadEditTextError(this.etName, viewModelUiErrorGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // This is the forward half of the two-way name binding; the listener set below carries
            // user edits back into ui.name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, viewModelUiNameGet);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // The text watcher is attached only when 0x100 is set, at first bind or after
            // invalidateAll, so one watcher serves the binding's whole life. Only the after-change
            // listener is supplied.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // The cover image falls back to false when defaultCoverImage or ui is missing.
            this.layoutCoverImage.setDefaultImage(viewModelUiDefaultCoverImageGet);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            // The timeout message fills tvLockedDue, which is visible only while locked.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLockedDue, viewModelUiTimeoutMsgGet);
        }
        // The include's own pending work runs after this binding's views are updated.
        executeBindingsOn(layoutCoverImage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ui.defaultCoverImage
        flag 1 (0x2L): viewModel.ui.error
        flag 2 (0x4L): viewModel.ui.timeoutMsg
        flag 3 (0x8L): viewModel.ui.btnEnable
        flag 4 (0x10L): viewModel.ui.locked
        flag 5 (0x20L): layoutCoverImage
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): viewModel.ui.name
        flag 8 (0x100L): null
        flags 9-12 (0x200L-0x1000L): branches of viewModel.ui.locked.get()
    flag mapping end*/
}
