/*
 * Binds the account-permissions layout, a LinearLayoutCompat root holding one UniversalRecycler,
 * to an AccountPermissionsVM. It hands the recycler whatever DataAdapter the view model's
 * observable adapter field currently holds. setViewModel and the field-change handlers only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes those bits and does the
 * work. Slot 1 watches the view model for adapter property changes and slot 0 watches the adapter
 * field, so replacing either the field or its content rebinds the recycler.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import accountpermissions.AccountPermissionsItemWrapper;

import app.binding2.RecyclerViewBindings;

import resources.BR;

import app.result.DataAdapter;

public class FragmentAccountPermissionsBindingImpl extends FragmentAccountPermissionsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public FragmentAccountPermissionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds two tagged views, the root and the recycler. Both lookup tables are
        // null because there are no included layouts and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentAccountPermissionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: 0 for the adapter field, 1 for the view model.
        // bindings[1] becomes the inherited recycler field.
        super(bindingComponent, root, 2
                , (oneapp.design.widgets.universalrecycler.UniversalRecycler) bindings[1]
                );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.recycler.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit, so the first pass binds the recycler even before
        // setViewModel is called. With no view model, the recycler gets a null adapter.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.melneren.oneapp.ui.dataprivacyportal.accountpermissions.AccountPermissionsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melneren.oneapp.ui.dataprivacyportal.accountpermissions.AccountPermissionsVM ViewModel) {
        // Registering first moves slot 1's listener from the old view model to the new one, or
        // drops it on null.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAdapter((oneapp.utils.bases.binding.ObservableFieldKt<DataAdapter<AccountPermissionsItemWrapper>>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.melneren.oneapp.ui.dataprivacyportal.accountpermissions.AccountPermissionsVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAdapter(oneapp.utils.bases.binding.ObservableFieldKt<DataAdapter<AccountPermissionsItemWrapper>> Adapter, int fieldId) {
        // Only a whole-object notification on the adapter field counts. Any other id returns false
        // and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.melneren.oneapp.ui.dataprivacyportal.accountpermissions.AccountPermissionsVM ViewModel, int fieldId) {
        if (fieldId == BR.adapter) {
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
        com.melneren.oneapp.ui.dataprivacyportal.accountpermissions.AccountPermissionsVM viewModel = mViewModel;
        DataAdapter<AccountPermissionsItemWrapper> androidXDatabindingViewDataBindingSafeUnboxAdapterGet = null;
        oneapp.utils.bases.binding.ObservableFieldKt<DataAdapter<AccountPermissionsItemWrapper>> adapter = null;

        // Mask 0x7 covers all three bits, so any change rereads the adapter. Example: after
        // setViewModel only 0x2 is set, 0x2 & 0x7 is non-zero, and the adapter is fetched again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getAdapter()
                    adapter = viewModel.getAdapter();
                }
                // Runs even for a null field, so slot 0 stops listening to a previous view model's
                // field.
                updateRegistration(0, adapter);


                if (adapter != null) {
                    // read viewModel.getAdapter().get()
                    androidXDatabindingViewDataBindingSafeUnboxAdapterGet = adapter.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null view model, a null field and an empty field all arrive here as a null
            // adapter.
            RecyclerViewBindings.bindTestableAdapter(this.recycler, androidXDatabindingViewDataBindingSafeUnboxAdapterGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
