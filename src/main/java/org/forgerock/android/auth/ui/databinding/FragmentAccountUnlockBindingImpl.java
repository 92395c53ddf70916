/*
 * Copies four translated strings and a cover-image flag from AccountUnlockViewModel into the
 * account-unlock views. Changes are tracked in the mDirtyFlags bit set: setViewModel,
 * invalidateAll and the observed-field callbacks set bits and request a rebind. executeBindings
 * then takes and clears the bits under the object lock and refreshes only the views whose inputs
 * changed. The nested cover-image binding is invalidated, given the lifecycle owner and executed
 * along with this one. Observed sources use three local slots: 0 for ui.defaultCoverImage, 1 for
 * the included layout and 2 for the view model.
 */
package org.forgerock.android.auth.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.forgerock.android.auth.ui.BR;
import org.forgerock.android.auth.ui.R;

public class FragmentAccountUnlockBindingImpl extends FragmentAccountUnlockBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven view slots in all; slot 1, the ConstraintLayout, includes layout_fr_cover_image,
        // whose binding lands in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"layout_fr_cover_image"},
            new int[] {6},
            new int[] {R.layout.layout_fr_cover_image});
        // No views are looked up by id, so mapBindings finds every view through its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentAccountUnlockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 7 entries; the private constructor maps
        // indices 2 to 6 onto the typed fields of the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAccountUnlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count, matching slots 0 to 2 handled in onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (org.forgerock.android.auth.ui.databinding.LayoutFrCoverImageBinding) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing each tag once the view has been found removes the binding markers that
        // mapBindings used to locate it.
        this.btBackToLogin.setTag(null);
        this.btContinue.setTag(null);
        setContainedBinding(this.layoutCoverImage);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvLockedDue.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so later lookups on that root return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, which belongs to no variable; it lies in both masks 0xd and 0xc,
                // so the next executeBindings refreshes every view.
                mDirtyFlags = 0x8L;
        }
        layoutCoverImage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock because setters and change callbacks write the flags.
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
        // Returns false for any id other than BR.viewModel, telling the caller this layout has no
        // such variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((org.forgerock.android.auth.ui.page.signin.AccountUnlockViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.forgerock.android.auth.ui.page.signin.AccountUnlockViewModel ViewModel) {
        // Moves the slot-2 listener from the previous model to the new one, so its change
        // notifications reach onFieldChange.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks 0xd and 0xc, so a new model refreshes both the texts and
            // the cover image.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutCoverImage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration; a true result tells the
        // base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUiDefaultCoverImage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeLayoutCoverImage((org.forgerock.android.auth.ui.databinding.LayoutFrCoverImageBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((org.forgerock.android.auth.ui.page.signin.AccountUnlockViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUiDefaultCoverImage(androidx.databinding.ObservableBoolean ViewModelUiDefaultCoverImage, int fieldId) {
        // Only whole-object notifications (BR._all) set a bit; a change to a single property
        // returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutCoverImage(org.forgerock.android.auth.ui.databinding.LayoutFrCoverImageBinding LayoutCoverImage, int fieldId) {
        // Bit 0x2 lies in neither mask 0xd nor 0xc, so it requests a pass without updating any of
        // this binding's own views.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(org.forgerock.android.auth.ui.page.signin.AccountUnlockViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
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
        // Snapshot and clear under the lock, so changes that arrive during this pass set fresh
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTranslationLockedLockedScreenTitle = null;
        java.lang.String viewModelTranslationLockedNoButton = null;
        java.lang.String viewModelTranslationLockedYesButton = null;
        org.forgerock.android.auth.ui.page.signin.AccountUnlockViewModel viewModel = mViewModel;
        java.lang.String viewModelTranslationLockedUnlockText = null;
        boolean viewModelUiDefaultCoverImageGet = false;
        androidx.databinding.ObservableBoolean viewModelUiDefaultCoverImage = null;
        org.forgerock.android.auth.ui.page.signin.InputUsernameUI viewModelUi = null;
        org.forgerock.android.auth.ui.IFRTranslation viewModelTranslation = null;

        // 0xd covers flags 0, 2 and 3: the cover-image boolean, the model and a full invalidate.
        // After setViewModel the flags are 0x4, and 0x4 & 0xd = 0x4, so this block runs.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.ui
                    viewModelUi = viewModel.getUi();
                }


                if (viewModelUi != null) {
                    // read viewModel.ui.defaultCoverImage
                    viewModelUiDefaultCoverImage = viewModelUi.getDefaultCoverImage();
                }
            // Re-registering slot 0 on each pass moves the listener to the current
            // ObservableBoolean, or drops it when the chain gives null.
            updateRegistration(0, viewModelUiDefaultCoverImage);


            // A null anywhere in the chain leaves the flag false, so the cover image is set to
            // false.
            if (viewModelUiDefaultCoverImage != null) {
                // read viewModel.ui.defaultCoverImage.get()
                viewModelUiDefaultCoverImageGet = viewModelUiDefaultCoverImage.get();
            }
        }
        // 0xc covers only flags 2 and 3, so a change to the cover-image boolean alone (0x1) skips
        // the translation reads.
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel.translation
                    viewModelTranslation = viewModel.getTranslation();
                }


                if (viewModelTranslation != null) {
                    // read viewModel.translation.lockedYesButton
                    viewModelTranslationLockedYesButton = viewModelTranslation.getLockedYesButton();
                    // read viewModel.translation.lockedNoButton
                    viewModelTranslationLockedNoButton = viewModelTranslation.getLockedNoButton();
                    // read viewModel.translation.lockedLockedScreenTitle
                    viewModelTranslationLockedLockedScreenTitle = viewModelTranslation.getLockedLockedScreenTitle();
                    // read viewModel.translation.lockedUnlockText
                    viewModelTranslationLockedUnlockText = viewModelTranslation.getLockedUnlockText();
                }
        }
        // With a null model or translation, all four strings stay null and are passed to the views
        // as such.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btBackToLogin, viewModelTranslationLockedNoButton);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btContinue, viewModelTranslationLockedYesButton);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLockedDue, viewModelTranslationLockedUnlockText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTranslationLockedLockedScreenTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.layoutCoverImage.setDefaultImage(viewModelUiDefaultCoverImageGet);
        }
        // Runs the included binding's pending work inside this pass, so it updates in step with
        // its parent.
        executeBindingsOn(layoutCoverImage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ui.defaultCoverImage
        flag 1 (0x2L): layoutCoverImage
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
