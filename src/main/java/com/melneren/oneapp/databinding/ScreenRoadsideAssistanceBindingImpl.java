/*
 * Keeps a UniversalRecycler's adapter in step with the DataAdapter held in an observable on a
 * RoadsideAdapterProvider. setViewModel, invalidateAll and changes of that observable each set a
 * bit in mDirtyFlags and lead to a rebind. executeBindings then rereads the observable and passes
 * its value to RecyclerViewBindings.bindTestableAdapter. Every trigger falls inside the single
 * mask 0x7, so any of them rebinds the adapter.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.BR2;

import app.binding2.RecyclerViewBindings;

import app.result.DataAdapter;

import com.melneren.oneapp.ui.rsa.RoadsideAdapterProvider;

import listitems.RoadsideAssistanceItemWrapper;

import oneapp.utils.bases.binding.ObservableFieldKt;

public class ScreenRoadsideAssistanceBindingImpl extends ScreenRoadsideAssistanceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        includedLayouts = null;
        // With no id map, mapBindings yields only the single slot the constructor casts to the
        // recycler.
        viewIds = null;
    }
    private long mDirtyFlags = -1L;

    public ScreenRoadsideAssistanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewIds));
    }
    private ScreenRoadsideAssistanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, id 0, for the adapter observable registered in executeBindings.
        super(bindingComponent, root, 1
            , (oneapp.design.widgets.universalrecycler.UniversalRecycler) bindings[0]
            );
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; it falls inside the 0x7 mask, so the first pass
                // binds the adapter.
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
        if (BR2.viewModel == variableId) {
            setViewModel((com.melneren.oneapp.ui.rsa.RoadsideAdapterProvider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melneren.oneapp.ui.rsa.RoadsideAdapterProvider viewModel) {
        this.viewModel = viewModel;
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
                return onItemsChanged((ObservableFieldKt<DataAdapter<RoadsideAssistanceItemWrapper>>) object, fieldId);
        }
        return false;
    }
    private boolean onItemsChanged(ObservableFieldKt<DataAdapter<RoadsideAssistanceItemWrapper>> ObservableFieldKt, int fieldId) {
        // Only BR2._all sets bit 0x1 and returns true so the base class schedules a rebind; other
        // field ids are ignored.
        if (fieldId == BR2._all) {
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
        RoadsideAdapterProvider viewModel = this.viewModel;
        DataAdapter<RoadsideAssistanceItemWrapper> viewModelItemsGet = null;
        ObservableFieldKt<DataAdapter<RoadsideAssistanceItemWrapper>> viewModelItems = null;

        // 0x7 covers all three bits, so an adapter change (0x1), a new view model (0x2) and a full
        // refresh (0x4) all take the same path.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getAdapter();
                }
                // With a null view model this passes null, which drops the listener from the
                // previous provider's observable.
                updateRegistration(0, viewModelItems);


                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelItems != null) {
                        // read viewModel.items.get()
                        viewModelItemsGet = viewModelItems.get();
                    }
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when there is no view model or the observable holds nothing.
            RecyclerViewBindings.bindTestableAdapter(this.recyclerView, viewModelItemsGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
