/*
 * Connects the invitation layout to a PrivorioInvitationBottomSheetVM through Android data
 * binding. Setters and observed-field callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and updates only the views they cover. Clicks
 * come back through onClick with a callback id that picks accept or reject on the current view
 * model. Invalidation, pending checks, lifecycle and binding passes are also forwarded to the
 * included toolbar binding.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources.BR2;

import app.resources.ViewIds;

import app.res.LayoutIds;

import app.resources3.StringResourceIds;

import app.binding2.ButtonContainerBindings;

import app.binding4.TextBindingAdapters;

import callback.ClickHandler;

/**
 * Binds the privorio invitation sheet: accept and decline buttons, a fixed description, and a title
 * taken from the view model's invitation text.
 */
public class DialogPrivorioInvitationBindingImpl extends DialogPrivorioInvitationBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"oa_toolbar"},
            new int[] {4},
            new int[] {LayoutIds.oa_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.qr_scan_help_iv, 5);
    }
    // views
    @Nullable
    private final oneapp.design.databinding.OaToolbarBinding oaToolbar;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;


    public DialogPrivorioInvitationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots: 0 root layout, 1 title, 2 description, 3 button container,
        // 4 included toolbar and 5 help image. sViewsWithIds locates the help image by view id
        // instead of by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogPrivorioInvitationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observation slots: 0 for the invitation text field and 1 for the view
        // model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (oneapp.design.widgets.button.OAButtonContainer) bindings[3]
            , (oneapp.design.widgets.text.OATextView) bindings[2]
            , (oneapp.design.widgets.text.OATextView) bindings[1]
            , (oneapp.design.widgets.image.OAImageView) bindings[5]
            );
        this.buttonContainer.setTag(null);
        this.description.setTag(null);
        this.title.setTag(null);
        this.oaToolbar = (oneapp.design.databinding.OaToolbarBinding) bindings[4];
        setContainedBinding(this.oaToolbar);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 1);
        mCallback3 = new ClickHandler(this, 2);
        // Called last, after all fields are set. It replaces the all-ones initial flags with 0x4
        // so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        oaToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (oaToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false and the value is ignored.
        if (BR2.viewModel == variableId) {
            setViewModel((com.melneren.oneapp.ui.olddashboard.PrivorioInvitationBottomSheetVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melneren.oneapp.ui.olddashboard.PrivorioInvitationBottomSheetVM ViewModel) {
        // Points observation slot 1 at the new view model before storing it.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x7 mask, so the title is re-read from the new view model.
            // The static texts under 0x4 are not rebound.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        oaToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChange((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
            case 1 :
                return onVmChange((com.melneren.oneapp.ui.olddashboard.PrivorioInvitationBottomSheetVM) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChange(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> TitleObject, int fieldId) {
        // Only a whole-object change (BR2._all) dirties the title; a specific property id returns
        // false and causes no rebind.
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onVmChange(com.melneren.oneapp.ui.olddashboard.PrivorioInvitationBottomSheetVM VmObject, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int callbackId, android.view.View view) {
        // Example: the mCallback2 button arrives with id 1 and calls acceptInvitation, and
        // mCallback3 arrives with id 2 and calls rejectInvitation. With no view model set, a click
        // does nothing.
        switch (callbackId) {
            case 1: {
                com.melneren.oneapp.ui.olddashboard.PrivorioInvitationBottomSheetVM viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.acceptInvitation();
                }
                break;
            }
            case 2: {
                com.melneren.oneapp.ui.olddashboard.PrivorioInvitationBottomSheetVM viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.rejectInvitation();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock, so a change made
            // during binding sets fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> viewModelInvitationText = null;
        com.melneren.oneapp.ui.olddashboard.PrivorioInvitationBottomSheetVM viewModel = mViewModel;
        // viewModel.invitationText
        java.lang.String viewModelInvitationTextGet = null;

        // Example: after setViewModel the flags are 0x2. Since 0x2 & 0x7 is nonzero, the text
        // field is fetched here; since 0x2 & 0x4 is zero, the button block is skipped.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelInvitationText = viewModel.getInvitationText();
            }
            // Runs even with a null field, so slot 0 follows the current view model's field and
            // changes to that field reach onTitleChange.
            updateRegistration(0, viewModelInvitationText);
            if (viewModelInvitationText != null) {
                viewModelInvitationTextGet = viewModelInvitationText.get();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Bound only on invalidateAll: accept and decline labels paired with mCallback2 and
            // mCallback3, plus a fixed description.
            this.buttonContainer.setNeedDefaultPadding(true);
            ButtonContainerBindings.bindTextResources(this.buttonContainer, StringResourceIds.general_accept, StringResourceIds.general_decline, 1, mCallback2, mCallback3, null, null, null, null, null, null);
            TextBindingAdapters.setTextViewText(this.description, StringResourceIds.calmelio_user_invitation_description);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The title becomes null when there is no view model or no text field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelInvitationTextGet);
        }
        executeBindingsOn(oaToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.invitationText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
