/*
 * Binds a single OATextView, which is also the layout root, to a SubscriptionTitleItemSource. The
 * source's observable item holds an EnableTrialItem.Title, and its title string becomes the view's
 * text. setViewModel sets 0x2, a change in the observed item sets 0x1 through onFieldChange, and
 * invalidateAll sets 0x4; each requests a rebind. executeBindings clears the bits and, for any of
 * them, re-registers slot 0 on the current item and writes the title.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable.adapter.SubscriptionTitleItemSource;

import app.resources.BR2;

public class ItemSubscriptionTitleBindingImpl extends ItemSubscriptionTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ItemSubscriptionTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One bound view: index 0 is the root, and it is also passed up as titleView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemSubscriptionTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, is used for the source's item.
        super(bindingComponent, root, 1, (oneapp.design.widgets.text.OATextView) bindings[0]);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 sits inside the 0x7 mask, so the title is recomputed on the next bind.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than BR2.viewModel returns false and leaves the stored source untouched.
        if (BR2.viewModel == variableId) {
            setViewModel((SubscriptionTitleItemSource) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SubscriptionTitleItemSource viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 makes the next bind read the new source's item and move the listener to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelItem((androidx.databinding.ObservableField<com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable.adapter.EnableTrialItem.Title>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelItem(androidx.databinding.ObservableField<com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable.adapter.EnableTrialItem.Title> ViewModelItem, int fieldId) {
        // Only BR2._all counts; for example, a set() on the item field with that id gives 0x1, and
        // the next bind rewrites the title.
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot is taken under the lock, so bits set during binding survive for another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelItemTitle = null;
        com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable.adapter.SubscriptionTitleItemSource viewModel = mViewModel;
        androidx.databinding.ObservableField<com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable.adapter.EnableTrialItem.Title> viewModelItem = null;
        com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable.adapter.EnableTrialItem.Title viewModelItemGet = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read ViewModel.item
                viewModelItem = viewModel.getItem();
            }
            // Runs even when the item is null, which unregisters the listener from the old
            // source's item.
            updateRegistration(0, viewModelItem);


            if (viewModelItem != null) {
                // read ViewModel.item.get()
                viewModelItemGet = viewModelItem.get();
            }

            // A null source, item or value leaves the string null, so setText clears the view.
            if (viewModelItemGet != null) {
                // read ViewModel.item.get().title
                viewModelItemTitle = viewModelItemGet.getTitle();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelItemTitle);
        }
    }
    /**
     * All bits start set, so a binding is pending until the first bind clears them.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
