/*
 * Shows a section label from an AccountPermissionsSectionItemVM in the single OATextView that
 * makes up the layout. The view model itself is observed in slot 1 and its label ObservableInt in
 * slot 0. A notification from either, a new view model or invalidateAll sets a dirty bit.
 * executeBindings then re-reads the label, re-registers it and passes the int to
 * TextBindingAdapters.setTextViewText.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources.BR2;

import app.binding4.TextBindingAdapters;

public class ItemAccountPermissionsSectionLabelBindingImpl extends ItemAccountPermissionsSectionLabelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no ids to map, because the only view is the root at slot 0.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final oneapp.design.widgets.text.OATextView mboundView0;

    /**
     * 0x1 means the label changed, 0x2 that the view model was replaced or notified, and 0x4 a
     * full invalidation; any one of them triggers the whole label update.
     */
    private long mDirtyFlags = -1L;
    public ItemAccountPermissionsSectionLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemAccountPermissionsSectionLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (oneapp.design.widgets.text.OATextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR2.viewModel == variableId) {
            setViewModel((com.melneren.oneapp.ui.dataprivacyportal.accountpermissions.list.AccountPermissionsSectionItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.melneren.oneapp.ui.dataprivacyportal.accountpermissions.list.AccountPermissionsSectionItemVM ViewModel) {
        // Registering first means a later whole-object notification from this view model sets 0x2
        // and rebinds; registering null drops the previous listener.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLabelCount((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModel((com.melneren.oneapp.ui.dataprivacyportal.accountpermissions.list.AccountPermissionsSectionItemVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLabelCount(androidx.databinding.ObservableInt LabelCount, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.melneren.oneapp.ui.dataprivacyportal.accountpermissions.list.AccountPermissionsSectionItemVM ViewModel, int fieldId) {
        // Only whole-object notifications from the view model count. They make the next pass call
        // getLabel again, which picks up a different ObservableInt if the view model now returns
        // one.
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        androidx.databinding.ObservableInt viewModelLabel = null;
        com.melneren.oneapp.ui.dataprivacyportal.accountpermissions.list.AccountPermissionsSectionItemVM viewModel = this.viewModel;
        int viewModelLabelGet = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            // A null view model leaves viewModelLabel null, so slot 0 is unregistered and the
            // label value falls back to 0.
            if (viewModel != null) {
                // read viewModel.getLabel()
                viewModelLabel = viewModel.getLabel();
            }
            updateRegistration(0, viewModelLabel);


            if (viewModelLabel != null) {
                // read viewModel.getLabel().get()
                viewModelLabelGet = viewModelLabel.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // For example, a label ObservableInt holding 5 passes 5, and the pass after
            // setViewModel(null) passes 0.
            TextBindingAdapters.setTextViewText(this.mboundView0, viewModelLabelGet);
        }
    }
}
