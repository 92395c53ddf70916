/*
 * Binds the no-wallboxes layout to an IWallboxesVM. The root ConstraintLayout is shown only while
 * the view model's screenState holds ScreenState.EMPTY, and the title, description and legal
 * disclaimer get fixed string resources. setViewModel and changes to the observed screenState each
 * set a bit in mDirtyFlags and request a rebind. executeBindings takes and clears those bits under
 * the lock, then updates only the views whose inputs changed. Bit 0x1 marks a screenState change,
 * 0x2 a new view model and 0x4 a full invalidation.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding4.TextBindingAdapters;

import app.resources.BR2;
import app.resources.ViewIds;

import app.resources3.StringResourceIds;

public class LayoutNoWallboxesBindingImpl extends LayoutNoWallboxesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The icon is found by its view id at index 4, which matches the bindings[4] cast in the
        // constructor.
        sViewsWithIds.put(ViewIds.no_privorio, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LayoutNoWallboxesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutNoWallboxesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, local field 0, which holds the registration for the
        // view model's screenState.
        super(bindingComponent, root, 1
            , (oneapp.design.widgets.text.OATextView) bindings[2]
            , (oneapp.design.widgets.text.OATextView) bindings[3]
            , (oneapp.design.widgets.image.OAImageView) bindings[4]
            , (oneapp.design.widgets.text.OATextView) bindings[1]
            );
        this.descriptionText.setTag(null);
        this.legalDisclaimerText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind sets only bit 0x4, and that bit alone passes every check in
                // executeBindings: the 0x7 mask for visibility and the 0x4 mask for the texts.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR2.viewModel == variableId) {
            // A value that is not an IWallboxesVM throws ClassCastException here. A null value is
            // accepted and clears the view model.
            setViewModel((com.melneren.oneapp.ui.privorio.IWallboxesVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.melneren.oneapp.ui.privorio.IWallboxesVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings read screenState from the new view model and
            // register on that observable.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the screenState observable registered in executeBindings, so
                // its change notifications arrive in onScreenStateChanged.
                return onScreenStateChanged((androidx.databinding.ObservableField<com.melneren.oneapp.ui.privorio.IWallboxesVM.ScreenState>) object, fieldId);
        }
        return false;
    }
    private boolean onScreenStateChanged(androidx.databinding.ObservableField<com.melneren.oneapp.ui.privorio.IWallboxesVM.ScreenState> ViewModelScreenState, int fieldId) {
        // Only the _all field id marks the state dirty. Any other id returns false and leaves the
        // flags untouched.
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a change that arrives during
            // the view updates sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int descriptionTextAndroidStringDescriptionDescriptionDescriptionViewmodelScreenStateEmptyIInt0 = 0;
        int legalDisclaimerTextAndroidStringLegalDisclaimerLegalDisclaimerViewmodelScreenStateEmptyIInt0 = 0;
        androidx.databinding.ObservableField<com.melneren.oneapp.ui.privorio.IWallboxesVM.ScreenState> viewModelScreenState = null;
        boolean viewModelScreenStateEmpty = false;
        com.melneren.oneapp.ui.privorio.IWallboxesVM viewModel = this.viewModel;
        int titleTextAndroidStringTitleTitleTitleViewmodelScreenStateEmptyIInt0 = 0;
        int viewVISIBLEViewmodelScreenStateEmpty1VIEWGONE = 0;
        com.melneren.oneapp.ui.privorio.IWallboxesVM.ScreenState viewModelScreenStateGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.screenState
                    viewModelScreenState = viewModel.getScreenState();
                }
                // Runs on every pass so the registration follows the current observable. When
                // viewModel or its screenState is null, null is registered in slot 0.
                updateRegistration(0, viewModelScreenState);

                if (viewModelScreenState != null) {
                    // read viewModel.screenState.get()
                    viewModelScreenStateGetValue = viewModelScreenState.get();
                }

                // read viewModel.screenState.get() == ScreenState.EMPTY
                viewModelScreenStateEmpty = (viewModelScreenStateGetValue) == (com.melneren.oneapp.ui.privorio.IWallboxesVM.ScreenState.EMPTY);
            // Bits 0x8 and 0x10 record which branch was taken; nothing later in this method reads
            // them.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelScreenStateEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read viewModel.screenState.get() == ScreenState.EMPTY ? View.VISIBLE : View.GONE
                viewVISIBLEViewmodelScreenStateEmpty1VIEWGONE = ((viewModelScreenStateEmpty) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x4L) != 0) {
                    // These resource ids do not depend on the view model, so they are applied only
                    // on a full invalidation (bit 0x4) and not on a view-model or state change.
                    legalDisclaimerTextAndroidStringLegalDisclaimerLegalDisclaimerViewmodelScreenStateEmptyIInt0 = StringResourceIds.calmelio_legal_disclaimer;
                    descriptionTextAndroidStringDescriptionDescriptionDescriptionViewmodelScreenStateEmptyIInt0 = StringResourceIds.calmelio_no_wallboxes_description;
                    titleTextAndroidStringTitleTitleTitleViewmodelScreenStateEmptyIInt0 = StringResourceIds.calmelio_no_wallboxes_title;
        }
        if ((dirtyFlags & 0x4L) != 0) {
                TextBindingAdapters.setTextViewText(this.descriptionText, descriptionTextAndroidStringDescriptionDescriptionDescriptionViewmodelScreenStateEmptyIInt0);
                TextBindingAdapters.setTextViewText(this.legalDisclaimerText, legalDisclaimerTextAndroidStringLegalDisclaimerLegalDisclaimerViewmodelScreenStateEmptyIInt0);
                TextBindingAdapters.setTextViewText(this.titleText, titleTextAndroidStringTitleTitleTitleViewmodelScreenStateEmptyIInt0);
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // For example, a screenState of EMPTY gives View.VISIBLE. Any other state, a null
                // value or a null view model gives View.GONE, because null never equals EMPTY.
                this.rootLayout.setVisibility(viewVISIBLEViewmodelScreenStateEmpty1VIEWGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
