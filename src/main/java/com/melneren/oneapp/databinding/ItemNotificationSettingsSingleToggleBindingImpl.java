package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.resources.BR2;

import callback.ClickHandler;
import notificationsettings.BadgedSettingItem;
import oneapp.design.widgets.button.OASmallListButton;
import oneapp.utils.bases.binding.ObservableFieldKt;

/**
 * Binds a notification settings single toggle row (item_notification_settings_single_toggle): a FrameLayout root
 * around one list button with a switch. The button shows the channel's label (the view model's badgeCount carries
 * its string resource) and the checked state; a tap hands the state shown to setChecked, which reports the change.
 */
public class ItemNotificationSettingsSingleToggleBindingImpl extends ItemNotificationSettingsSingleToggleBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final OASmallListButton mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public ItemNotificationSettingsSingleToggleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemNotificationSettingsSingleToggleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field slots: 0 the label (badgeCount), 1 the checked state.
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (OASmallListButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
            setViewModel((BadgedSettingItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BadgedSettingItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Any change of the label (slot 0) or the checked state (slot 1) marks its bit.
        switch (localFieldId) {
            case 0 :
            case 1 :
                synchronized(this) {
                    mDirtyFlags |= (1L << localFieldId);
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BadgedSettingItem viewModel = mViewModel;
        int labelGet = 0;
        boolean checkedGet = false;

        if ((dirtyFlags & 0xdL) != 0) {
            ObservableInt label = viewModel != null ? viewModel.getBadgeCount() : null;
            updateRegistration(0, label);
            labelGet = label != null ? label.get() : 0;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableFieldKt<Boolean> checked = viewModel != null ? viewModel.isChecked() : null;
            updateRegistration(1, checked);
            checkedGet = ViewDataBinding.safeUnbox(checked != null ? checked.get() : null);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0 && labelGet != 0) {
            this.mboundView1.setText(labelGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView1.setChecked(checkedGet);
        }
    }

    // callback impls
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        BadgedSettingItem viewModel = mViewModel;
        // The state shown before the tap: setChecked reports its opposite.
        if (viewModel != null) {
            viewModel.setChecked(ViewDataBinding.safeUnbox(viewModel.isChecked().get()));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.badgeCount
        flag 1 (0x2L): viewModel.isChecked()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
