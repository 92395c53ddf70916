/*
 * Shows a paged list of usage-based insurance trips in a recycler adapter and reports loading,
 * errors, clicks and counts to the view through observable fields and one-shot trip states. bind
 * stores the loader registry, swaps in the paging adapter and then subscribes to the cached paging
 * use case; each PagedContracts it emits is mapped into list items and submitted to the current
 * adapter. Adapter load events pass through handlePagingState, which posts loading state and sends
 * errors to the shared error handler, while item clicks become navigation states. The atomics
 * firstInsert and lastItemCount are shared between adapter callbacks, refreshTrips and
 * lastPageIndex.
 */
package com.melneren.oneapp.ui.insurance.ui.ubi.trips

import androidx.annotation.VisibleForTesting
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.map
import androidx.recyclerview.widget.RecyclerView
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.ui.commondafhiubi.adapter.trips.TripListItemWrapper
import com.melneren.oneapp.ui.commondafhiubi.viewpager.CommonInsuranceDaTabType
import com.melneren.oneapp.ui.insurance.ui.ubi.trips.UbiTripsViewModel.TripsState
import com.melneren.oneapp.ui.commondafhiubi.adapter.trips.TripListItem
import app.result.PagingAdapter
import app.result.ActionRegistry
import app.tabs3.TabType
import app.resources3.StringResourceIds
import app.datetime.DateFormatter
import app.info.ResourceResolver
import app.geo.TimeZoneResolver
import app.strings.StringResolver
import app.context.CoroutineDispatchers
import app.ubi.trips.UbiTrip
import app.trip.format.formatDate
import app.rowlist.RowItem
import app.errorlog.logErrors
import insurance.CachedPagingUseCase
import insurance.PagedContracts
import textlink.TextLink
import oneapp.design.widgets.universalrecycler.helper.FlowRecyclerView
import oneapp.design.widgets.universalrecycler.helper.PagingListState
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.toasts.OAToast
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.orEmpty
import oneapp.utilsnative.extensions.orZero
import oneapp.utilsnative.extensions.throttleFirst
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.ceil

