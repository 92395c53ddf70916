/*
 * Binds a single spacer view to an IntValueHolder. The ObservableInt returned by the holder's
 * getIcon() becomes the view's bottom margin through ViewBindings2.bindMarginBottom. setViewModel
 * and observable changes only set bits in mDirtyFlags. executeBindings takes the bits under the
 * lock, then re-reads the observable and re-applies the margin whenever any of the three bits is
 * set.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import resources.BR;

import app.binding2.ViewBindings2;

public class ItemCommonSpaceBindingImpl extends ItemCommonSpaceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public ItemCommonSpaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One tagged view, the root itself, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemCommonSpaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, 0, for the observable from getIcon().
        super(bindingComponent, root, 1
            );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 on its own matches the 0x7 mask, so the first pass reads the observable and
                // sets the margin.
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
            setViewModel((com.melneren.oneapp.ui.commondafhiubi.adapter.overview.IntValueHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melneren.oneapp.ui.commondafhiubi.adapter.overview.IntValueHolder ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read getIcon() from the new holder; a null holder
            // unregisters slot 0 and applies a margin of 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSpaceHeight((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSpaceHeight(androidx.databinding.ObservableInt ViewModelSpaceHeight, int fieldId) {
        // Only BR._all, the id ObservableInt sends on set, marks the value dirty.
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
        // viewModel
        com.melneren.oneapp.ui.commondafhiubi.adapter.overview.IntValueHolder viewModel = mViewModel;
        // viewModel.spaceHeight
        androidx.databinding.ObservableInt viewModelSpaceHeight = null;
        // readValue(viewModel.spaceHeight)
        int viewModelSpaceHeightPrimitiveJavaLangInteger0 = 0;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // One mask covers all three bits, so an observable change, a new holder and invalidateAll
        // all lead to the same read and apply. Example: with a null holder, viewModelSpaceHeight
        // stays null, the registration is removed and the margin becomes 0.
        if ((dirtyFlags & 0x7L) != 0) {

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelSpaceHeight = viewModel.getIcon();
            }

            // Moves the slot 0 listener to the current observable, so changes from a replaced
            // holder's observable no longer reach this binding.
            updateRegistration(0, viewModelSpaceHeight);

            if (viewModelSpaceHeight != null) {
                // read viewModel.spaceHeight
                viewModelSpaceHeightPrimitiveJavaLangInteger0 = viewModelSpaceHeight.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The margin is the observable's value, or 0 when there is no holder or no observable.
            ViewBindings2.bindMarginBottom(this.mboundView0, viewModelSpaceHeightPrimitiveJavaLangInteger0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.spaceHeight
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
