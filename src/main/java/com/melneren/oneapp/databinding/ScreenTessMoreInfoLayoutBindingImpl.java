/*
 * Keeps a recycler's adapter in step with a view model's observable item list. setViewModel,
 * invalidateAll and change notifications from the list each OR a bit into mDirtyFlags and ask for
 * a rebind. executeBindings then takes and clears the bits under the lock, re-reads the list and
 * moves the slot-0 observer to it. Last, it hands the current adapter to the recycler.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.garage.tess.TessItemWrapper;

import app.binding2.RecyclerViewBindings;

import resources.BR;

import app.result.DataAdapter;

import com.melneren.oneapp.ui.garage.vehicleswitcher.tess.info.TessMoreInfoStateHolder;

import oneapp.design.widgets.universalrecycler.UniversalRecycler;
import oneapp.utils.bases.binding.ObservableFieldKt;

public class ScreenTessMoreInfoLayoutBindingImpl extends ScreenTessMoreInfoLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    // views
    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final UniversalRecycler recycler;

    public ScreenTessMoreInfoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the layout's 2 views, the root frame at index 0 and the recycler at
        // index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ScreenTessMoreInfoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot is reserved; slot 0 holds the item-list registration made in
        // executeBindings.
        super(bindingComponent, root, 1
            );
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.recycler = (UniversalRecycler) bindings[1];
        this.recycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the initial all-ones value with only the full-rebind bit
                // 0x4, which the 0x7 masks in executeBindings still catch.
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
            setViewModel((TessMoreInfoStateHolder) variable);
        }
        else {
            // Any other id is not a variable of this layout, which is reported by returning false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TessMoreInfoStateHolder ViewModel) {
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
                return onListChanged((ObservableFieldKt<DataAdapter<TessItemWrapper>>) object, fieldId);
        }
        return false;
    }
    private boolean onListChanged(ObservableFieldKt<DataAdapter<TessItemWrapper>> ViewModelItems, int fieldId) {
        // Only a whole-object notification (BR._all) sets the list bit and returns true so a
        // rebind follows; other property ids are ignored.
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
            // Reading and zeroing the flags together under the lock means a change that lands
            // during the pass sets a bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DataAdapter<TessItemWrapper> viewModelItemsGet = null;
        TessMoreInfoStateHolder viewModel = mViewModel;
        ObservableFieldKt<DataAdapter<TessItemWrapper>> viewModelItems = null;

        // 0x7 covers all three bits, so each of them triggers the same full re-read; for example a
        // list notification sets 0x1, 0x1 & 0x7 is nonzero, and the adapter is fetched again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
            // With no view model this passes null, which drops the old registration, and the
            // recycler is then bound with a null adapter.
            updateRegistration(0, viewModelItems);


            if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModelItems != null) {
                        // read viewModel.items.get()
                        viewModelItemsGet = viewModelItems.get();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            RecyclerViewBindings.bindTestableAdapter(this.recycler, viewModelItemsGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
