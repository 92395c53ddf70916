/*
 * Binds an existing-account sign-in screen to an ExistingAccountViewModel, whose ui object exposes
 * observable booleans and fields for button enablement, cover image, password visibility, error,
 * lock state, timeout message, password and name. Each observable is registered under a local
 * field id, and a change to it sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * takes and clears those bits, re-reads only the affected values and writes them into the views.
 * Edits to the password field flow back into ui.password through an inverse listener. The included
 * cover-image binding is invalidated, checked and executed together with this one.
 */
package org.forgerock.android.auth.ui.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import org.forgerock.android.auth.ui.BR;
import org.forgerock.android.auth.ui.R;
import org.forgerock.android.auth.ui.page.signin.ExistingAccountUI;
import org.forgerock.android.auth.ui.page.signin.ExistingAccountViewModel;

public class FragmentExistingAccountBindingImpl extends FragmentExistingAccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve binding slots are mapped; the ConstraintLayout in slot 1 includes
        // layout_fr_cover_image, and that layout's binding lands in slot 11, which the constructor
        // passes on as layoutCoverImage.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"layout_fr_cover_image"},
            new int[] {11},
            new int[] {R.layout.layout_fr_cover_image});
        // Null means no view is located by id; the constructor takes each view from the mapped
        // slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the password text changes and copies the field's text into
        // viewModel.ui.password, which completes the two-way binding. If the view model, its ui or
        // the password observable is null, the edit is dropped and the model keeps its old value.
        @Override
        public void onChange() {
            // Inverse of viewModel.ui.password.get()
            //         is viewModel.ui.password.set(passwordText)
            String passwordText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // viewModel
            ExistingAccountViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.ui
                ExistingAccountUI viewModelUi = viewModel.getUi();
                if (viewModelUi != null) {
                    // viewModel.ui.password
                    ObservableField<String> viewModelUiPassword = viewModelUi.getPassword();
                    if (viewModelUiPassword != null) {
                        // Setting the field notifies the listener registered under id 6, which
                        // sets bit 0x40, so the next pass writes this text back to etPassword.
                        viewModelUiPassword.set(passwordText);
                    }
                }
            }
        }
    };
    // Bitmask of pending binding updates.
    private long mDirtyFlags = -1L;
    /**
     * Resolves all 12 slots from the inflated root using sIncludes before delegating, so the
     * private constructor receives the views already found.
     */
    public FragmentExistingAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * The 10 passed here is the number of observable local fields, ids 0 to 9, that onFieldChange
     * dispatches on. Each cast assumes the layout put that view type in that slot; any other type
     * throws ClassCastException.
     */
    private FragmentExistingAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (org.forgerock.android.auth.ui.component.materialedit.MaterialEditText) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (org.forgerock.android.auth.ui.databinding.LayoutFrCoverImageBinding) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        // Each bound view's tag is cleared once the views have been mapped from the slots.
        this.btSignIn.setTag(null);
        this.etPassword.setTag(null);
        this.ivActivation.setTag(null);
        // Registers the included cover-image binding as a child of this binding.
        setContainedBinding(this.layoutCoverImage);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvExistingName.setTag(null);
        this.tvExistingTitle.setTag(null);
        this.tvLockedDue.setTag(null);
        this.tvReset.setTag(null);
        this.tvResetHint.setTag(null);
        this.tvReturnLogin.setTag(null);
        // Associates the root view with this binding.
        setRootTag(root);
        // Starts with a full invalidation, so the first executeBindings pass reads every value and
        // attaches the password text watcher.
        invalidateAll();
    }

    /**
     * Sets only bit 0x400, which every mask in executeBindings includes, so the next pass
     * refreshes every view. Assigning rather than OR-ing drops any finer bits already pending,
     * because the full refresh covers them. The included layout is invalidated as well, and then a
     * rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        layoutCoverImage.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any dirty bit is set here or if the included cover-image binding has
     * pending work of its own. The lock guards only the read of mDirtyFlags.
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
     * Accepts only BR.viewModel. Any other id returns false and the value is ignored. A value of
     * the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((org.forgerock.android.auth.ui.page.signin.ExistingAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the model as observable field 8, stores it and sets bit 0x100; every per-field
     * mask includes 0x100, so the next pass re-reads ui and each of its observables. With a null
     * model every value falls back to its default: false booleans, null text, input type 129 with
     * the unhide icon, and locked false, so the sign-in controls stay visible and tvLockedDue
     * stays gone.
     */
    @Override
    public void setViewModel(@Nullable org.forgerock.android.auth.ui.page.signin.ExistingAccountViewModel ViewModel) {
        updateRegistration(8, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwards the lifecycle owner so the included layout observes under the same owner as this
     * binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutCoverImage.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps a local field id to its dirty bit: 0 btEnable 0x1, 1 defaultCoverImage 0x2, 2
     * activation 0x4, 3 error 0x8, 4 timeoutMsg 0x10, 5 locked 0x20, 6 password 0x40, 7
     * cover-image binding 0x80, 8 view model 0x100, 9 name 0x200. Bit 0x400 is used only for a
     * full refresh. An unknown id returns false and marks nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUiBtEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelUiDefaultCoverImage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelUiActivation((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelUiError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelUiTimeoutMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelUiLocked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelUiPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeLayoutCoverImage((org.forgerock.android.auth.ui.databinding.LayoutFrCoverImageBinding) object, fieldId);
            case 8 :
                return onChangeViewModel((org.forgerock.android.auth.ui.page.signin.ExistingAccountViewModel) object, fieldId);
            case 9 :
                return onChangeViewModelUiName((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler here and below sets its bit only for BR._all, the id used for a whole-object
     * change. Any other property id returns false and leaves the flags unchanged.
     */
    private boolean onChangeViewModelUiBtEnable(androidx.databinding.ObservableBoolean ViewModelUiBtEnable, int fieldId) {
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
    private boolean onChangeViewModelUiActivation(androidx.databinding.ObservableBoolean ViewModelUiActivation, int fieldId) {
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
    private boolean onChangeViewModelUiTimeoutMsg(androidx.databinding.ObservableField<java.lang.String> ViewModelUiTimeoutMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiLocked(androidx.databinding.ObservableBoolean ViewModelUiLocked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelUiPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 selects none of this binding's own view updates; the included layout's values are
     * applied when executeBindingsOn runs at the end of each pass.
     */
    private boolean onChangeLayoutCoverImage(org.forgerock.android.auth.ui.databinding.LayoutFrCoverImageBinding LayoutCoverImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change on the view model sets 0x100, the same bit setViewModel sets, so all
     * ui values are re-read.
     */
    private boolean onChangeViewModel(org.forgerock.android.auth.ui.page.signin.ExistingAccountViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiName(androidx.databinding.ObservableField<android.text.SpannableString> ViewModelUiName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of mDirtyFlags and clears it under the lock. A change that arrives during
     * the pass sets fresh bits and schedules another pass, so it is not lost. Values are computed
     * from the snapshot first and then written to the views in a second phase using the same
     * masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExistingAccountViewModel viewModel = mViewModel;
        int viewModelUiActivationInputType = 0;
        String viewModelUiErrorGET = null;
        String viewModelUiTimeoutMsgGET = null;
        int viewModelUiLockedGETViewGONEViewVISIBLE = 0;
        String viewModelUiPasswordGET = null;
        SpannableString viewModelUiNameGET = null;
        boolean viewModelUiBtEnableGET = false;
        int viewModelUiLockedGETViewVISIBLEViewGONE = 0;
        boolean viewModelUiDefaultCoverImageGET = false;
        Drawable viewModelUiActivationDrawable = null;

        // 0x77f is every bit except 0x80, so ui is read whenever any bound value may have changed;
        // a change only in the cover-image binding skips this whole read phase.
        if ((dirtyFlags & 0x77fL) != 0) {

                // read viewModel.ui
                ExistingAccountUI viewModelUi = (viewModel != null) ? viewModel.getUi() : null;

            // Each mask joins one field's bit with 0x100 (new view model) and 0x400 (full
            // refresh). For example, 0x501 matches after setViewModel (0x100) or when only
            // btEnable changes (0x1), but not when only error changes (0x8).
            if ((dirtyFlags & 0x501L) != 0) {

                    // read viewModel.ui.btEnable
                    ObservableBoolean viewModelUiBtEnable = (viewModelUi != null) ? viewModelUi.getBtEnable() : null;
                // Registers the current btEnable observable under id 0, so a later change to it
                // sets bit 0x1; each observable below is registered the same way under its own id.
                updateRegistration(0, viewModelUiBtEnable);

                if(viewModelUiBtEnable != null) {
                    // read viewModel.ui.btEnable.get()
                    viewModelUiBtEnableGET = viewModelUiBtEnable.get();
                }
            }
            if ((dirtyFlags & 0x502L) != 0) {

                    // read viewModel.ui.defaultCoverImage
                    ObservableBoolean viewModelUiDefaultCoverImage = (viewModelUi != null) ? viewModelUi.getDefaultCoverImage() : null;
                updateRegistration(1, viewModelUiDefaultCoverImage);

                if(viewModelUiDefaultCoverImage != null) {
                    // read viewModel.ui.defaultCoverImage.get()
                    viewModelUiDefaultCoverImageGET = viewModelUiDefaultCoverImage.get();
                }
            }
            if ((dirtyFlags & 0x504L) != 0) {

                    // read viewModel.ui.activation
                    ObservableBoolean viewModelUiActivation = (viewModelUi != null) ? viewModelUi.getActivation() : null;
                updateRegistration(2, viewModelUiActivation);

                // A null activation observable counts as false, which gives input type 129 and the
                // unhide icon.
                boolean viewModelUiActivationGET = false;
                if(viewModelUiActivation != null) {
                    // read viewModel.ui.activation.get()
                    viewModelUiActivationGET = viewModelUiActivation.get();
                }
                if(viewModelUiActivationGET) {
                        dirtyFlags |= 0x41000L;
                }
                else {
                        dirtyFlags |= 0x20800L;
                }

                // 1 shows the password as plain text, 129 masks it
                viewModelUiActivationInputType = viewModelUiActivationGET ? 1 : 129;
                // read viewModel.ui.activation.get() ? @drawable/ic_cardaction_hide : @drawable/ic_cardaction_unhide
                viewModelUiActivationDrawable = viewModelUiActivationGET ? androidx.appcompat.content.res.AppCompatResources.getDrawable(ivActivation.getContext(), R.drawable.ic_cardaction_hide)
                : androidx.appcompat.content.res.AppCompatResources.getDrawable(ivActivation.getContext(), R.drawable.ic_cardaction_unhide);
            }
            if ((dirtyFlags & 0x508L) != 0) {

                    // read viewModel.ui.error
                    ObservableField<String> viewModelUiError = (viewModelUi != null) ? viewModelUi.getError() : null;
                updateRegistration(3, viewModelUiError);

                if(viewModelUiError != null) {
                    // read viewModel.ui.error.get()
                    viewModelUiErrorGET = viewModelUiError.get();
                }
            }
            if ((dirtyFlags & 0x510L) != 0) {

                    // read viewModel.ui.timeoutMsg
                    ObservableField<String> viewModelUiTimeoutMsg = (viewModelUi != null) ? viewModelUi.getTimeoutMsg() : null;
                updateRegistration(4, viewModelUiTimeoutMsg);

                if(viewModelUiTimeoutMsg != null) {
                    // read viewModel.ui.timeoutMsg.get()
                    viewModelUiTimeoutMsgGET = viewModelUiTimeoutMsg.get();
                }
            }
            if ((dirtyFlags & 0x520L) != 0) {

                    // read viewModel.ui.locked
                    ObservableBoolean viewModelUiLocked = (viewModelUi != null) ? viewModelUi.getLocked() : null;
                updateRegistration(5, viewModelUiLocked);

                // A null locked observable counts as false, so the sign-in controls stay visible.
                boolean viewModelUiLockedGET = false;
                if(viewModelUiLocked != null) {
                    // read viewModel.ui.locked.get()
                    viewModelUiLockedGET = viewModelUiLocked.get();
                }
                if(viewModelUiLockedGET) {
                        dirtyFlags |= 0x14000L;
                }
                else {
                        dirtyFlags |= 0xa000L;
                }

                // read viewModel.ui.locked.get() ? View.GONE : View.VISIBLE
                viewModelUiLockedGETViewGONEViewVISIBLE = (viewModelUiLockedGET) ? (View.GONE) : (View.VISIBLE);
                // read viewModel.ui.locked.get() ? View.VISIBLE : View.GONE
                viewModelUiLockedGETViewVISIBLEViewGONE = (viewModelUiLockedGET) ? (View.VISIBLE) : (View.GONE);
            }
            if ((dirtyFlags & 0x540L) != 0) {

                    // read viewModel.ui.password
                    ObservableField<String> viewModelUiPassword = (viewModelUi != null) ? viewModelUi.getPassword() : null;
                updateRegistration(6, viewModelUiPassword);

                if(viewModelUiPassword != null) {
                    // read viewModel.ui.password.get()
                    viewModelUiPasswordGET = viewModelUiPassword.get();
                }
            }
            // 0x700 is the name bit 0x200 plus the view-model and full-refresh bits. name is a
            // SpannableString, so its spans reach tvExistingName along with the text.
            if ((dirtyFlags & 0x700L) != 0) {

                    // read viewModel.ui.name
                    ObservableField<SpannableString> viewModelUiName = (viewModelUi != null) ? viewModelUi.getName() : null;
                updateRegistration(9, viewModelUiName);

                if(viewModelUiName != null) {
                    // read viewModel.ui.name.get()
                    viewModelUiNameGET = viewModelUiName.get();
                }
            }
        }

        // Second phase: each view is written only when its mask matches, so views whose values did
        // not change keep their state.
        if ((dirtyFlags & 0x501L) != 0) {

            this.btSignIn.setEnabled(viewModelUiBtEnableGET);
        }
        // With locked true, the seven sign-in views (button, password field, toggle icon, name,
        // title, reset and reset hint) get GONE, while tvLockedDue and tvReturnLogin get VISIBLE;
        // with locked false the two groups swap.
        if ((dirtyFlags & 0x520L) != 0) {

            this.btSignIn.setVisibility(viewModelUiLockedGETViewGONEViewVISIBLE);
            this.etPassword.setVisibility(viewModelUiLockedGETViewGONEViewVISIBLE);
            this.ivActivation.setVisibility(viewModelUiLockedGETViewGONEViewVISIBLE);
            this.tvExistingName.setVisibility(viewModelUiLockedGETViewGONEViewVISIBLE);
            this.tvExistingTitle.setVisibility(viewModelUiLockedGETViewGONEViewVISIBLE);
            this.tvLockedDue.setVisibility(viewModelUiLockedGETViewVISIBLEViewGONE);
            this.tvReset.setVisibility(viewModelUiLockedGETViewGONEViewVISIBLE);
            this.tvResetHint.setVisibility(viewModelUiLockedGETViewGONEViewVISIBLE);
            this.tvReturnLogin.setVisibility(viewModelUiLockedGETViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x508L) != 0) {

            // The error text goes through DataBindingAdapter.loadEditTextError, and a null error
            // is passed on unchanged.
            org.forgerock.android.auth.ui.extension.DataBindingAdapter.loadEditTextError(this.etPassword, viewModelUiErrorGET);
        }
        if ((dirtyFlags & 0x504L) != 0) {

            // The input type is applied only when the build SDK value is at least 3, but the
            // toggle icon is set in every case.
            if (getBuildSdkInt() >= 3) {
                this.etPassword.setInputType(viewModelUiActivationInputType);
            }
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivActivation, viewModelUiActivationDrawable);
        }
        // Writes the model's password into the field; together with the watcher attached below,
        // this makes the password binding two-way.
        if ((dirtyFlags & 0x540L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelUiPasswordGET);
        }
        // The watcher carrying etPasswordandroidTextAttrChanged is attached only on a full refresh
        // (0x400), which the constructor triggers, and not on ordinary field updates.
        if ((dirtyFlags & 0x400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x502L) != 0) {

            // Only the default-image flag is pushed into the included binding here.
            this.layoutCoverImage.setDefaultImage(viewModelUiDefaultCoverImageGET);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExistingName, viewModelUiNameGET);
        }
        if ((dirtyFlags & 0x510L) != 0) {

            // tvLockedDue shows the timeout message and, by the 0x520 block, is visible only while
            // locked.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLockedDue, viewModelUiTimeoutMsgGET);
        }
        // Runs the included layout's pending bindings last, after setDefaultImage, so the new flag
        // is applied in this same pass.
        executeBindingsOn(layoutCoverImage);
    }
}
