/*
 * Binds an InputPasswordViewModel to the password sign-in layout. It pushes the view model's
 * observable ui fields and translation strings into the views, and copies the typed password back
 * into ui.password. Each observable is registered under a local field id, and its change callback
 * sets a matching bit in mDirtyFlags and requests a rebind. executeBindings takes and clears those
 * bits under the lock, re-reads only the groups whose masks match, updates the views, and then
 * runs the included cover-image binding. Setting the 0x400 (view model) or 0x800 (invalidate all)
 * bit forces a full pass, because every group mask contains both.
 */
package org.forgerock.android.auth.ui.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.res.DrawableIds;

import org.forgerock.android.auth.ui.BR;
import org.forgerock.android.auth.ui.IFRTranslation;
import org.forgerock.android.auth.ui.R;
import org.forgerock.android.auth.ui.extension.DataBindingAdapter;
import org.forgerock.android.auth.ui.page.signin.InputPasswordUI;
import org.forgerock.android.auth.ui.page.signin.InputPasswordViewModel;

/**
 * Local field ids 0 to 10 map to bits 0x1 to 0x400 of mDirtyFlags, as the flag mapping at the end
 * of the class lists. The count of 11 passed to the base constructor matches those ids.
 */
public class FragmentInputPasswordBindingImpl extends FragmentInputPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 13 slots. Indices 0 to 10 hold views with expressions or tags,
        // index 11 holds the included cover-image binding and index 12 holds the id-only section
        // view.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The cover-image layout is included inside the view at index 1, which is the
        // ConstraintLayout, and its binding lands at index 11.
        sIncludes.setIncludes(1, 
            new String[] {"layout_fr_cover_image"},
            new int[] {11},
            new int[] {R.layout.layout_fr_cover_image});
        sViewsWithIds = new SparseIntArray();
        // llSignInSection carries no expressions, so it is found only by its id and stored at
        // index 12.
        sViewsWithIds.put(R.id.llSignInSection, 12);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    // listeners
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // This listener is installed as etPassword's text watcher in executeBindings. It walks
        // viewModel, then ui, then password, and writes the current text into the observable only
        // when every link is non-null. With no view model, the typed text stays only in the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.ui.password.get()
            //         is viewModel.ui.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // viewModel.ui != null
            boolean viewModelUiJavaLangObjectNull = false;
            // viewModel.ui.password
            androidx.databinding.ObservableField<java.lang.String> viewModelUiPassword = null;
            // viewModel.ui
            org.forgerock.android.auth.ui.page.signin.InputPasswordUI viewModelUi = null;
            // viewModel.ui.password != null
            boolean viewModelUiPasswordJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            org.forgerock.android.auth.ui.page.signin.InputPasswordViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelUi = viewModel.getUi();

                viewModelUiJavaLangObjectNull = (viewModelUi) != (null);
                if (viewModelUiJavaLangObjectNull) {

                    viewModelUiPassword = viewModelUi.getPassword();

                    viewModelUiPasswordJavaLangObjectNull = (viewModelUiPassword) != (null);
                    if (viewModelUiPasswordJavaLangObjectNull) {

                        // Setting the field fires its change callback, which marks bit 0x100 and
                        // schedules a rebind. That rebind writes the text back to etPassword and
                        // re-evaluates whether btSignIn is enabled.
                        viewModelUiPassword.set(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };

    // Standard Constructor
    public FragmentInputPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills the 13-slot array using sIncludes and
        // sViewsWithIds. The private constructor then unpacks that array into the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    // 2-way data binding constructor
    private FragmentInputPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each array index is cast to the view type the base class declares for that field, for
        // example index 6 to the password edit text and index 11 to the included binding.
        super(bindingComponent, root, 11
            , (oneapp.design.widgets.button.OAPrimaryButton) bindings[8]
            , (org.forgerock.android.auth.ui.component.materialedit.MaterialEditText) bindings[6]
            , (oneapp.design.widgets.image.OAImageView) bindings[7]
            , (org.forgerock.android.auth.ui.databinding.LayoutFrCoverImageBinding) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (oneapp.design.widgets.text.OATextView) bindings[4]
            , (oneapp.design.widgets.text.OATextView) bindings[2]
            , (oneapp.design.widgets.text.OATextView) bindings[5]
            , (oneapp.design.widgets.text.OATextView) bindings[9]
            , (oneapp.design.widgets.text.OATextView) bindings[10]
            , (oneapp.design.widgets.text.OATextView) bindings[3]
            );
        // The layout tags that mapBindings used to locate these views are cleared once the views
        // are captured in fields.
        this.btSignIn.setTag(null);
        this.etPassword.setTag(null);
        this.ivActivation.setTag(null);
        // Marks the cover-image binding as contained in this one, so its rebind requests are
        // routed through this binding.
        setContainedBinding(this.layoutCoverImage);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvEnterPassword.setTag(null);
        this.tvLockedDue.setTag(null);
        this.tvPasswordTitle.setTag(null);
        this.tvResetHint.setTag(null);
        this.tvResetPassword.setTag(null);
        this.tvReturnLogin.setTag(null);
        setRootTag(root);
        // Starts the binding with bit 0x800 set, so the first executeBindings evaluates every
        // group and installs the password text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs the flags. Bit 0x800 alone is enough, because every
                // mask tested in executeBindings contains it.
                mDirtyFlags = 0x800L;
        }
        // The included binding is invalidated as well, so a full rebind also refreshes the cover
        // image.
        layoutCoverImage.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when any bit is still set here, or when the included cover-image
     * binding has pending work of its own.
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
     * Accepts only BR.viewModel. Any other id returns false, which tells callers the variable is
     * not part of this layout. A value of the wrong type fails with a ClassCastException at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((org.forgerock.android.auth.ui.page.signin.InputPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.forgerock.android.auth.ui.page.signin.InputPasswordViewModel ViewModel) {
        // Re-registering id 10 moves the change listener from the previous view model to the new
        // one. Passing a null view model leaves nothing registered under that id.
        updateRegistration(10, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x400 is in every group mask, so a new view model re-reads all ui fields and
            // translation strings on the next pass. The text watcher is not reinstalled, because
            // it depends only on 0x800.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner to the included binding too, so both bindings follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutCoverImage.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches a change callback by the local id that was given to updateRegistration. Ids 0 to
     * 8 are the ui observables, 9 is the cover-image binding and 10 is the view model. The
     * returned value says whether a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUiLocked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelUiName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelUiIsLexus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelUiDefaultCoverImage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelUiActivation((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelUiError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelUiTimeoutMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelUiCursor((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelUiPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeLayoutCoverImage((org.forgerock.android.auth.ui.databinding.LayoutFrCoverImageBinding) object, fieldId);
            case 10 :
                return onChangeViewModel((org.forgerock.android.auth.ui.page.signin.InputPasswordViewModel) object, fieldId);
        }
        // An id outside 0 to 10 requests no rebind.
        return false;
    }
    /**
     * Each onChange helper marks its bit only for BR._all, the id sent when the whole observable
     * changes. A notification for any single property id returns false and leaves the views as
     * they are.
     */
    private boolean onChangeViewModelUiLocked(androidx.databinding.ObservableBoolean ViewModelUiLocked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiName(androidx.databinding.ObservableField<java.lang.String> ViewModelUiName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiIsLexus(androidx.databinding.ObservableBoolean ViewModelUiIsLexus, int fieldId) {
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
    private boolean onChangeViewModelUiActivation(androidx.databinding.ObservableBoolean ViewModelUiActivation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiError(androidx.databinding.ObservableField<java.lang.String> ViewModelUiError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiTimeoutMsg(androidx.databinding.ObservableField<java.lang.String> ViewModelUiTimeoutMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiCursor(androidx.databinding.ObservableInt ViewModelUiCursor, int fieldId) {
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
    /**
     * Bit 0x200 is not part of any mask tested in executeBindings. The included binding updates
     * its own views when executeBindingsOn runs at the end of a pass.
     */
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
     * Runs when the view model object itself notifies with BR._all. Like setViewModel, it sets
     * 0x400, so the next pass re-reads every group.
     */
    private boolean onChangeViewModel(org.forgerock.android.auth.ui.page.signin.InputPasswordViewModel ViewModel, int fieldId) {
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
        // Snapshots the bits and clears them under the lock. A change that arrives during this
        // pass sets fresh bits and triggers another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTranslationLoginSigninButton = null;
        java.lang.String viewModelTranslationLoginDoNotRememberPassword = null;
        ObservableField<java.lang.String> viewModelUiPassword = null;
        java.lang.String viewModelUiPasswordGet = null;
        boolean viewModelUiPasswordNotEmpty = false;
        ObservableBoolean viewModelUiLocked = null;
        boolean viewModelUiLockedGet = false;
        int viewModelUiLockedBooleanVisibleGone = 0;
        int viewModelUiLockedBooleanVisibleGoneViewGONEViewVISIBLE = 0;
        ObservableField<java.lang.String> viewModelUiName = null;
        java.lang.String viewModelUiNameGet = null;
        ObservableBoolean viewModelUiIsLexus = null;
        boolean viewModelUiIsLexusGet = false;
        java.lang.String viewModelTranslationLoginPasswordLabel = null;
        ObservableBoolean viewModelUiDefaultCoverImage = null;
        boolean viewModelUiDefaultCoverImageGet = false;
        ObservableBoolean viewModelUiActivation = null;
        boolean viewModelUiActivationGet = false;
        int viewModelUiActivationInt1Int129 = 0;
        Drawable viewModelUiActivationBooleanOaIcHideOaIcView = null;
        ObservableField<java.lang.String> viewModelUiError = null;
        java.lang.String viewModelUiErrorGet = null;
        java.lang.String viewModelTranslationLoginResetItOption = null;
        java.lang.String viewModelTranslationLoginPasswordTitle = null;
        InputPasswordUI viewModelUi = null;
        ObservableField<java.lang.String> viewModelUiTimeoutMsg = null;
        java.lang.String viewModelUiTimeoutMsgGet = null;
        ObservableInt viewModelUiCursor = null;
        int viewModelUiCursorGet = 0;
        IFRTranslation viewModelTranslation = null;
        // Reading mViewModel once keeps the whole pass on one view model, even if setViewModel
        // runs meanwhile.
        InputPasswordViewModel viewModel = mViewModel;

        // 0xdff covers every bit except 0x200. When only the cover-image bit is set, nothing is
        // read here and only the included binding runs below.
        if ((dirtyFlags & 0xdffL) != 0) {

            // With a null view model, every value read below keeps its default (null strings,
            // false and 0), and each registration is replaced with null.
            if (viewModel != null) {
                // read viewModel.ui
                viewModelUi = viewModel.getUi();
            }

            // Each group mask is the group's own bit plus 0x400 and 0x800. For example, a change
            // only to ui.locked sets 0x1; since 0x1 & 0xc01 is non-zero, only this group and the
            // visibility block further down run.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModelUi != null) {
                        // read viewModel.ui.locked
                        viewModelUiLocked = viewModelUi.getLocked();
                    }
                // Registering before reading keeps the listener on whichever observable ui returns
                // now, so a swapped ui object is picked up.
                updateRegistration(0, viewModelUiLocked);

                    if (viewModelUiLocked != null) {
                        // read viewModel.ui.locked.get()
                        viewModelUiLockedGet = viewModelUiLocked.get();
                    }
                if((dirtyFlags & 0xc01L) != 0) {
                        if(viewModelUiLockedGet) {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x4000L;
                        }
                }
                        // read viewModel.ui.locked.get() ? View.GONE : View.VISIBLE
                        viewModelUiLockedBooleanVisibleGone = ((viewModelUiLockedGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read viewModel.ui.locked.get() ? View.VISIBLE : View.GONE
                        viewModelUiLockedBooleanVisibleGoneViewGONEViewVISIBLE = ((viewModelUiLockedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Name, the 0x4 flag, the cover-image flag, error, timeout message and cursor all
            // follow the same pattern. Each group fetches its observable, registers it under its
            // id, then reads its value if it exists.
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModelUi != null) {
                        // read viewModel.ui.name
                        viewModelUiName = viewModelUi.getName();
                    }
                updateRegistration(1, viewModelUiName);

                    if (viewModelUiName != null) {
                        // read viewModel.ui.name.get()
                        viewModelUiNameGet = viewModelUiName.get();
                    }
            }

            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModelUi != null) {
                        // read viewModel.ui.isLexus
                        viewModelUiIsLexus = viewModelUi.isLexus();
                    }
                updateRegistration(2, viewModelUiIsLexus);

                    if (viewModelUiIsLexus != null) {
                        // read viewModel.ui.isLexus.get()
                        viewModelUiIsLexusGet = viewModelUiIsLexus.get();
                    }
            }

            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModelUi != null) {
                        // read viewModel.ui.defaultCoverImage
                        viewModelUiDefaultCoverImage = viewModelUi.getDefaultCoverImage();
                    }
                updateRegistration(3, viewModelUiDefaultCoverImage);

                    if (viewModelUiDefaultCoverImage != null) {
                        // read viewModel.ui.defaultCoverImage.get()
                        viewModelUiDefaultCoverImageGet = viewModelUiDefaultCoverImage.get();
                    }
            }

            // When ui.activation is true, the input type becomes 1 and the icon becomes
            // oa_ic_hide. When it is false, they become 129 and oa_ic_view. Both are applied
            // together in the 0xc10 block below.
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModelUi != null) {
                        // read viewModel.ui.activation
                        viewModelUiActivation = viewModelUi.getActivation();
                    }
                updateRegistration(4, viewModelUiActivation);

                    if (viewModelUiActivation != null) {
                        // read viewModel.ui.activation.get()
                        viewModelUiActivationGet = viewModelUiActivation.get();
                    }
                if((dirtyFlags & 0xc10L) != 0) {
                        if(viewModelUiActivationGet) {
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x40000L;
                        }
                }
                    // read viewModel.ui.activation.get() ? 1 : 129
                    viewModelUiActivationInt1Int129 = ((viewModelUiActivationGet) ? (1) : (129));
                    // read viewModel.ui.activation.get() ? AppCompatResources.getDrawable(ivActivation.getContext(), DrawableIds.oa_ic_hide) : AppCompatResources.getDrawable(ivActivation.getContext(), DrawableIds.oa_ic_view)
                    viewModelUiActivationBooleanOaIcHideOaIcView = ((viewModelUiActivationGet) ? (AppCompatResources.getDrawable(ivActivation.getContext(), DrawableIds.oa_ic_hide)) : (AppCompatResources.getDrawable(ivActivation.getContext(), DrawableIds.oa_ic_view)));
            }

            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModelUi != null) {
                        // read viewModel.ui.error
                        viewModelUiError = viewModelUi.getError();
                    }
                updateRegistration(5, viewModelUiError);

                    if (viewModelUiError != null) {
                        // read viewModel.ui.error.get()
                        viewModelUiErrorGet = viewModelUiError.get();
                    }
            }

            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModelUi != null) {
                        // read viewModel.ui.timeoutMsg
                        viewModelUiTimeoutMsg = viewModelUi.getTimeoutMsg();
                    }
                updateRegistration(6, viewModelUiTimeoutMsg);

                    if (viewModelUiTimeoutMsg != null) {
                        // read viewModel.ui.timeoutMsg.get()
                        viewModelUiTimeoutMsgGet = viewModelUiTimeoutMsg.get();
                    }
            }

            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModelUi != null) {
                        // read viewModel.ui.cursor
                        viewModelUiCursor = viewModelUi.getCursor();
                    }
                updateRegistration(7, viewModelUiCursor);

                    if (viewModelUiCursor != null) {
                        // read viewModel.ui.cursor.get()
                        viewModelUiCursorGet = viewModelUiCursor.get();
                    }
            }

            // Password uses mask 0xd00, which is 0x100, 0x400 and 0x800. For "abc", isEmpty is
            // false, so the not-empty value is true; for "" it is false.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModelUi != null) {
                        // read viewModel.ui.password
                        viewModelUiPassword = viewModelUi.getPassword();
                    }
                updateRegistration(8, viewModelUiPassword);

                    if (viewModelUiPassword != null) {
                        // read viewModel.ui.password.get()
                        viewModelUiPasswordGet = viewModelUiPassword.get();
                    }
                    // read !(viewModel.ui.password.get() != null ? viewModel.ui.password.get().isEmpty() : false)
                    viewModelUiPasswordNotEmpty = !((viewModelUiPasswordGet != null) ? viewModelUiPasswordGet.isEmpty() : false);
            }

            // Translation strings have no observable of their own. They refresh only when the view
            // model is set, when it notifies as a whole, or when everything is invalidated.
            if ((dirtyFlags & 0xc00L) != 0) {

                if(viewModel != null) {
                    // read viewModel.translation
                    viewModelTranslation = viewModel.getTranslation();
                }

                // A null translation leaves all five strings null, and the setters below apply
                // those nulls to the views.
                if(viewModelTranslation != null) {
                    // read viewModel.translation.loginSigninButton
                    viewModelTranslationLoginSigninButton = viewModelTranslation.getLoginSigninButton();
                    // read viewModel.translation.loginDoNotRememberPassword
                    viewModelTranslationLoginDoNotRememberPassword = viewModelTranslation.getLoginDoNotRememberPassword();
                    // read viewModel.translation.loginPasswordTitle
                    viewModelTranslationLoginPasswordTitle = viewModelTranslation.getLoginPasswordTitle();
                    // read viewModel.translation.loginPasswordLabel
                    viewModelTranslationLoginPasswordLabel = viewModelTranslation.getLoginPasswordLabel();
                    // read viewModel.translation.loginResetItOption
                    viewModelTranslationLoginResetItOption = viewModelTranslation.getLoginResetItOption();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xd00L) != 0) {

            // btSignIn is enabled only while the computed not-empty value is true, and etPassword
            // receives the bound text.
            this.btSignIn.setEnabled(viewModelUiPasswordNotEmpty);
            TextViewBindingAdapter.setText(this.etPassword, viewModelUiPasswordGet);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            this.btSignIn.setText(viewModelTranslationLoginSigninButton);
            this.etPassword.setHint(viewModelTranslationLoginPasswordLabel);
            TextViewBindingAdapter.setText(this.tvEnterPassword, viewModelTranslationLoginPasswordTitle);
            TextViewBindingAdapter.setText(this.tvResetHint, viewModelTranslationLoginDoNotRememberPassword);
            TextViewBindingAdapter.setText(this.tvResetPassword, viewModelTranslationLoginResetItOption);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // ui.locked switches two sets of views. The sign-in controls and titles are GONE when
            // locked and VISIBLE otherwise, while tvLockedDue and tvReturnLogin get the reverse.
            this.btSignIn.setVisibility(viewModelUiLockedBooleanVisibleGone);
            this.etPassword.setVisibility(viewModelUiLockedBooleanVisibleGone);
            this.ivActivation.setVisibility(viewModelUiLockedBooleanVisibleGone);
            this.tvEnterPassword.setVisibility(viewModelUiLockedBooleanVisibleGone);
            this.tvLockedDue.setVisibility(viewModelUiLockedBooleanVisibleGoneViewGONEViewVISIBLE);
            this.tvPasswordTitle.setVisibility(viewModelUiLockedBooleanVisibleGone);
            this.tvResetHint.setVisibility(viewModelUiLockedBooleanVisibleGone);
            this.tvReturnLogin.setVisibility(viewModelUiLockedBooleanVisibleGoneViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            // The error text, null when ui.error is unset, is handed to
            // DataBindingAdapter.loadEditTextError together with the edit text.
            DataBindingAdapter.loadEditTextError(this.etPassword, viewModelUiErrorGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            DataBindingAdapter.loadEdittextCursor(this.etPassword, viewModelUiCursorGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            // api target 3
            if (getBuildSdkInt() >= 3) {
                // getBuildSdkInt gives the running device's API level. The input type is set only
                // from level 3, and all-caps only from level 14.
                this.etPassword.setInputType(viewModelUiActivationInt1Int129);
            }
            ImageViewBindingAdapter.setImageDrawable(this.ivActivation, viewModelUiActivationBooleanOaIcHideOaIcView);
        }
        if ((dirtyFlags & 0x800L) != 0) {

            // The text watcher depends only on bit 0x800. It is installed by the pass after
            // invalidateAll and is not re-attached when the view model changes.
            TextViewBindingAdapter.setTextWatcher(this.etPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // The default-image flag is set on the included binding before executeBindingsOn runs
            // it, so the flag takes effect in this same pass.
            this.layoutCoverImage.setDefaultImage(viewModelUiDefaultCoverImageGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            TextViewBindingAdapter.setText(this.tvLockedDue, viewModelUiTimeoutMsgGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // tvPasswordTitle shows ui.name; the block after it toggles all-caps on the same view
            // from the 0x4 flag.
            TextViewBindingAdapter.setText(this.tvPasswordTitle, viewModelUiNameGet);
        }
        if ((dirtyFlags & 0xc04L) != 0 && getBuildSdkInt() >= 14) {
            // api target 14

            this.tvPasswordTitle.setAllCaps(viewModelUiIsLexusGet);
        }
        // Runs the included binding last, after its variable has been set above.
        executeBindingsOn(layoutCoverImage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ui.locked
        flag 1 (0x2L): viewModel.ui.name
        flag 2 (0x4L): viewModel.ui.isLexus
        flag 3 (0x8L): viewModel.ui.defaultCoverImage
        flag 4 (0x10L): viewModel.ui.activation
        flag 5 (0x20L): viewModel.ui.error
        flag 6 (0x40L): viewModel.ui.timeoutMsg
        flag 7 (0x80L): viewModel.ui.cursor
        flag 8 (0x100L): viewModel.ui.password
        flag 9 (0x200L): layoutCoverImage
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): invalidate all
        flags 12-15 (0x1000L-0x8000L): branches of viewModel.ui.locked.get()
        flags 16-19 (0x10000L-0x80000L): branches of viewModel.ui.activation.get()
    flag mapping end*/
}
