/*
 * Binds the trip list screen to its view model. The recycler gets a paging adapter and an action
 * registry, the swipe-to-refresh view gets a refresh listener and its spinner state, and two
 * observable booleans choose which of the recycler, the no-trips container and the error text is
 * visible. Each source has its own dirty bit (0x1 trip items, 0x2 trip list, 0x4 trip count, 0x8
 * empty state, 0x10 isLoading field, 0x20 loading state, 0x40 view model, 0x80 full refresh), set
 * from setViewModel, onFieldChange or invalidateAll. executeBindings clears the bits under the
 * lock and runs only the blocks whose mask overlaps them, so one field change touches only the
 * views that depend on it.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding2.RecyclerViewBindings;
import app.binding4.TextBindingAdapters;
import app.resources.BR2;
import app.resources3.StringResourceIds;
import app.result.ActionRegistry;
import app.result.PagingAdapter;

import com.melneren.oneapp.ui.tallatra.viewModel.TripListViewModel;

import oneapp.design.widgets.text.OATextView;
import oneapp.design.widgets.universalrecycler.UniversalRecycler;
import oneapp.utils.bases.binding.ObservableFieldKt;

import com.melneren.oneapp.ui.commondafhiubi.adapter.trips.TripListItemWrapper;

public class FragmentTallaTraTripsBindingImpl extends FragmentTallaTraTripsBinding {
        @Nullable
        private static final IncludedLayouts includedLayouts = null;
        @Nullable
        private static final SparseIntArray viewIdMap = null;

        // views
        @NonNull
        private final LinearLayoutCompat tripsContainer;
        /**
         * One listener instance is kept for the life of the binding and re-pointed at each new
         * view model, rather than creating one per pass.
         */
        private OnRefreshListenerImpl refreshListener;

        /**
         * Shared between change callbacks and executeBindings, so reads and writes happen under
         * the lock on this. Starts as all ones until the constructor's invalidateAll sets 0x80.
         */
        private long dirtyFlags = -1L;

        public FragmentTallaTraTripsBindingImpl(@Nullable DataBindingComponent bindingComponent,
                        @NonNull View root) {
                // Six view slots, read by index in the private constructor; index 3 is the
                // container kept in this class.
                this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
        }

        private FragmentTallaTraTripsBindingImpl(DataBindingComponent bindingComponent, View root,
                        Object[] bindings) {
                // The 6 is the number of observable slots, 0 to 5, filled by the
                // updateRegistration calls in executeBindings and dispatched by onFieldChange.
                super(bindingComponent, root, 6, (SwipeRefreshLayout)bindings[0],
                        (UniversalRecycler)bindings[1],
                        (OATextView)bindings[2],
                        (OATextView)bindings[5],
                        (OATextView)bindings[4]
                        );
                this.swipeRefresh.setTag(null);
                this.tripsRecycler.setTag(null);
                this.errorText.setTag(null);
                this.noTripsDescriptionText.setTag(null);
                this.noTripsText.setTag(null);
                this.tripsContainer = (LinearLayoutCompat)bindings[3];
                this.tripsContainer.setTag(null);
                setRootTag(root);
                invalidateAll();
        }

        @Override
        public void invalidateAll() {
                synchronized(this) {
                        // Every mask in executeBindings contains 0x80, so this bit alone re-runs
                        // every block, including the one that sets the three fixed strings.
                        dirtyFlags = 0x80L;
                }
                requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
                synchronized(this) {
                        if (dirtyFlags != 0) {
                                return true;
                        }
                }
                return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
                boolean variableSet = true;
                    // Any id other than viewModel returns false, telling the caller the variable
                    // is not part of this layout.
                    if (BR2.viewModel == variableId) {
                            setViewModel((TripListViewModel) variable);
                        }
                    else {
                            variableSet = false;
                            }
                return variableSet;
        }

        @Override
        public void setViewModel(@Nullable TripListViewModel viewModel) {
                        this.viewModel = viewModel;
                        synchronized(this) {
                                // Bit 0x40 is in every source mask except the fixed-string one
                                // (0x80), so a new view model re-reads every field and re-attaches
                                // the refresh listener.
                                dirtyFlags |= 0x40L;
                        }
                        notifyPropertyChanged(BR2.viewModel);
                        super.requestRebind();
                }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                // Case numbers match the updateRegistration slots: 0 trip items, 1 trip list, 2
                // trip count, 3 empty state, 4 the isLoading field, 5 the loading state boolean.
                // Slot 5 is handled by onShowFilterChanged and sets 0x20.
                switch (localFieldId) {
                        case 0 :
                                return onTripListChanged(((ObservableFieldKt<PagingAdapter<TripListItemWrapper>>) object), fieldId);
                        case 1 :
                                return onResultChanged(((ObservableFieldKt<ActionRegistry<TripListItemWrapper>>) object), fieldId);
                        case 2 :
                                return onSelectedIndexChanged(((ObservableFieldKt<Integer>) object), fieldId);
                        case 3 :
                                return onHasTripsChanged(((ObservableBoolean) object), fieldId);
                        case 4 :
                                return onLoadingChanged(((ObservableFieldKt<Boolean>) object), fieldId);
                        case 5 :
                                return onShowFilterChanged(((ObservableBoolean) object), fieldId);
                        }
                return false;
        }
        private boolean onTripListChanged(ObservableFieldKt<PagingAdapter<TripListItemWrapper>> object, int fieldId) {
                // Each handler marks its own bit only for a BR2.all notification and returns true
                // so a rebind is requested; any other property id is ignored.
                if (fieldId == BR2.all) {
                        synchronized(this) {
                                dirtyFlags |= 0x1L;
                        }
                        return true;
                }
                return false;
        }
        private boolean onResultChanged(ObservableFieldKt<ActionRegistry<TripListItemWrapper>> object, int fieldId) {
                if (fieldId == BR2.all) {
                        synchronized(this) {
                                dirtyFlags |= 0x2L;
                        }
                        return true;
                }
                return false;
        }
        private boolean onSelectedIndexChanged(ObservableFieldKt<Integer> object, int fieldId) {
                if (fieldId == BR2.all) {
                        synchronized(this) {
                                dirtyFlags |= 0x4L;
                        }
                        return true;
                }
                return false;
        }
        private boolean onHasTripsChanged(ObservableBoolean object, int fieldId) {
                if (fieldId == BR2.all) {
                        synchronized(this) {
                                dirtyFlags |= 0x8L;
                        }
                        return true;
                }
                return false;
        }
        private boolean onLoadingChanged(ObservableFieldKt<Boolean> object, int fieldId) {
                if (fieldId == BR2.all) {
                        synchronized(this) {
                                dirtyFlags |= 0x10L;
                        }
                        return true;
                }
                return false;
        }
        private boolean onShowFilterChanged(ObservableBoolean object, int fieldId) {
                if (fieldId == BR2.all) {
                        synchronized(this) {
                                dirtyFlags |= 0x20L;
                        }
                        return true;
                }
                return false;
        }

        @Override
        protected void executeBindings() {
                // Flags are copied and cleared in one locked step; anything that changes during
                // this pass sets new bits and schedules another pass.
                long dirtyFlags = 0;
                synchronized(this) {
                        dirtyFlags = this.dirtyFlags;
                        this.dirtyFlags = 0;
                }
                // The view model is read once into a local, so every block in this pass sees the
                // same instance.
                TripListViewModel viewModel = this.viewModel;
                int error_errorVal = 0;
                int drivepulse_trips_filter_no_tripsVal = 0;
                int drivepulse_trips_filter_no_trips_descriptionVal = 0;
                PagingAdapter<TripListItemWrapper> tripListItemsPagingAdapter = null;
                ActionRegistry<TripListItemWrapper> viewModelTripCardResult = null;
                Integer viewModelTripCountGet0 = null;
                boolean emptyStateGet = false;
                boolean loadingStateGet = false;
                int emptyStateBooleanFalse = 0;
                OnRefreshListenerImpl viewModelOnRefreshAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener = null;
                boolean viewModelIsLoadingGetLoadingStateBooleanFalse = false;
                ObservableFieldKt<PagingAdapter<TripListItemWrapper>> viewModelTripItems = null;
                ObservableFieldKt<ActionRegistry<TripListItemWrapper>> viewModelTripList = null;
                ObservableFieldKt<Integer> viewModelTripCount = null;
                ObservableBoolean emptyState1 = null;
                ObservableBoolean loadingState1 = null;
                ObservableFieldKt<Boolean> loadingState2 = null;
                Boolean viewModelIsLoadingGet0 = null;
                int loadingStateTemp = 0;
                int emptyStateBooleanFalse1 = 0;

                // The string ids depend on nothing observable, so they are loaded only on a full
                // refresh.
                if ((dirtyFlags & 0x80L) != 0) {
                        error_errorVal = StringResourceIds.error_error_occurred;
                        drivepulse_trips_filter_no_tripsVal = StringResourceIds.drivepulse_trips_filter_no_trips;
                        drivepulse_trips_filter_no_trips_descriptionVal = StringResourceIds.drivepulse_trips_filter_no_trips_description;
                }

                // 0xff covers all eight source bits; the nested masks then pick what to re-read.
                // For example a change to the trip count alone gives 0x4, which passes only 0xc4,
                // so just the scroll position is re-bound.
                if ((dirtyFlags & 0xffL) != 0) {

                        // 0xc3 is full refresh, view model, trip items and trip list; both fields
                        // feed the one bindPagingAdapter call, so a change in either re-reads
                        // both.
                        if ((dirtyFlags & 0xc3L) != 0) {
                                        if (viewModel != null) {
                                                // read viewModel.getTripItems()
                                                viewModelTripItems = viewModel.getTripItems();
                                                // read viewModel.getTripList()
                                                viewModelTripList = viewModel.getTripList();
                                        }
                                        // Registering on every pass keeps slots 0 and 1 pointed at
                                        // the fields of the current view model.
                                        updateRegistration(0, viewModelTripItems);
                                        updateRegistration(1, viewModelTripList);

                                        if (viewModelTripItems != null) {
                                                // read viewModel.getTripItems().get()
                                                tripListItemsPagingAdapter = viewModelTripItems.get();
                                        }
                                        if (viewModelTripList != null) {
                                                // read viewModel.getTripList().get()
                                                viewModelTripCardResult = viewModelTripList.get();
                                        }
                        }
                        if ((dirtyFlags & 0xc4L) != 0) {
                                        if (viewModel != null) {
                                                // read viewModel.getTripCount()
                                                viewModelTripCount = viewModel.getTripCount();
                                        }
                                        updateRegistration(2, viewModelTripCount);

                                        if (viewModelTripCount != null) {
                                                // read viewModel.getTripCount().get()
                                                viewModelTripCountGet0 = viewModelTripCount.get();
                                        }
                        }
                        // 0xe8 is full refresh, view model, empty state and loading state; both
                        // booleans are read together because the recycler and container visibility
                        // depend on both.
                        if ((dirtyFlags & 0xe8L) != 0) {
                                        if (viewModel != null) {
                                                // read emptyState
                                                emptyState1 = viewModel.getEmptyState();
                                                // read loadingState
                                                loadingState1 = viewModel.getLoadingState();
                                        }
                                        updateRegistration(3, emptyState1);
                                        // The loading state boolean goes into slot 5, so its
                                        // changes come back as bit 0x20 through
                                        // onShowFilterChanged.
                                        updateRegistration(5, loadingState1);

                                        if (emptyState1 != null) {
                                                // read emptyState.get()
                                                emptyStateGet = emptyState1.get();
                                        }
                                // The bits from 0x100 upward are set only on the local copy to
                                // record which branch each boolean took; of these, only 0x20000
                                // (loading state true) is read later.
                                if((dirtyFlags & 0xe8L) != 0) {
                                        if(emptyStateGet) {
                                                        dirtyFlags |= 0x200L;
                                                }
                                        else {
                                                        dirtyFlags |= 0x100L;
                                                }
                                }
                                if((dirtyFlags & 0xc8L) != 0) {
                                        if(emptyStateGet) {
                                                        dirtyFlags |= 0x2000L;
                                                }
                                        else {
                                                        dirtyFlags |= 0x1000L;
                                                }
                                }

                                        if (loadingState1 != null) {
                                                // read loadingState.get()
                                                loadingStateGet = loadingState1.get();
                                        }
                                if((dirtyFlags & 0xe8L) != 0) {
                                        if(loadingStateGet) {
                                                        dirtyFlags |= 0x20000L;
                                                }
                                        else {
                                                        dirtyFlags |= 0x10000L;
                                                }
                                }

                                        // the error text is shown only while emptyState is set
                                        if ((dirtyFlags & 0xc8L) != 0 && !emptyStateGet) {
                                                // 8 and 0 are View.GONE and View.VISIBLE; the
                                                // variable starts at 0, so the error text gets GONE
                                                // only when the empty state is false.
                                                emptyStateBooleanFalse = 8;
                                        }
                        }
                        // Skipped for a null view model, so the local listener stays null and the
                        // swipe view's listener is set to null below.
                        if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                                    if (refreshListener == null) {
                                                        refreshListener = new OnRefreshListenerImpl();
                                                    }
                                                        // withViewModel returns the same shared instance
                                                        // after storing the view model in it.
                                                        viewModelOnRefreshAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener = refreshListener.withViewModel(viewModel);
                        }
                        // 0xd0 is full refresh, view model and the isLoading field; safeUnbox
                        // turns a null Boolean into false, so a missing view model or value stops
                        // the refresh spinner.
                        if ((dirtyFlags & 0xd0L) != 0) {
                                        if (viewModel != null) {
                                                // read viewModel.isLoading()
                                                loadingState2 = viewModel.isLoading();
                                        }
                                        updateRegistration(4, loadingState2);

                                        if (loadingState2 != null) {
                                                // read viewModel.isLoading().get()
                                                viewModelIsLoadingGet0 = loadingState2.get();
                                        }
                                        // read safeUnbox(viewModel.isLoading().get())
                                        viewModelIsLoadingGetLoadingStateBooleanFalse = ViewDataBinding.safeUnbox(viewModelIsLoadingGet0);
                        }
                }
                if ((dirtyFlags & 0xe8L) != 0) {
                        // the list is hidden while either state is set
                        boolean hideTrips = emptyStateGet ? true : loadingStateGet;
                        if((dirtyFlags & 0xe8L) != 0) {
                                if(hideTrips) {
                                                dirtyFlags |= 0x8000L;
                                        }
                                else {
                                                dirtyFlags |= 0x4000L;
                                        }
                        }
                        loadingStateTemp = hideTrips ? 8 : 0;
                }
                boolean showNoTrips = false;
                // 0x20000 was set above only when the loading state was true, so for that case
                // this starts showNoTrips as the negation of the empty state.
                if ((dirtyFlags & 0x20000L) != 0) {
                        showNoTrips = !emptyStateGet;
                }
                if ((dirtyFlags & 0xe8L) != 0) {
                        // the no-trips container is shown only when loadingState is set and emptyState is not
                        if (!loadingStateGet) {
                                showNoTrips = false;
                        }
                        if((dirtyFlags & 0xe8L) != 0) {
                                if(showNoTrips) {
                                                dirtyFlags |= 0x800L;
                                        }
                                else {
                                                dirtyFlags |= 0x400L;
                                        }
                        }
                        // Example: loading state true and empty state false gives 0 (VISIBLE) for
                        // the container; with the empty state also true it gives 8.
                        emptyStateBooleanFalse1 = showNoTrips ? 0 : 8;
                }
                if ((dirtyFlags & 0xc0L) != 0) {
                        // Receives null when there is no view model.
                        this.swipeRefresh.setOnRefreshListener(viewModelOnRefreshAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener);
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                        this.swipeRefresh.setRefreshing(viewModelIsLoadingGetLoadingStateBooleanFalse);
                }
                if ((dirtyFlags & 0xe8L) != 0) {
                        this.tripsRecycler.setVisibility(loadingStateTemp);
                        this.tripsContainer.setVisibility(emptyStateBooleanFalse1);
                }
                if ((dirtyFlags & 0xc3L) != 0) {
                        RecyclerViewBindings.bindPagingAdapter(this.tripsRecycler, tripListItemsPagingAdapter, viewModelTripCardResult, null);
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                        // The Integer goes through without unboxing, so it is null when the view
                        // model or its field is missing.
                        RecyclerViewBindings.setBindingScrollToPosition(this.tripsRecycler, viewModelTripCountGet0, false);
                }
                if ((dirtyFlags & 0x80L) != 0) {
                        // These three run only on a full refresh; the string ids are fixed for the
                        // life of the binding.
                        TextBindingAdapters.setTextViewText(this.errorText, error_errorVal);
                        TextBindingAdapters.setTextViewText(this.noTripsDescriptionText, drivepulse_trips_filter_no_trips_descriptionVal);
                        TextBindingAdapters.setTextViewText(this.noTripsText, drivepulse_trips_filter_no_tripsVal);
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                        this.errorText.setVisibility(emptyStateBooleanFalse);
                }
        }

        /**
         * Adapts the swipe view's refresh callback to the view model's onRefresh. The binding
         * keeps one instance and re-points it with withViewModel on each pass that sees a view
         * model. Returning null for a null view model lets the caller clear the listener instead
         * of installing one with nothing behind it.
         */
        public static class OnRefreshListenerImpl implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
                private com.melneren.oneapp.ui.tallatra.viewModel.TripListViewModel value;
                public OnRefreshListenerImpl withViewModel(com.melneren.oneapp.ui.tallatra.viewModel.TripListViewModel value) {
                        this.value = value;
                        return value == null? null: this;
                }

                @Override
                public void onRefresh() {
                        // value is non-null whenever this instance is installed through the
                        // binding, because withViewModel returns null rather than this when given
                        // null.
                        this.value.onRefresh();
                }
        }

    }
