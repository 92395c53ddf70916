package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding2.TextViewBindings;
import app.resources.BR2;

import listitems.DescribedItem;

import oneapp.design.helpers.BindingTextSource;
import oneapp.design.widgets.text.OATextView;
import oneapp.utils.bases.binding.ObservableFieldKt;

/**
 * Binds a DescribedItem to two text views: the title as plain text, the description through its BindingTextSource.
 */
public class ItemRsaTitleDescriptionBindingImpl extends ItemRsaTitleDescriptionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final OATextView mboundView1;
    @NonNull
    private final OATextView mboundView2;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemRsaTitleDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at index 0, the title at 1 and the description at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemRsaTitleDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable fields: local id 0 for the title and 1 for the description.
        super(bindingComponent, root, 2);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (OATextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (OATextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh flag, part of both read masks below.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR2.viewModel == variableId) {
            setViewModel((DescribedItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DescribedItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of both 0xd and 0xe, so a new item re-reads both texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableFieldKt<String>) object, fieldId);
            case 1 :
                return onDescriptionChanged((ObservableFieldKt<BindingTextSource>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(ObservableFieldKt<String> ViewModelTitle, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onDescriptionChanged(ObservableFieldKt<BindingTextSource> ViewModelDescription, int fieldId) {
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
        DescribedItem viewModel = this.mViewModel;
        ObservableFieldKt<String> viewModelTitle = null;
        String viewModelTitleGet = null;
        ObservableFieldKt<BindingTextSource> viewModelDescription = null;
        BindingTextSource viewModelDescriptionGet = null;

        // 0xd = 0x8 full refresh | 0x4 new item | 0x1 title changed.
        if ((dirtyFlags & 0xdL) != 0) {

            // read viewModel.title
            viewModelTitle = viewModel != null ? viewModel.getTitle() : null;
            updateRegistration(0, viewModelTitle);

            if (viewModelTitle != null) {
                // read viewModel.title.get()
                viewModelTitleGet = viewModelTitle.get();
            }
        }
        // 0xe = 0x8 full refresh | 0x4 new item | 0x2 description changed.
        if ((dirtyFlags & 0xeL) != 0) {

            // read viewModel.description
            viewModelDescription = viewModel != null ? viewModel.getDescription() : null;
            updateRegistration(1, viewModelDescription);

            if (viewModelDescription != null) {
                // read viewModel.description.get()
                viewModelDescriptionGet = viewModelDescription.get();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView1.setText(viewModelTitleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindings.bindSourceText(this.mboundView2, viewModelDescriptionGet);
        }
    }

    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.description
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
