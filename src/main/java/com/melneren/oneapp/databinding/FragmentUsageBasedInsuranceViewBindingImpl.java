/*
 * Binds the pager screen. It watches one observable, the source's view-pager adapter, and sets
 * that adapter on the ViewPager2 whenever the source or the field changes. A full rebind also
 * binds user input off and sets an offscreen page limit of one. Setters and change callbacks set
 * dirty bits under a lock, and executeBindings takes and clears them before applying the matching
 * updates.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melneren.oneapp.ui.insurance.ui.ubi.viewpager.UsageBasedInsuranceViewPagerAdapter;

import app.binding2.ViewPagerBindings;
import resources.BR;
import app.resources.ViewIds;

import app.ubi.UbiViewPagerSource;

import oneapp.utils.bases.binding.ObservableFieldKt;

public class FragmentUsageBasedInsuranceViewBindingImpl extends FragmentUsageBasedInsuranceViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The app bar and the tab layout are found by their ids rather than by binding tags; this
        // table places them at indexes 2 and 3 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.appbar, 2);
        sViewsWithIds.put(ViewIds.tabLayout, 3);
    }

    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    public FragmentUsageBasedInsuranceViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Bindings array layout: index 0 is the coordinator, 1 the pager, 2 the app bar and 3 the
        // tab layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentUsageBasedInsuranceViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observable slot, used by the adapter field.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        // Only the tag-found views carry a binding tag to clear; the two views found by id are
        // left as they are.
        this.coordinator.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, matched by both mask 0x7 and mask 0x4.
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
            setViewModel((UbiViewPagerSource) variable);
        }
        else {
            // Unknown ids return false, so the caller knows the variable was not handled.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UbiViewPagerSource ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 matches only mask 0x7, so a new source rereads the adapter but does not
            // repeat the one-time pager settings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
                case 0 :
                    return onChangeAdapter(((ObservableFieldKt<UsageBasedInsuranceViewPagerAdapter>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeAdapter(ObservableFieldKt<UsageBasedInsuranceViewPagerAdapter> ObservableAdapter, int bindingFieldId) {
        // Only a whole-field change sets bit 0x1 and schedules a rebind; any other field id is
        // ignored.
        if (bindingFieldId == BR._all) {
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
            // The flags are copied and cleared together under the lock, so bits set during this
            // pass survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UsageBasedInsuranceViewPagerAdapter viewModelAdapterGet = null;
        UbiViewPagerSource viewModel = this.viewModel;
        ObservableFieldKt<UsageBasedInsuranceViewPagerAdapter> viewModelAdapter = null;

        // 0x7 covers every bit: the full rebind, a new source and a change of the adapter field.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.viewPagerAdapter();
                }
                // Points slot 0 at the current source's adapter field, or stops watching when
                // there is none.
                updateRegistration(0, viewModelAdapter);


                if (viewModelAdapter != null) {
                    // read viewModel.adapter.get()
                    viewModelAdapterGet = viewModelAdapter.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no source or an empty field, the pager is given a null adapter.
            this.viewPager.setAdapter(viewModelAdapterGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Applied only on a full rebind: user input is bound to false and the offscreen page
            // limit to 1, so later source changes leave these settings alone.
            ViewPagerBindings.bindUserInputEnabled(this.viewPager, (java.lang.Boolean) false);
            com.melneren.oneapp.util.databinding.DataBindingAdapters.bindOffscreenPageLimit(this.viewPager, 1);
        }
    }
}
