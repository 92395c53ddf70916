/*
 * Implements the delete-account binding with two dirty bits: 0x1 when setViewModel runs and 0x2
 * for a full rebind. executeBindings acts only on 0x2, writing three constant string resources
 * into the title, message and button container, so the texts are set once after invalidateAll. The
 * delete listener's ClickHandler calls onClick, which reads the current view model at click time
 * and calls onDeleteAccountClick; with no view model the click does nothing. No observables are
 * registered, so onFieldChange never reports a change.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.resources.BR2;
import app.resources.ViewIds;

import app.resources3.StringResourceIds;

import app.binding2.ButtonContainerBindings;

import com.melneren.oneapp.ui.accountsettings.deleteaccount.DeleteAccountActions;

import oneapp.design.widgets.button.OAButtonContainer;
import oneapp.design.widgets.scroll.OAScrollView;
import oneapp.design.widgets.text.OATextView;

import callback.ClickHandler;

import app.binding4.TextBindingAdapters;

public class ScreenDeleteAccountBindingImpl extends ScreenDeleteAccountBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    @Nullable
    private final View.OnClickListener onDeleteClickListener;

    private long mDirtyFlags = -1L;

    public ScreenDeleteAccountBindingImpl(@Nullable DataBindingComponent binderCtx, @NonNull View rootNode) {
        // mapBindings finds five views, with the root layout located through viewIdMap, which maps
        // ViewIds.parent to index 4.
        this(binderCtx, rootNode, mapBindings(binderCtx, rootNode, 5, includedLayouts, viewIdMap));
    }

    private ScreenDeleteAccountBindingImpl(DataBindingComponent edgeComponent, View rootView, Object[] outputs) {
        // The slot count is 0 because no observables are used. outputs[4] is the id-mapped root
        // layout and the only view whose tag is not cleared below.
        super(edgeComponent, rootView, 0, (OAScrollView) outputs[0], (OAButtonContainer) outputs[3], (RelativeLayout) outputs[4], (OATextView) outputs[1], (OATextView) outputs[2]);

        scrollView.setTag(null);
        buttonContainer.setTag(null);
        titleText.setTag(null);
        messageText.setTag(null);

        setRootTag(rootView);
        onDeleteClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long currentFlags;
        synchronized (this) {
            currentFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        int buttonLabel = 0;
        int titleLabel = 0;
        int messageLabel = 0;

        long dirtyFlagsAndCheck = currentFlags & 0x2L;
        if (dirtyFlagsAndCheck != 0) {
            buttonLabel = StringResourceIds.delete_account_button;
            titleLabel = StringResourceIds.delete_account_title;
            messageLabel = StringResourceIds.delete_account_text;
        }

        // Setting only the view model (0x1) skips this block; the labels are constants and the
        // listener looks up the view model when clicked.
        if ((currentFlags & 0x2L) != 0) {
            buttonContainer.setNeedDefaultPadding(true);
            buttonContainer.setWithShadow(true);

            // Passes an empty string and the delete label, with the delete listener as the only
            // non-null listener argument.
            ButtonContainerBindings.bindStartTextAndEndResource(buttonContainer, "", buttonLabel, 1, null, onDeleteClickListener, null, null, null, null, null, null);

            TextBindingAdapters.setTextViewText(titleText, titleLabel);
            TextBindingAdapters.setTextViewText(messageText, messageLabel);
        }
    }

    @Override
    public final void onClick(int routeIndex, View anchor) {
        DeleteAccountActions profileController = this.viewModel;
        if (profileController != null) {
            profileController.onDeleteAccountClick();
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object payload) {
        boolean applied = true;
        if (BR2.viewModel == variableId) {
            setViewModel((DeleteAccountActions) payload);
        } else {
            applied = false;
        }
        return applied;
    }

    @Override
    public void setViewModel(@Nullable DeleteAccountActions controller) {
        this.viewModel = controller;

        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, so a pending 0x1 is dropped; nothing is lost, because 0x1
            // alone triggers no view update.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int judgeIndex, Object candidate, int pickType) {
        return false;
    }

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Index 4 is the slot in the mapBindings array that the constructor casts to the
        // RelativeLayout root.
        viewIdMap.put(ViewIds.parent, 4);
    }
}
