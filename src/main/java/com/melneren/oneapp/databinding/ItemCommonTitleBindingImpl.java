/*
 * Binds a single title text view to a TitleOwner. The ObservableInt from the owner's getTitle() is
 * read in executeBindings and passed to TextBindingAdapters.setTextViewText. Setting the owner, a
 * change of that observable and invalidateAll each only set bits in mDirtyFlags. The next pass
 * reads and clears those bits under the lock, and any bit triggers both the read and the text
 * update.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import resources.BR;

import app.binding4.TextBindingAdapters;

public class ItemCommonTitleBindingImpl extends ItemCommonTitleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemCommonTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One tagged view, the root OATextView, which also becomes titleText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemCommonTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, 0, for the observable from getTitle().
        super(bindingComponent, root, 1
            , (oneapp.design.widgets.text.OATextView) bindings[0]
            );
        this.mDirtyFlags = -1L;
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches the 0x7 mask, so the first pass sets the text.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.melneren.oneapp.ui.commondafhiubi.adapter.overview.TitleOwner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melneren.oneapp.ui.commondafhiubi.adapter.overview.TitleOwner ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read getTitle() from the new owner; a null owner
            // unregisters slot 0 and the text is set from 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableInt ViewModelTitle, int fieldId) {
        // Only BR._all, which ObservableInt sends on set, marks the title dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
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
        // viewModel.title
        androidx.databinding.ObservableInt viewModelTitle = null;
        // readValue(viewModel.title)
        int viewModelTitleJavaLangInteger0 = 0;
        // viewModel
        com.melneren.oneapp.ui.commondafhiubi.adapter.overview.TitleOwner viewModel = mViewModel;

        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Example: after setViewModel(null) the flags are 0x2, viewModelTitle stays null,
        // updateRegistration(0, null) drops the old listener and setTextViewText receives 0.
        if ((dirtyFlags & 0x7L) != 0) {

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelTitle = viewModel.getTitle();
            }

            // Moves the slot 0 listener to the current observable, so a replaced owner's
            // observable no longer triggers rebinds.
            updateRegistration(0, viewModelTitle);

            if (viewModelTitle != null) {
                // read viewModel.title
                viewModelTitleJavaLangInteger0 = viewModelTitle.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Uses the same 0x7 mask as the read above, so the text is set on every pass that has
            // any bit.
            TextBindingAdapters.setTextViewText(this.titleText, viewModelTitleJavaLangInteger0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
