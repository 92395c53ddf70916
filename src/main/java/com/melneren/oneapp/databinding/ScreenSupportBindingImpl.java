/*
 * Binds a support screen, a coordinator layout holding a recycler and an included toolbar, to a
 * SupportAdapterProvider. The model's adapter observable is the only value read. A change to it, a
 * new model or a full invalidate marks bits in mDirtyFlags, and executeBindings then re-reads the
 * adapter and hands it to the recycler. The toolbar binding is a child that is invalidated,
 * checked for pending work, given the lifecycle owner and executed together with this one.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources.BR2;

import res.DesignLayoutIds;

import app.binding2.RecyclerViewBindings;

import app.result.DataAdapter;

import oneapp.utils.bases.binding.ObservableFieldKt;

import items.SupportItem;

import com.melneren.oneapp.ui.olddashboard.support.SupportAdapterProvider;

public class ScreenSupportBindingImpl extends ScreenSupportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The root at slot 0 includes oa_toolbar, whose binding is stored at index 2 of the
        // bindings array.
        sIncludes.setIncludes(0, 
            new String[] {"oa_toolbar"},
            new int[] {2},
            new int[] {DesignLayoutIds.oa_toolbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    private final oneapp.design.widgets.universalrecycler.UniversalRecycler recyclerView;

    public ScreenSupportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ScreenSupportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 the adapter field, 1 the toolbar binding.
        super(bindingComponent, root, 2
            , (oneapp.design.databinding.OaToolbarBinding) bindings[2]
            );
        setContainedBinding(this.toolbarBinding);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.recyclerView = (oneapp.design.widgets.universalrecycler.UniversalRecycler) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 adapter field changed, 0x2 toolbar changed, 0x4 model set, 0x8 full
                // invalidate.
                mDirtyFlags = 0x8L;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is also pending when the toolbar child has its own.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR2.viewModel == variableId) {
            setViewModel((SupportAdapterProvider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SupportAdapterProvider ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    private boolean onChangeItems(ObservableFieldKt<DataAdapter<SupportItem>> Items, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x2 is not in the 0xd mask, so a toolbar change only causes the toolbar's own bindings to
     * run through executeBindingsOn.
     */
    private boolean onChangeToolbar(oneapp.design.databinding.OaToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItems((ObservableFieldKt<DataAdapter<SupportItem>>) object, fieldId);
            case 1 :
                return onChangeToolbar((oneapp.design.databinding.OaToolbarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar child gets the same lifecycle owner as this binding.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.items.get()
        DataAdapter<SupportItem> viewModelItemsGet = null;
        // viewModel
        SupportAdapterProvider viewModel = mViewModel;
        // viewModel.items
        ObservableFieldKt<DataAdapter<SupportItem>> viewModelItems = null;

        // 0xd is 0x8 | 0x4 | 0x1. Example: after setViewModel the flags are 0x4, so getAdapter is
        // read again and the listener moves to the new field.
        if ((dirtyFlags & 0xdL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        viewModelItems = viewModel.getAdapter();
                    }

                    updateRegistration(0, viewModelItems);

                if (viewModelItems != null) {
                    viewModelItemsGet = viewModelItems.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null model or an empty field passes null as the adapter.
            RecyclerViewBindings.bindTestableAdapter(this.recyclerView, viewModelItemsGet);
        }
        // The toolbar child runs its pending bindings after the recycler is updated.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
