/*
 * Binds the received-share dialog. The owner name, image URL and car name observables of an
 * EvreZaReceivedShareActions drive the guest text, the share image and the subtitle. On a full
 * refresh only, fixed string resources are applied, along with a two-button container wired to
 * accept and decline listeners. An included toolbar binding is kept in step: invalidation, pending
 * checks, the lifecycle owner and each binding pass are passed on to it. Changes are recorded as
 * bits in mDirtyFlags under the lock, and executeBindings reads and clears them to choose which
 * views to update.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.resources.BR2;
import app.resources.DrawableIds;

import app.res.LayoutIds;

import app.resources3.StringResourceIds;

import app.binding2.ButtonContainerBindings;
import app.binding2.ImageViewBindings;

import app.binding4.TextBindingAdapters;

import drawable.DrawableFactory;

import callback.ClickHandler;

public class FragmentEvreZaReceivedShareDialogBindingImpl extends FragmentEvreZaReceivedShareDialogBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The root layout (slot 0) includes oa_toolbar. Its binding goes in slot 7 of the eight
        // mapped slots and reaches the superclass as toolbarBinding.
        sIncludes.setIncludes(0, new String[]{"oa_toolbar"}, new int[]{7}, new int[]{LayoutIds.oa_toolbar});
    }

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    @Nullable
    private final android.view.View.OnClickListener acceptClickListener;
    @Nullable
    private final android.view.View.OnClickListener declineClickListener;
    private long mDirtyFlags = -1L;

    public FragmentEvreZaReceivedShareDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentEvreZaReceivedShareDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields: ids 0 to 2 for the three view-model observables and 3 for the toolbar
        // binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (oneapp.design.widgets.button.OAButtonContainer) bindings[6]
            , (oneapp.design.widgets.image.OAImageView) bindings[1]
            , (oneapp.design.widgets.text.OATextView) bindings[3]
            , (oneapp.design.widgets.text.OATextView) bindings[5]
            , (oneapp.design.widgets.text.OATextView) bindings[2]
            , (oneapp.design.widgets.text.OATextView) bindings[4]
            , (oneapp.design.databinding.OaToolbarBinding) bindings[7]
            );
        this.shareButton.setTag(null);
        this.shareImage.setTag(null);
        this.subtitleView.setTag(null);
        this.descriptionView.setTag(null);
        this.titleView.setTag(null);
        this.guestTextView.setTag(null);
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        acceptClickListener = new ClickHandler(this, 2);
        // onClick switches on these ids: 2 calls onAccept and 1 calls onDecline.
        declineClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x20 is set here, but 0x20 is in the 0x31, 0x32 and 0x34 masks, so a full
            // refresh also rereads all three observables.
            mDirtyFlags = 0x20L;
        }
        // The included toolbar is invalidated as well, so a full refresh reaches it too.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending work for this binding.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR2.viewModel == variableId) {
            setViewModel((com.melneren.oneapp.evreza.ui.receivedshare.EvreZaReceivedShareActions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melneren.oneapp.evreza.ui.receivedshare.EvreZaReceivedShareActions ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x10 is in all three observable masks but is not 0x20. A new view model therefore
            // rereads every observable without reapplying the static texts and button.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included toolbar uses the same lifecycle owner as this binding.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0:
            return onTitleChanged((ObservableField<java.lang.String>) object, fieldId);
        case 1:
            return onSubtitleChanged((ObservableField<java.lang.String>) object, fieldId);
        case 2:
            return onDescriptionChanged((ObservableField<java.lang.String>) object, fieldId);
        case 3:
            return onToolbarChanged((oneapp.design.databinding.OaToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onTitleChanged(ObservableField<java.lang.String> Title, int fieldId) {
        // Each of these callbacks marks its bit only for BR2._all; for any other property id it
        // returns false, so no rebind is requested.
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onSubtitleChanged(ObservableField<java.lang.String> Subtitle, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onDescriptionChanged(ObservableField<java.lang.String> Description, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onToolbarChanged(oneapp.design.databinding.OaToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshotting and clearing under the lock means bits set while this pass runs survive
            // to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melneren.oneapp.evreza.ui.receivedshare.EvreZaReceivedShareActions viewModel = mViewModel;
        java.lang.String viewModelOwnerNameGet = null;
        java.lang.String viewModelImageUrlGet = null;
        java.lang.String viewModelCarNameGet = null;
        // 0x37 combines the three branch masks; the toolbar bit 0x8 has no branch of its own here.
        if ((dirtyFlags & 0x37L) != 0) {
            // read viewModel != null ? viewModel.getOwnerName() : null
            ObservableField<java.lang.String> viewModelOwnerName = null;
            // read viewModel != null ? viewModel.getImageUrl() : null
            ObservableField<java.lang.String> viewModelImageUrl = null;
            // read viewModel != null ? viewModel.getCarName() : null
            ObservableField<java.lang.String> viewModelCarName = null;

            // Example: an owner name change gives dirtyFlags 0x1. 0x1 & 0x31 is nonzero, while 0x1
            // & 0x32 and 0x1 & 0x34 are both 0, so only the guest text is rewritten below.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getOwnerName()
                    viewModelOwnerName = viewModel.getOwnerName();
                }


                // Points local field 0 at the current owner name observable, or at null with no
                // view model, so its changes arrive at onTitleChanged.
                updateRegistration(0, viewModelOwnerName);


                if (viewModelOwnerName != null) {
                    // read viewModel.getOwnerName().get()
                    viewModelOwnerNameGet = viewModelOwnerName.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getImageUrl()
                    viewModelImageUrl = viewModel.getImageUrl();
                }


                // Local field 1 follows the image URL observable; its changes arrive at
                // onSubtitleChanged.
                updateRegistration(1, viewModelImageUrl);


                if (viewModelImageUrl != null) {
                    // read viewModel.getImageUrl().get()
                    viewModelImageUrlGet = viewModelImageUrl.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getCarName()
                    viewModelCarName = viewModel.getCarName();
                }


                // Local field 2 follows the car name observable; its changes arrive at
                // onDescriptionChanged.
                updateRegistration(2, viewModelCarName);


                if (viewModelCarName != null) {
                    // read viewModel.getCarName().get()
                    viewModelCarNameGet = viewModelCarName.get();
                }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // A null URL, whether from a missing view model or a missing observable, is still
            // passed on, together with a drawable built from image_not_found.
            ImageViewBindings.bindImage(this.shareImage, viewModelImageUrlGet, DrawableFactory.fromDrawableRes(DrawableIds.image_not_found), null, null, null);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelCarNameGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            this.shareButton.setNeedDefaultPadding(true);
            this.shareButton.setWithShadow(false);
            // Static content applied only on a full refresh: the accept and decline labels with
            // their two click listeners, plus fixed resource texts for descriptionView and
            // titleView.
            ButtonContainerBindings.bindTextResources(this.shareButton, StringResourceIds.general_accept, StringResourceIds.general_decline, 1, this.acceptClickListener, this.declineClickListener, null, null, null, null, null, null);
            TextBindingAdapters.setTextViewText(this.descriptionView, StringResourceIds.evreza_invite_disclaimer);
            TextBindingAdapters.setTextViewText(this.titleView, StringResourceIds.evreza_guest_text);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // guestTextView shows the owner name, while titleView gets a fixed string resource.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.guestTextView, viewModelOwnerNameGet);
        }
        // Runs on every pass, whichever bits were set, so the toolbar can apply its own pending
        // changes.
        executeBindingsOn(toolbarBinding);
    }

    // callback impls
    @Override
    public final void onClick(int viewId, android.view.View callbackArg_0) {
        switch (viewId) {
        case 1: {
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.melneren.oneapp.evreza.ui.receivedshare.EvreZaReceivedShareActions viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Without a view model the click is dropped.
            if (viewModelJavaLangObjectNull) {


                viewModel.onDecline();
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.melneren.oneapp.evreza.ui.receivedshare.EvreZaReceivedShareActions viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.onAccept();
            }
            break;
        }
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.ownerName
        flag 1 (0x2L): viewModel.imageUrl
        flag 2 (0x4L): viewModel.carName
        flag 3 (0x8L): toolbarBinding
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
