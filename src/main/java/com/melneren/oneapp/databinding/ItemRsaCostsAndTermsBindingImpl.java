package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.BR2;

import listitems.TitledActions;

import callback.ClickHandler;

/**
 * Binds a TitledActions row to one OASmallListButton: its title and click come from the view model.
 */
public class ItemRsaCostsAndTermsBindingImpl extends ItemRsaCostsAndTermsBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final oneapp.design.widgets.button.OASmallListButton mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemRsaCostsAndTermsBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One root slot, index 0 for the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemRsaCostsAndTermsBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, View root0, Object[] bindings) {
        // One observable field is tracked: slot 0 is viewModel.title.
        super(bindingComponent, root0, 1);
        this.mboundView0 = (oneapp.design.widgets.button.OASmallListButton) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root0);
        // listeners
        mCallback11 = new ClickHandler(this, 1);
        // 0x4 is the full-refresh flag: the first pass reads the title and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR2.viewModel == variableId) {
            setViewModel((TitledActions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TitledActions ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleChanged((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onTitleChanged(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> ViewModelTitle, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> viewModelTitle = null;
        TitledActions viewModel = this.mViewModel;
        java.lang.String viewModelTitleGet = null;

        // 0x7 = 0x1 | 0x2 | 0x4: the title changed, the item was replaced, or a full refresh.
        if ((dirtyFlags & 0x7L) != 0) {

            // read viewModel.title
            viewModelTitle = (((viewModel != null) ? viewModel.getTitle() : null));
            updateRegistration(0, viewModelTitle);

            if (viewModelTitle != null) {
                // read viewModel.title.get()
                viewModelTitleGet = viewModelTitle.get();
            }
        }
        // The callback is final and never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView0.setText(viewModelTitleGet);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        TitledActions viewModel = this.mViewModel;


        if (viewModel != null) {
            // viewModel.onClick()
            viewModel.onClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
