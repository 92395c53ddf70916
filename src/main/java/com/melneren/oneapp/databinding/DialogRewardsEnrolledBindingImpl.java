/*
 * Binds a one-button rewards dialog layout to a RewardsView. The view model is stored but not
 * observed: the local field count is 0, setViewModel registers nothing and onFieldChange returns
 * false, so only a new setViewModel call marks the binding dirty. On the invalidateAll pass,
 * executeBindings fills the button label and description from string resources. The button's click
 * calls onDialogDismissed on the stored view model.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources.BR2;

import app.res.LayoutIds;

import app.resources3.StringResourceIds;

import app.binding2.ButtonContainerBindings;

import app.binding4.TextBindingAdapters;

import callback.ClickHandler;

public class DialogRewardsEnrolledBindingImpl extends DialogRewardsEnrolledBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"oa_toolbar"},
            new int[] {3},
            new int[] {LayoutIds.oa_toolbar});
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final oneapp.design.databinding.OaToolbarBinding oaToolbar;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;


    public DialogRewardsEnrolledBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots are 0 root layout, 1 description, 2 button container and 3 toolbar
        // binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogRewardsEnrolledBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (oneapp.design.widgets.button.OAButtonContainer) bindings[2]
            , (oneapp.design.widgets.text.OATextView) bindings[1]
            );
        this.oaToolbar = (oneapp.design.databinding.OaToolbarBinding) bindings[3];
        setContainedBinding(this.oaToolbar);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.buttonContainer.setTag(null);
        this.description.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 1);
        // Sets mDirtyFlags to 0x2 so the first pass binds the static content.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (BR2.viewModel == variableId) {
            setViewModel((com.melneren.oneapp.ui.olddashboard.rewards.RewardsView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melneren.oneapp.ui.olddashboard.rewards.RewardsView ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 requests a rebind, but no branch in executeBindings tests it, so only the
            // toolbar is rebound. The stored view model is read again at click time.
            mDirtyFlags |= 0x1L;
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
        // No observation slots are registered, so there is nothing to handle.
        return false;
    }

    @Override
    public final void onClick(int callbackId, android.view.View view) {
        // There is a single listener, so callbackId is ignored; a null view model makes the click
        // a no-op.
        com.melneren.oneapp.ui.olddashboard.rewards.RewardsView viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.onDialogDismissed();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; bits set during binding wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only after invalidateAll. Example: flags of 0x1 from setViewModel give 0x1 & 0x2 =
        // 0, so the texts are not rebound.
        if ((dirtyFlags & 0x2L) != 0) {
            this.buttonContainer.setNeedDefaultPadding(true);
            // One label with mCallback2, and no second label or listener.
            ButtonContainerBindings.bindTextResources(this.buttonContainer, StringResourceIds.myrewards_view_activities_cta, null, 1, mCallback2, null, null, null, null, null, null, null);
            TextBindingAdapters.setTextViewText(this.description, StringResourceIds.myrewards_welcome_description);
        }
        // The toolbar bindings run on every pass.
        executeBindingsOn(oaToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
