/*
 * Binds the vehicle switcher fragment: the tab strip and the ViewPager2 are mapped from the
 * layout. A MyGarageSwitcherVM supplies two observable fields, one with the pager's tab data and
 * one with the tab strip's items. setViewModel and field changes only set dirty bits and schedule
 * a pass. executeBindings then uses bit masks to choose which of its three steps to redo, and it
 * re-registers on both fields so later changes come back through onFieldChange.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.resources.ViewIds;
import app.resources.BR2;

/**
 * Views are looked up by id in the layout; the view model's tabs adapter drives the pager and its tab items the tab strip.
 */
public class FragmentMyGarageSwitcherBindingImpl extends FragmentMyGarageSwitcherBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tabLayout, 1);
        sViewsWithIds.put(ViewIds.viewpager, 2);
    }

    @NonNull
    private final FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentMyGarageSwitcherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 the tab strip and 2 the pager, as placed by sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentMyGarageSwitcherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves observer slots 0 and 1, which the two updateRegistration
        // calls in executeBindings use.
        super(bindingComponent, root, 2
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit map: 0x1 means the tabs field changed, 0x2 the tab items changed, 0x4 a new
                // view model and 0x8 a full invalidation. Only 0x8 also reruns the pager's input
                // setting.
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
            setViewModel((com.melneren.oneapp.ui.garage.vehicleswitcher.MyGarageSwitcherVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melneren.oneapp.ui.garage.vehicleswitcher.MyGarageSwitcherVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change (BR2._all) counts; a change to a single property of the field
        // is ignored.
        if (fieldId != BR2._all) {
            return false;
        }
        synchronized(this) {
            // Slot 0 is the tabs field and slot 1 the tab items, so a tabs change, for example,
            // sets 0x1. Returning true makes the library schedule a rebind.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melneren.oneapp.ui.garage.vehicleswitcher.MyGarageSwitcherVM viewModel = mViewModel;
        if ((dirtyFlags & 0x8L) != 0L) {
            // The tabs change through the tab strip, as the app's other tab pagers (FAQ, contact us) do: a horizontal
            // swipe belongs to the pagers inside the pages (the garage's cars, the wall-boxes), which this pager
            // would otherwise take from them.
            app.binding2.ViewPagerBindings.bindUserInputEnabled(this.viewPager, false);
        }
        // 0xd is 0x1 | 0x4 | 0x8, meaning a tabs change, a new model or a full invalidation; a tab
        // items change alone (0x2) skips this block.
        if ((dirtyFlags & 0xdL) != 0L) {
            oneapp.utils.bases.binding.ObservableFieldKt<app.tabs3.DataListener<app.garage.tabs.MyGarageTabItem>> viewModelTabs = viewModel != null ? viewModel.getTabs() : null;
            // Re-registering moves the observer onto the current field and drops the old model's
            // field. With a null model, null is passed on to the adapter binding.
            updateRegistration(0, viewModelTabs);
            app.binding2.ViewPagerBindings.bindTestableFragmentAdapter(this.viewPager, viewModelTabs != null ? viewModelTabs.get() : null);
        }
        // 0xe is 0x2 | 0x4 | 0x8, the tab items counterpart of the mask above.
        if ((dirtyFlags & 0xeL) != 0L) {
            oneapp.utils.bases.binding.ObservableFieldKt<java.util.List<ui.tabs.TabItem>> viewModelTabItems = viewModel != null ? viewModel.getTabItems() : null;
            updateRegistration(1, viewModelTabItems);
            // Unlike the pager, the tab strip keeps its current tabs when the field or its list is
            // null.
            if (viewModelTabItems != null && viewModelTabItems.get() != null) {
                app.binding2.TabLayoutBindings.bindTabItems(this.tabLayout, viewModelTabItems.get());
            }
        }
    }
}
