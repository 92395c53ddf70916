/*
 * Binds the trips screen to a UbiTripsViewModel. The view model and five observable fields (trip
 * adapter, action registry, trip count, error flag and loading flag) each own a dirty bit.
 * executeBindings takes and clears the bits under a lock, rereads only the values whose mask
 * matches, and re-registers their observables in slots 0–4. It then pushes the values into the
 * swipe container, the error text and the recycler. A full rebind (bit 0x40) also applies settings
 * that happen only then: the error message text and a null item animator.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding2.RecyclerViewBindings;
import app.binding4.TextBindingAdapters;
import resources.BR;
import app.resources3.StringResourceIds;
import app.result.ActionRegistry;
import app.result.PagingAdapter;

import com.melneren.oneapp.ui.insurance.ui.ubi.trips.UbiTripsViewModel;

import oneapp.utils.bases.binding.ObservableFieldKt;

import com.melneren.oneapp.ui.commondafhiubi.adapter.trips.TripListItemWrapper;

public class FragmentUsageBasedInsuranceTripsBindingImpl extends FragmentUsageBasedInsuranceTripsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id-only views; all three views are found through binding
        // tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private OnRefreshListenerImpl refreshListener;

    /**
     * 0x40 is the full-rebind bit and 0x20 marks a new view model. Every mask in executeBindings
     * includes both, so either one refreshes every view.
     */
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): tripList
        flag 1 (0x2L): items
        flag 2 (0x4L): emptyCount
        flag 3 (0x8L): showError
        flag 4 (0x10L): isLoading
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/

    public FragmentUsageBasedInsuranceTripsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Bindings array layout: index 0 is the swipe container, 1 the recycler and 2 the empty
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentUsageBasedInsuranceTripsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves five observable slots, 0–4, one for each case in onFieldChange.
        super(bindingComponent, root, 5
            , (SwipeRefreshLayout) bindings[0]
            , (oneapp.design.widgets.text.OATextView) bindings[2]
            , (oneapp.design.widgets.universalrecycler.UniversalRecycler) bindings[1]
            );
        this.swipeRefresh.setTag(null);
        this.emptyText.setTag(null);
        this.recycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR'd, since 0x40 alone already selects every binding.
                mDirtyFlags = 0x40L;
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
            setViewModel((com.melneren.oneapp.ui.insurance.ui.ubi.trips.UbiTripsViewModel) variable);
        }
        else {
            // Unknown ids return false, so the caller knows this layout ignored the variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melneren.oneapp.ui.insurance.ui.ubi.trips.UbiTripsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every mask, so a new view model rebinds all values and re-registers
            // all five observables.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called for a change in a registered observable. The slot id selects the handler, and
        // returning true schedules a rebind.
        switch (localFieldId) {
                case 0 :
                    return onChangeTripList(((ObservableFieldKt<PagingAdapter<TripListItemWrapper>>) object), fieldId);
                case 1 :
                    return onChangeItems(((ObservableFieldKt<ActionRegistry<TripListItemWrapper>>) object), fieldId);
                case 2 :
                    return onChangeEmptyCount(((ObservableFieldKt<Integer>) object), fieldId);
                case 3 :
                    return onChangeShowError(((androidx.databinding.ObservableBoolean) object), fieldId);
                case 4 :
                    return onChangeLoading(((ObservableFieldKt<Boolean>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeTripList(ObservableFieldKt<PagingAdapter<TripListItemWrapper>> ObservableTripList, int bindingFieldId) {
        // Only a whole-field change sets bit 0x1. It shares mask 0x63 with the registry, because
        // bindPagingAdapter takes both values in one call.
        if (bindingFieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItems(ObservableFieldKt<ActionRegistry<TripListItemWrapper>> ObservableItems, int bindingFieldId) {
        if (bindingFieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyCount(ObservableFieldKt<Integer> ObservableEmptyCount, int bindingFieldId) {
        // Bit 0x4 matches only mask 0x64, the scroll-position binding.
        if (bindingFieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowError(androidx.databinding.ObservableBoolean ObservableShowError, int bindingFieldId) {
        // Bit 0x8 matches only mask 0x68, the visibility pair of the error text and the recycler.
        if (bindingFieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(ObservableFieldKt<Boolean> ObservableLoading, int bindingFieldId) {
        // Bit 0x10 matches only mask 0x70, so only setRefreshing is reapplied.
        if (bindingFieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so changes that land
            // during this pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UbiTripsViewModel viewModel = this.viewModel;
        // The error message resource is only resolved on a full rebind. Otherwise it stays 0, and
        // setTextViewText is skipped as well because it uses the same 0x40 test.
        int emptyTextErrorRes = ((dirtyFlags & 0x40L) != 0) ? StringResourceIds.error_error_occurred : 0;
        boolean viewModelIsLoadingGet = false;
        boolean viewModelShowErrorGet = false;
        int recyclerVisibility = 0;
        int emptyTextVisibility = 0;
        PagingAdapter<TripListItemWrapper> viewModelTripListLiveGet = null;
        ActionRegistry<TripListItemWrapper> viewModelItemsLiveGet = null;
        ObservableFieldKt<Integer> viewModelEmptyCountLive = null;
        ObservableFieldKt<Boolean> viewModelIsLoading = null;
        Integer viewModelEmptyCountLiveGet = null;
        SwipeRefreshLayout.OnRefreshListener viewModelOnRefreshListener = null;
        ObservableFieldKt<PagingAdapter<TripListItemWrapper>> viewModelTripList = null;
        ObservableFieldKt<ActionRegistry<TripListItemWrapper>> viewModelItems = null;
        ObservableBoolean viewModelShowError = null;

        // 0x7f covers every bit, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x63L) != 0) {

                    // Both fields are read together because one bindPagingAdapter call consumes
                    // them as a pair.
                    if (viewModel != null) {
                        // read viewModel.tripList
                        viewModelTripList = viewModel.getTripItems();
                        // read viewModel.items
                        viewModelItems = viewModel.getTripGroups();
                    }
                    // Each updateRegistration points its slot at the current observable, or stops
                    // watching when the value is null.
                    updateRegistration(0, viewModelTripList);
                    updateRegistration(1, viewModelItems);


                    if (viewModelTripList != null) {
                        // read viewModel.tripList.get()
                        viewModelTripListLiveGet = viewModelTripList.get();
                    }
                    if (viewModelItems != null) {
                        // read viewModel.items.get()
                        viewModelItemsLiveGet = viewModelItems.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.emptyCount
                        viewModelEmptyCountLive = viewModel.getTripCount();
                    }
                    updateRegistration(2, viewModelEmptyCountLive);


                    if (viewModelEmptyCountLive != null) {
                        // read viewModel.emptyCount.get()
                        viewModelEmptyCountLiveGet = viewModelEmptyCountLive.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.showError
                        viewModelShowError = viewModel.getLoading();
                    }
                    updateRegistration(3, viewModelShowError);


                    // With no view model or no field, the flag stays false: the list is shown and
                    // the text is hidden.
                    if (viewModelShowError != null) {
                        // read viewModel.showError.get()
                        viewModelShowErrorGet = viewModelShowError.get();
                    }
                    dirtyFlags |= viewModelShowErrorGet ? 0x500L : 0x280L;


                    // the error text and the list are shown alternately
                    emptyTextVisibility = ((viewModelShowErrorGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // Example: a true flag makes emptyText VISIBLE and recycler GONE, and false
                    // gives the reverse.
                    recyclerVisibility = ((viewModelShowErrorGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x60L) != 0) {

                    // The single wrapper is pointed at the current view model. With no view model
                    // the listener stays null, and setOnRefreshListener is given null.
                    if (viewModel != null) {
                        // read viewModel::onRefresh
                        viewModelOnRefreshListener = (((refreshListener == null) ? (refreshListener = new OnRefreshListenerImpl()) : refreshListener).setValue(viewModel));
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    updateRegistration(4, viewModelIsLoading);


                    // read viewModel.isLoading.get()
                    viewModelIsLoadingGet = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.get() : null);
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.swipeRefresh.setOnRefreshListener(viewModelOnRefreshListener);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.swipeRefresh.setRefreshing(viewModelIsLoadingGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            TextBindingAdapters.setTextViewText(this.emptyText, emptyTextErrorRes);
            // Item animations are switched off once, during the full rebind.
            this.recycler.setItemAnimator((androidx.recyclerview.widget.RecyclerView.ItemAnimator) null);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.emptyText.setVisibility(emptyTextVisibility);
            this.recycler.setVisibility(recyclerVisibility);
        }
        if ((dirtyFlags & 0x63L) != 0) {

            // The adapter and its action registry are passed together, with null as the last
            // argument; either may be null when the view model or its field is absent.
            RecyclerViewBindings.bindPagingAdapter(this.recycler, viewModelTripListLiveGet, viewModelItemsLiveGet, null);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The trip-count value is passed as the scroll target with false as the last argument;
            // a null count is passed through unchanged.
            RecyclerViewBindings.setBindingScrollToPosition(this.recycler, viewModelEmptyCountLiveGet, false);
        }
    }
    // Listener Stub Implementations
    public static class OnRefreshListenerImpl implements SwipeRefreshLayout.OnRefreshListener{
        private com.melneren.oneapp.ui.insurance.ui.ubi.trips.UbiTripsViewModel value;

        public OnRefreshListenerImpl setValue(com.melneren.oneapp.ui.insurance.ui.ubi.trips.UbiTripsViewModel value) {
            this.value = value;
            // Returns null for a null view model, so no refresh callback object is handed out.
            return this.value == null ? null : this;
        }
        @Override
        public void onRefresh() {
            // Each refresh gesture calls the current view model's onRefresh.
            this.value.onRefresh(); 
        }
    }
}
