/*
 * Drives a screen whose content is all constant: two text views get string resource ids, a small
 * list button gets a text and a click listener, and a button container gets two texts and two
 * listeners. No observable is watched (local field count 0 and an empty onFieldChange), so the
 * only dirty bits are 0x1 from setViewModel and 0x2 from invalidateAll. executeBindings acts only
 * on 0x2. The view model is read only when a click reaches onClick, which maps source ids 1, 2 and
 * 3 to three view-model actions.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding2.ButtonContainerBindings;
import callback.ClickHandler;
import app.resources.BR2;
import app.resources.ViewIds;
import app.resources3.StringResourceIds;
import app.binding4.TextBindingAdapters;

public class FragmentConsentsIntroBindingImpl extends FragmentConsentsIntroBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps ViewIds.Consent_Intro_Image to slot 5, so mapBindings places that view, found by its id
     * rather than by a tag, in bindings[5], which becomes introImage in the base class.
     */
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;

    static {

        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(ViewIds.Consent_Intro_Image, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final oneapp.design.widgets.button.OASmallListButton mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Listeners for source ids 1, 2 and 3: mCallback1 goes to the small list button, while
     * mCallback2 and mCallback3 go to the button container.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;

    public FragmentConsentsIntroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5: slot 0 is the root layout, 1 the title, 2 the description, 3 the
        // small list button, 4 the button container and 5 the image taken through viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }
    private FragmentConsentsIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: this layout registers no observables, which is why onFieldChange
        // has no cases.
        super(bindingComponent, root, 0
            , (oneapp.design.widgets.button.OAButtonContainer) bindings[4]
            , (oneapp.design.widgets.text.OATextView) bindings[2]
            , (oneapp.design.widgets.image.OAImageView) bindings[5]
            , (oneapp.design.widgets.text.OATextView) bindings[1]
            );
        // introImage is left out of these tag resets; it is the view located by its id through
        // viewsWithIds.
        this.buttonContainer.setTag(null);
        this.descriptionText.setTag(null);
        this.screenTitle.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView4.setTag(null);
        this.mboundView5 = (oneapp.design.widgets.button.OASmallListButton) bindings[3];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so this is what makes the next pass
                // apply the texts and listeners.
                mDirtyFlags = 0x2L;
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
            setViewModel((com.melneren.oneapp.ui.consents.intro.ConsentIntroContract) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melneren.oneapp.ui.consents.intro.ConsentIntroContract ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model, but executeBindings tests only 0x2, so a new view
            // model redraws nothing; clicks simply see the new value in onClick.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases: with no registered observables, every field change is reported as not handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so bits set during this pass trigger
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int AppResourcesStringResourceIdsConsentManagementManageOptionsButton = 0;
        int AppResourcesStringResourceIdsConsentManagementScreenTitle = 0;
        int AppResourcesStringResourceIdsConsentManagementAcceptAllButton = 0;
        int AppResourcesStringResourceIdsConsentManagementRejectAllButton = 0;
        int AppResourcesStringResourceIdsConsentManagementScreenDescription = 0;



        // Example: right after construction mDirtyFlags is 0x2, and 0x2 & 0x2 = 2, so all five ids
        // are read; after setViewModel alone the flags are 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

                    // read StringResourceIds.consentManagement_screen_description
                    AppResourcesStringResourceIdsConsentManagementScreenDescription = StringResourceIds.consentManagement_screen_description;
                    // read StringResourceIds.consentManagement_rejectAll_button
                    AppResourcesStringResourceIdsConsentManagementRejectAllButton = StringResourceIds.consentManagement_rejectAll_button;
                    // read StringResourceIds.consentManagement_screen_title
                    AppResourcesStringResourceIdsConsentManagementScreenTitle = StringResourceIds.consentManagement_screen_title;
                    // read StringResourceIds.consentManagement_acceptAll_button
                    AppResourcesStringResourceIdsConsentManagementAcceptAllButton = StringResourceIds.consentManagement_acceptAll_button;
                    // read StringResourceIds.consentManagement_manage_options_button
                    AppResourcesStringResourceIdsConsentManagementManageOptionsButton = StringResourceIds.consentManagement_manage_options_button;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.buttonContainer.setNeedDefaultPadding(true);
            this.buttonContainer.setWithShadow(true);
            // The argument order is the reject-all text id, the accept-all text id, 0, then
            // mCallback3 (source id 3) and mCallback2 (source id 2); the rest are null.
            ButtonContainerBindings.bindTextResources(this.buttonContainer, AppResourcesStringResourceIdsConsentManagementRejectAllButton, AppResourcesStringResourceIdsConsentManagementAcceptAllButton, 0, this.mCallback3, this.mCallback2, null, null, null, null, null, null);
            TextBindingAdapters.setTextViewText(this.descriptionText, AppResourcesStringResourceIdsConsentManagementScreenDescription);
            TextBindingAdapters.setTextViewText(this.screenTitle, AppResourcesStringResourceIdsConsentManagementScreenTitle);
            // mboundView5 is bindings[3], the small list button; it gets mCallback1, which carries
            // source id 1.
            this.mboundView5.setOnClickListener(mCallback1);
            this.mboundView5.setText(Integer.valueOf(AppResourcesStringResourceIdsConsentManagementManageOptionsButton));
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.melneren.oneapp.ui.consents.intro.ConsentIntroContract viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // A null view model makes every click a no-op; the local copy keeps the null check and the
        // call on the same object.
        switch(sourceId) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source id 3 is mCallback3, the fifth argument to bindTextResources.
                    viewModel.onContinueClicked();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source id 1 is mCallback1 on the small list button.
                    viewModel.onBackClicked();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source id 2 is mCallback2, the sixth argument to bindTextResources.
                    viewModel.onSkipClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