class UsageBasedInsuranceAllTripsVM(
    private val observeAllTripsUC: CachedPagingUseCase,
    private val contextProvider: CoroutineDispatchers,
    private val dateTimeManager: DateFormatter,
    private val timeZoneMapManager: TimeZoneResolver,
    private val resourceProvider: ResourceResolver,
    private val stringProvider: StringResolver,
) : UIViewModel(), UbiTripsViewModel {

    /**
     * Set only through setError, which the error handler calls when loadingScreenEvent is true;
     * getError returns it.
     */
    private var lastError: Throwable? = null
    /**
     * Jobs that collect clicks and load events from the current adapter; setAdapter cancels and
     * clears them so a replaced adapter is no longer collected.
     */
    private val adapterJobs = mutableListOf<Job>()
    override val tripItems: ObservableFieldKt<PagingAdapter<TripListItemWrapper>> =
        ObservableFieldKt<PagingAdapter<TripListItemWrapper>>()
    val tripsState = SingleLiveEvent<TripsState>()
    override val tripGroups: ObservableFieldKt<ActionRegistry<TripListItemWrapper>> =
        ObservableFieldKt<ActionRegistry<TripListItemWrapper>>()

    override val tripCount: ObservableFieldKt<Int> = ObservableFieldKt<Int>()

    override val loading = ObservableBoolean(false)

    /**
     * Item count recorded by onAdapterItemsChanged whenever it differs from the last one;
     * lastPageIndex is derived from it.
     */
    private val lastItemCount = AtomicInteger()
    /**
     * Stays true until the first insert at position 0 after initialize or refreshTrips; that
     * insert consumes it and resets tripCount to 0.
     */
    val firstInsert = AtomicBoolean(true)

    val pagingStateListener: (PagingListState) -> Unit = this::handlePagingState

    /**
     * One handler serves the use-case subscription, adapter load errors and showError, so all
     * three end in the same record-or-toast choice.
     */
    private val errorHandler: ServiceErrorHandler<PagedContracts> =
        object : ServiceErrorHandler<PagedContracts>(serviceCallback) {
            override fun onError(
                errors: List<Resource.Error<*>>,
                state: PagedContracts?,
            ) {
                errors.logErrors(this.javaClass)

                // While loadingScreenEvent is true, only the first error's throwable is stored;
                // otherwise loading is stopped and a toast with a retry link is shown.
                if (loadingScreenEvent.value == true) {
                    setError(errors.firstOrNull()?.throwable)
                } else {
                    postLoadingState(false)
                    // orZero counts a missing adapter as 0, so loading is set to true when nothing
                    // is bound or the list is empty.
                    if (tripItems.get()?.getItemCount().orZero() == 0) {
                        loading.set(true)
                    }
                    defaultToastEvent.value = OAToast(
                        type = OAToast.Type.ERROR,
                        message = DialogTextModel(StringResourceIds.error_error_occurred),
                        links = OAToast.Links(
                            resourceProvider = resourceProvider,
                            textLink = TextLink(stringProvider.getLabel(StringResourceIds.error_retry)) {
                                // Retry only emits TripsState.Done through onRefresh; it does not
                                // reload here.
                                onRefresh()
                            },
                        ),
                    )
                }
            }
        }

    /**
     * Called for each new view before bind: the first insert at the top of the reloaded list
     * resets the shown trip count.
     */
    fun initialize() {
        firstInsert.set(true)
    }

    override fun bind(adapter: PagingAdapter<TripListItemWrapper>, loaderAdapter: ActionRegistry<TripListItemWrapper>) {
        // setAdapter must run before subscribeTrips so the first paging data is submitted to the
        // new adapter held in tripItems.
        tripGroups.set(loaderAdapter)
        setAdapter(adapter)
        subscribeTrips()
    }

    private fun subscribeTrips() {
        // Each PagedContracts goes to handleState and failures go to errorHandler; the paging flow
        // is scoped to viewModelScope.
        launchSubscribeState(
            function = { observeAllTripsUC.pagingFlow(viewModelScope) },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = errorHandler,
            onStateUpdate = ::handleState,
        )
    }

    private fun handleState(state: PagedContracts) {
        setTripData(state.pagedItems)
    }

    private val dataObserver = object :
        RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            // compareAndSet lets only one insert at position 0 reset the count per armed cycle;
            // inserts at other positions leave the flag armed.
            if (positionStart == 0 && firstInsert.compareAndSet(true, false)) {
                tripCount.setWithoutCompare(0)
            }
        }
    }

    private fun handlePagingState(pagingListState: PagingListState) {
        // Posted for every event that passes distinctUntilChanged, so the view sees Loading(false)
        // once a load finishes.
        postLoadingState(pagingListState.isLoading)
        when {
            pagingListState.isLoading -> Unit

            else -> {
                // An empty finished load leaves loading unchanged, so the empty-list check in the
                // error handler can keep it true.
                if (!pagingListState.isEmpty) {
                    loading.set(false)
                }
                // Errors are forwarded with a null state, taking the same record-or-toast path as
                // subscription errors.
                pagingListState.error?.let {
                    errorHandler.onError(listOf(Resource.Error<Nothing>(it, DataSource2.ViewModel())), null)
                }
            }
        }
    }

    private fun setAdapter(adapter: PagingAdapter<TripListItemWrapper>) {
        // Clears whatever the adapter held before the new paging stream arrives.
        adapter.submitData2(PagingData.empty())

        adapterJobs.forEach { it.cancel() }
        adapterJobs.clear()
        // throttleFirst drops rapid repeat clicks before they reach handleTripClick.
        adapterJobs += FlowRecyclerView.onItemClick(adapter)
            .throttleFirst()
            .onEach(::handleTripClick)
            .launchIn(viewModelScope)

        adapterJobs += viewModelScope.launch {
            // Identical consecutive load states are skipped, and collectLatest drops an unfinished
            // handler when a newer state arrives.
            adapter.events.distinctUntilChanged().collectLatest {
                pagingStateListener(it)
            }
        }

        // tripItems still holds the previous adapter here, so the observer is moved off it;
        // setting tripItems must remain the last step.
        tripItems.get()?.unregisterAdapterDataObserver(dataObserver)
        adapter.registerAdapterDataObserver(dataObserver)

        adapter.addInvalidateListener {
            onAdapterItemsChanged()
        }

        tripItems.set(adapter)
    }

    private fun onAdapterItemsChanged() {
        val adapterItemCount = tripItems.get()?.getItemCount()
        val currentCount = lastItemCount.get()
        // Example: last count 0 and the adapter now has 12 items, so 12 is stored and Idle is
        // emitted; another callback with 12 emits nothing; a missing adapter stores 0 and emits
        // Idle on every callback.
        if (adapterItemCount == null || adapterItemCount != currentCount) {
            lastItemCount.set(adapterItemCount ?: 0)
            tripsState.value = TripsState.Idle
        }
    }

    private fun postLoadingState(isLoading: Boolean) {
        tripsState.value = TripsState.Loading(isLoading)
    }

    private fun setTripData(trips: PagingData<UbiTrip>) {
        // The paging map wraps each UbiTrip lazily as pages load.
        val elements = trips.map { TripListItemWrapper(TripListItem.UbiTripItem(it)) }
        // With no adapter bound, such as after onFragmentDestroy, the data is dropped.
        tripItems.get()?.submitData2(elements)
    }

    @VisibleForTesting
    fun handleTripClick(obj: RowItem<TripListItemWrapper>) {
        (obj.item?.item as? TripListItem.UbiTripItem)?.apply {
            // A trip with no end time gets an empty date string through orEmpty.
            val formattedTime = tripItem.end?.let {
                it.formatDate(
                    timeZoneMapManager,
                    dateTimeManager,
                )
            }
            // postValue allows this to be called from a background thread, as the click flow may
            // be.
            tripsState.postValue(
                TripsState.GoToTripDetails(
                    tripId = tripItem.id,
                    tripDate = formattedTime.orEmpty(),
                ),
            )
        }
    }

    override fun refreshTrips() {
        // Re-arms firstInsert so the first insert of the reloaded list resets tripCount, then
        // reloads both the adapter and the use case.
        firstInsert.set(true)
        setLoadingFromPtr(true)
        tripItems.get()?.refresh()
        observeAllTripsUC.refresh()
    }

    override fun setTabsVisible(visible: Boolean, vararg type: TabType) =
        super<UbiTripsViewModel>.setTabsVisible(visible, *type)

    fun unregisterDataObserver() {
        tripItems.get()?.unregisterAdapterDataObserver(dataObserver)
    }

    override fun onCleared() {
        unregisterDataObserver()
        super.onCleared()
    }

    override fun onFragmentDestroy() {
        // Drops the adapter so later paging data is not submitted to a destroyed view's list.
        tripItems.set(null)
        super.onFragmentDestroy()
    }

    override fun onRefresh() {
        tripsState.value = TripsState.Done
    }

    override fun setPageVisible(visible: Boolean) {
        // Drives the error handler's choice between storing the error and showing a toast, and is
        // returned by getHasLoaded.
        loadingScreenEvent.value = visible
    }
    private val selectedTab: TabType = CommonInsuranceDaTabType.ALL_TRIPS
    override fun getSelectedTab(): TabType = selectedTab
    private val loadingStates = mutableMapOf<TabType, Boolean>()
    override fun getLoadingStates(): MutableMap<TabType, Boolean> = loadingStates
    override fun setLoadingFromPtr(status: Boolean) =
        super<UbiTripsViewModel>.setLoadingFromPtr(status)

    override fun getError(): Throwable? = lastError
    override fun setError(exception: Throwable?) {
        lastError = exception
    }

    private val isLoading = ObservableFieldKt<Boolean>(false)
    override fun isLoading(): ObservableFieldKt<Boolean> = isLoading
    private val loadingObservable = ObservableBoolean(false)
    override fun getLoadingObservable(): ObservableBoolean = loadingObservable
    override fun getHasLoaded(): Boolean? = loadingScreenEvent.value

    override fun showError(e: Throwable) {
        // Wraps the throwable so it goes through the same handler as load errors.
        errorHandler.onError(listOf(Resource.Error<Nothing>(e, DataSource2.ViewModel())), null)
    }

    /**
     * @return
     * The index of the last page
     */
    fun lastPageIndex(): Int {
        // Example: 12 items gives ceil(2.4) = 3, minus 1 = 2; 10 items gives 1; 0 items gives -1,
        // clamped to 0.
        return kotlin.math.max(
            /* a = */ 0,
            /* b = */ ceil(lastItemCount.get() / 5.0).toInt() - 1,
        )
    }
}
