/*
 * Binds the contact-us screen to a ContactUsBindings view model. Three observables
 * (getSelectedTab, getAdapter, getTabsVisible) are registered in slots 0 to 2, and each change
 * sets a bit in mDirtyFlags and schedules a rebind. executeBindings takes and clears the bits,
 * then updates the content frame's visibility, rebuilds the tabs from the adapter and the selected
 * index, sets the ViewPager2 adapter and attaches the page-change function. Swipe input and the
 * offscreen page limit are set only on full invalidation.
 */
package oneapp.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.util.databinding.DataBindingAdapters;

import app.binding2.TabLayoutBindings;
import app.binding2.ViewPagerBindings;

public class FragmentContactUsBindingImpl extends FragmentContactUsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 getSelectedTab, 0x2 getAdapter, 0x4 getTabsVisible, 0x8 view model replaced, 0x10
     * full invalidation. All bits stay set until the constructor's invalidateAll replaces them
     * with 0x10.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public FragmentContactUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds four views at indices 0 to 3. No view is looked up by id, so
        // sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentContactUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the three registration slots used in executeBindings.
        super(bindingComponent, root, 3
                , (com.google.android.material.tabs.TabLayout) bindings[2]
                , (androidx.viewpager2.widget.ViewPager2) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tabLayout.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
        // Only variable id 66 is routed to setViewModel; any other id returns false.
        if (66 == variableId) {
            setViewModel((oneapp.app.ui.contactus.ContactUsBindings) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable oneapp.app.ui.contactus.ContactUsBindings ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x8 is in every mask in executeBindings except the fixed 0x10 block. A new view
            // model, or null, therefore re-reads everything it provides.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match updateRegistration: 0 getSelectedTab, 1 getAdapter, 2 getTabsVisible.
        // Each handler marks its bit only for fieldId 0, the whole-object change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSelectedTab((androidx.databinding.ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelAdapter((oneapp.utils.bases.binding.ObservableFieldKt<oneapp.app.ui.contactus.adapter.ContactUsViewPagerAdapter>) object, fieldId);
            case 2:
                return onChangeViewModelContentVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSelectedTab(androidx.databinding.ObservableInt ViewModelSelectedTab, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelAdapter(oneapp.utils.bases.binding.ObservableFieldKt<oneapp.app.ui.contactus.adapter.ContactUsViewPagerAdapter> ViewModelAdapter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelContentVisible(androidx.databinding.ObservableBoolean ViewModelContentVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change arriving during the view
        // updates sets new bits for another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        oneapp.app.ui.contactus.ContactUsBindings viewModel = this.viewModel;
        int viewModelSelectedTabGet = 0;
        androidx.databinding.ObservableInt ViewModelSelectedTab = null;
        oneapp.utils.bases.binding.ObservableFieldKt<oneapp.app.ui.contactus.adapter.ContactUsViewPagerAdapter> ViewModelAdapter = null;
        androidx.databinding.ObservableBoolean ViewModelContentVisible = null;
        oneapp.app.ui.contactus.adapter.ContactUsViewPagerAdapter ViewModelAdapterGet = null;
        int ContentVisibilityViewVISIBLEViewGONE = 0;
        boolean ViewModelContentVisibleGet = false;
        kotlin.jvm.functions.Function2 viewModelOnPageChanged = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // The selected tab and the adapter are read together because setTabsBasedOnAdapter
            // below needs both, so a change to either one re-reads both.
            if ((dirtyFlags & 0x1bL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getSelectedTab()
                    ViewModelSelectedTab = viewModel.getSelectedTab();
                    // read viewModel.getAdapter()
                    ViewModelAdapter = viewModel.getAdapter();
                }
                // Each listener moves to the current observable, or is dropped when it is null.
                updateRegistration(0, ViewModelSelectedTab);
                updateRegistration(1, ViewModelAdapter);


                if (ViewModelSelectedTab != null) {
                    // read viewModel.getSelectedTab().get()
                    viewModelSelectedTabGet = ViewModelSelectedTab.get();
                }
                if (ViewModelAdapter != null) {
                    // read viewModel.getAdapter().get()
                    ViewModelAdapterGet = ViewModelAdapter.get();
                }
            }
            // With a null view model or observable, the value stays false and the frame becomes
            // GONE.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getTabsVisible()
                    ViewModelContentVisible = viewModel.getTabsVisible();
                }
                updateRegistration(2, ViewModelContentVisible);


                if (ViewModelContentVisible != null) {
                    // read viewModel.getTabsVisible().get()
                    ViewModelContentVisibleGet = ViewModelContentVisible.get();
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(ViewModelContentVisibleGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.getTabsVisible().get() ? View.VISIBLE : View.GONE
                    ContentVisibilityViewVISIBLEViewGONE = ((ViewModelContentVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The page-change function is not observable, so it is refreshed only when the view
            // model is replaced or on full invalidation.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getOnPageChanged()
                        viewModelOnPageChanged = viewModel.getPageChangeListener();
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView1.setVisibility(ContentVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            TabLayoutBindings.setTabsBasedOnAdapter(this.tabLayout, ViewModelAdapterGet, viewModelSelectedTabGet);
        }
        // Mask 0x1a leaves out the selected-tab bit. Example: a tab change alone gives dirtyFlags
        // 0x1. 0x1 & 0x1b is non-zero, so the tabs are rebuilt, but 0x1 & 0x1a is zero, so the
        // pager keeps its adapter.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.viewPager.setAdapter(ViewModelAdapterGet);
        }
        // On full invalidation only, the pager gets Boolean.FALSE through bindUserInputEnabled and
        // an offscreen page limit of 1. Neither depends on the view model.
        if ((dirtyFlags & 0x10L) != 0) {

            ViewPagerBindings.bindUserInputEnabled(this.viewPager, Boolean.FALSE);
            DataBindingAdapters.bindOffscreenPageLimit(this.viewPager, 1);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            DataBindingAdapters.bindOnPageChanged(this.viewPager, viewModelOnPageChanged);
        }
    }
}
