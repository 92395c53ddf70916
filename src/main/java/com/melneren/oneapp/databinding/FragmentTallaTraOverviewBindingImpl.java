/*
 * Binds a TripPeriodViewModel's item list and loading flag to a SwipeRefreshLayout and a
 * UniversalRecycler, and hands the swipe gesture and the list's visibility callback to the view
 * model. Setters and field-change callbacks only set bits in mDirtyFlags under the binding's lock
 * and request a rebind. executeBindings later takes and clears those bits and updates just the
 * views whose bits are set. Local field slots 0 and 1 watch the items and loading observables;
 * each pass re-registers them, so a newly set view model's fields are the ones watched.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.result.DataAdapter;

import app.binding2.RecyclerViewBindings;

import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.CommonItemWrapper;
import com.melneren.oneapp.ui.tallatra.viewModel.TripPeriodViewModel;

import oneapp.design.widgets.universalrecycler.UniversalRecycler;
import oneapp.utils.bases.binding.ObservableFieldKt;

import resources.BR;

import app.rowlist.ScrollListener;

/**
 * Binds a TripPeriodViewModel (the driving analytics overview tab) to a refresh layout and a
 * list. Dirty bits: 0x1 items, 0x2 loading, 0x4 view model, 0x8 full rebind.
 */
public class FragmentTallaTraOverviewBindingImpl extends FragmentTallaTraOverviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // variables
    private FragmentTallaTraOverviewBindingImpl.OnRefreshListenerImpl mViewModelOnRefreshJavaLangObjectNullAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the
     * full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public FragmentTallaTraOverviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two bound views, no includes and no id-only views, so the mapped array holds the refresh
        // layout at index 0 and the recycler at index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false so the caller knows this
        // layout has no such variable. A value of the wrong type throws ClassCastException at the
        // cast.
        if (BR.viewModel == variableId) {
            setViewModel((TripPeriodViewModel) variable);
        } else {
            variableSet = false;
            return variableSet;
        }
        return variableSet;
    }

    private FragmentTallaTraOverviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 2 is the number of observable slots used by updateRegistration below.
        super(bindingComponent, root, 2
                , (SwipeRefreshLayout) bindings[0]
                , (UniversalRecycler) bindings[1]
        );
        // Clears the tags mapBindings used to find these views.
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit alone is enough, because each of the masks 0xd, 0xc and 0xe used
            // in executeBindings includes 0x8.
            mDirtyFlags = 0x8L;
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
    public void setViewModel(@Nullable TripPeriodViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Every group mask in executeBindings includes 0x4, so a new view model re-reads
            // items, loading, listener and scroll callback.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids must match the updateRegistration calls in executeBindings (0 items, 1
        // loading), which the casts rely on.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelItems((ObservableFieldKt<DataAdapter<CommonItemWrapper>>) object, fieldId);
            case 1:
                return onChangeViewModelLoading((ObservableFieldKt<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelItems(ObservableFieldKt<DataAdapter<CommonItemWrapper>> ViewModelItems, int fieldId) {
        // Only a whole-field change marks the items bit; other property ids return false and
        // trigger no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoading(ObservableFieldKt<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits
            // and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TripPeriodViewModel viewModel = mViewModel;
        DataAdapter<CommonItemWrapper> viewModelItemsGet;
        ScrollListener viewModelScrollListener;
        OnRefreshListenerImpl viewModelOnRefreshJavaLangObjectNullAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener;
        boolean viewModelLoadingGet;

        if ((dirtyFlags & 0xfL) != 0) {
            // Example: only loading changed, so flags are 0x2; 0x2 & 0xd is 0, so the items are
            // neither re-read nor rebound, while 0x2 & 0xe is nonzero, so only setRefreshing runs.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableFieldKt<DataAdapter<CommonItemWrapper>> viewModelItems = viewModel != null ? viewModel.getItems() : null;
                // With a null view model this registers null, which stops watching the old items
                // field.
                updateRegistration(0, viewModelItems);
                viewModelItemsGet = viewModelItems != null ? viewModelItems.get() : null;
            } else {
                viewModelItemsGet = null;
            }
            // One listener object is kept and reused across passes, retargeted to the current view
            // model.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                viewModelScrollListener = viewModel.getPeriodModel();
                OnRefreshListenerImpl listener = mViewModelOnRefreshJavaLangObjectNullAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener;
                if (listener == null) {
                    listener = new OnRefreshListenerImpl();
                    mViewModelOnRefreshJavaLangObjectNullAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener = listener;
                }
                viewModelOnRefreshJavaLangObjectNullAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener = listener.withViewModel(viewModel);
            } else {
                viewModelOnRefreshJavaLangObjectNullAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener = null;
                viewModelScrollListener = null;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableFieldKt<Boolean> viewModelLoading = viewModel != null ? viewModel.isLoading() : null;
                updateRegistration(1, viewModelLoading);
                // safeUnbox turns a missing or null value into false, so the spinner stops.
                viewModelLoadingGet = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.get() : null);
            } else {
                viewModelLoadingGet = false;
            }
        } else {
            viewModelItemsGet = null;
            viewModelLoadingGet = false;
            viewModelOnRefreshJavaLangObjectNullAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener = null;
            viewModelScrollListener = null;
        }
        // When the view model is null both values are null, which removes the refresh listener and
        // the visibility callback.
        if ((dirtyFlags & 0xcL) != 0) {
            this.refreshLayout.setOnRefreshListener(viewModelOnRefreshJavaLangObjectNullAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener);
            RecyclerViewBindings.setVisibilityCallback(this.recyclerView, viewModelScrollListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.refreshLayout.setRefreshing(viewModelLoadingGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            RecyclerViewBindings.bindTestableAdapter(this.recyclerView, viewModelItemsGet);
        }
    }

    // Listener Stub Implementations
    public static class OnRefreshListenerImpl implements SwipeRefreshLayout.OnRefreshListener {
        private TripPeriodViewModel value;

        /**
         * Returns null for a null view model, so the layout gets no listener rather than one with
         * nothing to call.
         */
        public OnRefreshListenerImpl withViewModel(TripPeriodViewModel viewModel) {
            this.value = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onRefresh() {
            // Forwards the swipe gesture to the view model most recently passed to withViewModel.
            this.value.onRefresh();
        }
    }
}
