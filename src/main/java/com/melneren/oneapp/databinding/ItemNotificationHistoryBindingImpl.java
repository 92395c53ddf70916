/*
 * Writes a notification row from a NotificationHistoryItemGeneralVM: an icon resource, a message,
 * its colour resource and a time text, each read from an observable field. setViewModel sets dirty
 * bit 0x1 and requests a rebind. Each of the four fields is registered in its own local slot, and
 * a change in any of them sets the same bit. executeBindings does not consult the mask: it clears
 * it, re-registers all four slots and rewrites every view on each pass.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR2;

import com.melneren.oneapp.ui.olddashboard.notifications.adapter.NotificationHistoryItemGeneralVM;

import oneapp.design.widgets.text.OATextView;

/**
 * Binds a notification row (item_notification_history): the category's icon, the message in the category's colour
 * (the view model's badgeCount carries the colour resource) and the time it came. Any change of those fields
 * rebinds the row.
 */
public class ItemNotificationHistoryBindingImpl extends ItemNotificationHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final OATextView mboundView2;
    @NonNull
    private final OATextView mboundView3;

    public ItemNotificationHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four binding slots: the root and the three bound children, indexed by their layout tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemNotificationHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field slots: 0 the icon, 1 the message, 2 the time, 3 the colour.
        super(bindingComponent, root, 4);

        ((View) bindings[0]).setTag(null);
        mboundView1 = (ImageView) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (OATextView) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (OATextView) bindings[3];
        mboundView3.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh, but executeBindings treats any non-zero mask alike.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR2.viewModel == variableId) {
            setViewModel((NotificationHistoryItemGeneralVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NotificationHistoryItemGeneralVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Returns true for every slot and field id, so any notification from a registered field
        // schedules a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        NotificationHistoryItemGeneralVM viewModel = mViewModel;
        // Registration comes before the null check, so a null view model still unregisters the
        // previous model's four fields.
        updateRegistration(0, viewModel != null ? viewModel.getIcon() : null);
        updateRegistration(1, viewModel != null ? viewModel.getText() : null);
        updateRegistration(2, viewModel != null ? viewModel.getSubtitle() : null);
        updateRegistration(3, viewModel != null ? viewModel.getBadgeCount() : null);
        // With no view model, the views keep whatever they last showed.
        if (viewModel == null) {
            return;
        }
        // A resource id of 0 means no icon: the image is left as it was, not cleared.
        if (viewModel.getIcon().get() != 0) {
            mboundView1.setImageResource(viewModel.getIcon().get());
        }
        mboundView2.setText(viewModel.getText().get());
        // The colour is a resource id resolved through the root's context. An id of 0 keeps the
        // current text colour.
        if (viewModel.getBadgeCount().get() != 0) {
            mboundView2.setTextColor(getRoot().getContext().getColor(viewModel.getBadgeCount().get()));
        }
        mboundView3.setText(viewModel.getSubtitle().get());
    }
}
