/*
 * Binds the delete-account confirmation layout to a DeleteAccountActions object. The constructor
 * maps four views, creates one click listener and forces a first bind. Bit 0x1 of mDirtyFlags
 * marks a new view model and bit 0x2 marks a full invalidation. executeBindings takes a copy of
 * the bits and clears them under the lock, then sets the button text, the state view's
 * description, the success icon and the click listener, but only when 0x2 is present. A click on
 * the primary button reaches onClick, which forwards it to the view model current at that moment.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR2;
import app.resources.ViewIds;

import app.resources3.StringResourceIds;

import app.binding2.ViewBindings2;

import com.melneren.oneapp.ui.accountsettings.deleteaccount.DeleteAccountActions;

import oneapp.design.widgets.button.OAPrimaryButton;
import oneapp.design.widgets.scroll.OAScrollView;
import oneapp.design.widgets.views.OAStateView;

import callback.ClickHandler;

public class ScreenDeleteAccountConfirmationBindingImpl extends ScreenDeleteAccountConfirmationBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // The RelativeLayout has an id but no binding expression, so it gets a fixed slot, 3,
        // after the root (0), the state view (1) and the primary button (2).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.parent, 3);
    }

    public ScreenDeleteAccountConfirmationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ScreenDeleteAccountConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observables are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0, (OAScrollView) bindings[0], (OAPrimaryButton) bindings[2], (RelativeLayout) bindings[3], (OAStateView) bindings[1]);
        this.scrollView.setTag(null);
        this.primaryButton.setTag(null);
        this.stateView.setTag(null);
        setRootTag(root);
        // The source id 1 names the only click source, so onClick never checks it.
        this.mCallback1 = new ClickHandler(this, 1);
        // Replaces the initial -1 with 0x2 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR2.viewModel == variableId) {
            setViewModel((DeleteAccountActions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DeleteAccountActions Variable) {
        this.viewModel = Variable;
        synchronized (this) {
            // Sets 0x1, but executeBindings only acts on 0x2, so a new view model changes no view;
            // onClick picks it up anyway by reading this.viewModel when clicked.
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int i) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelGeneralContinueStringIdFromStringResourceIds = 0;
        int stateViewDescriptionStringIdFromStringResourceIds = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Both ids are constants. A pass with dirtyFlags 0x1, after setViewModel, skips this block
        // and the next one.
        if ((dirtyFlags & 0x2L) != 0) {

                viewModelGeneralContinueStringIdFromStringResourceIds = StringResourceIds.general_continue;

                stateViewDescriptionStringIdFromStringResourceIds = StringResourceIds.delete_account_confirm_text;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.primaryButton.setText(Integer.valueOf(viewModelGeneralContinueStringIdFromStringResourceIds));
            ViewBindings2.bindThrottledClick(this.primaryButton, mCallback1);
            this.stateView.setDescription(Integer.valueOf(stateViewDescriptionStringIdFromStringResourceIds));
            this.stateView.setState(OAStateView.IconState.SUCCESS);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {

        // The local copy keeps the null check and the call on the same object. With no view model,
        // the click is dropped.
        DeleteAccountActions viewModel = this.viewModel;
        if (viewModel != null) {

            viewModel.onBackClick();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x2 alone already refreshes every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
