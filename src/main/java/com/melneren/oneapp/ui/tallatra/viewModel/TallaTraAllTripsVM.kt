package com.melneren.oneapp.ui.tallatra.viewModel

import androidx.annotation.VisibleForTesting
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.map
import androidx.recyclerview.widget.RecyclerView
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.ui.commondafhiubi.adapter.trips.TripListItem
import com.melneren.oneapp.ui.commondafhiubi.viewpager.CommonInsuranceDaTabType
import app.tabs3.TabType
import app.resources3.StringResourceIds
import app.errorlog.logErrors
import app.vehicle.compat.orDefault
import analytics.AnalyticsEventData
import app.result.PagingAdapter
import app.result.ActionRegistry
import app.rowlist.RowItem
import com.melneren.oneapp.ui.commondafhiubi.adapter.trips.TripListItemWrapper
import textlink.TextLink
import app.context.CoroutineDispatchers
import app.datetime.DateFormatter
import app.geo.TimeZoneResolver
import app.info.ResourceResolver
import app.strings.StringResolver
import app.usecase4.FlowUseCase
import app.usecase4.FlagCheckUseCase
import app.trip.format.formatDate
import jalnonia.FilterMenuState
import bratenia.PagedTrips
import bratenia.PagedTripsUseCase
import bratenia.TripSummariesUseCase
import bratenia.TripSummary
import job.SingleJobTracker
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.ceil
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.analytics.utils.TallaTraTripsScreenType
import oneapp.analytics.utils.TripCategoryType
import oneapp.design.widgets.universalrecycler.helper.FlowRecyclerView
import oneapp.design.widgets.universalrecycler.helper.PagingListState
import oneapp.domain.dto.tallatra.TripCategory
import oneapp.domain.dto.tallatra.TripItem
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.toasts.OAToast
import oneapp.domain.internal.vehicle.DAType
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.addTo
import oneapp.utilsnative.extensions.orZero
import oneapp.utilsnative.extensions.throttleFirst

/**
 * A view model for the driving analytics all trips screen.
 *
 * @param observeAllTripsUC         use case for observing all trips
 * @param dateTimeManager           tool to manage date and time
 * @param timeZoneMapManager        tool to manage time zone mapping
 * @param resourceProvider          information resource provider
 * @param stringProvider            string resource provider
 * @property contextProvider        coroutine dispatchers
 * @property setTripCategoryUC      use case for changing the category of a trip
 * @property appRatingUC            requests for resuming in-app-rating if needed
 * @property errorHandler           service error handler
 * @property adapterObserver        adapter data observer
 * @property uiEvent                live event provider
 * @property adapter                adapter for all trips
 **/
class TallaTraAllTripsVM(
    private val observeAllTripsUC: PagedTripsUseCase,
    private val setTripCategoryUC: TripSummariesUseCase,
    private val appRatingUC: FlowUseCase,
    private val contextProvider: CoroutineDispatchers,
    private val dateTimeManager: DateFormatter,
    private val timeZoneMapManager: TimeZoneResolver,
    private val resourceProvider: ResourceResolver,
    private val stringProvider: StringResolver,
) : UIViewModel(), TripListViewModel {

    /**
     * The same step is used for the analytics page index and the limit on item count jumps.
     */
    companion object {
        /**
         * Item count step used for the trip page and for the item count change checks.
         */
        internal const val MAX_DATA_ITEMS = 5
    }

    /**
     * Holds the running trips subscription.
     */
    private val subscriptions: SingleJobTracker = SingleJobTracker()

    /**
     * Holds the collectors of the current adapter.
     */
    private val adapterJobs = mutableListOf<Job>()

    private val adapter = ObservableFieldKt<PagingAdapter<TripListItemWrapper>>()
    private val loadAdapter = ObservableFieldKt<ActionRegistry<TripListItemWrapper>>()
    private val itemCount = ObservableFieldKt<Int>()
    private val emptyStateField: ObservableBoolean = ObservableBoolean(false)
    private val noTripsVisible: ObservableBoolean = ObservableBoolean(false)

    /**
     * Current menu state for filters.
     */
    override val menuState = AtomicReference<FilterMenuState>()

    /**
     * Last observed item count.
     */
    private val lastItemCount = AtomicInteger()
    /**
     * Current internal loading status.
     */
    private val loading = AtomicBoolean()

    /**
     * If empty-list event has to be posted after loading.
     */
    private val emptyPending = AtomicBoolean()

    /**
     * If the next insertion at the top of the list follows a reload.
     */
    val refreshPending = AtomicBoolean(true)

    val pagingListener: (PagingListState) -> Unit = { onPagingStateChanged(it) }

    private var lastError: Throwable? = null
    val uiEvent: SingleLiveEvent<TripListViewModel.TripListUiState> = SingleLiveEvent()

    private val errorHandler: ServiceErrorHandler<PagedTrips> = object : ServiceErrorHandler<PagedTrips>(serviceCallback) {

        override fun onError(errors: List<Resource.Error<*>>, state: PagedTrips?) {
            errors.logErrors(javaClass)
            // While the loading screen is shown, the error is only stored for getError. Otherwise
            // loading ends, the empty state is set if there are no rows, and a toast offers a
            // retry through refreshTrips.
            if (loadingScreenEvent.value == true) {
                setError(errors.firstOrNull()?.throwable)
            } else {
                setLoading(isLoading = false)
                // A missing adapter counts as zero rows, so the empty state is shown then too.
                if (adapter.get()?.getItemCount().orZero() == 0) {
                    emptyState.set(true)
                }
                defaultToastEvent.value = OAToast(
                    type = OAToast.Type.ERROR,
                    message = DialogTextModel(
                        resId = StringResourceIds.error_error_occurred,
                    ),
                    links = OAToast.Links(
                        resourceProvider = resourceProvider,
                        textLink = TextLink(
                            text = stringProvider.getLabel(StringResourceIds.error_retry),
                        ) { refreshTrips() },
                    ),
                )
            }
        }
    }

    /**
     * Adapter observer for identifying pager events.
     */
    private val adapterObserver: RecyclerView.AdapterDataObserver = object : RecyclerView.AdapterDataObserver() {

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            // Only the first insert at position 0 after refreshTrips or setMenuState resets the
            // shown trip count to 0. compareAndSet clears the flag, so later inserts at the top
            // leave the count alone.
            if (positionStart == 0 && refreshPending.compareAndSet(true, false)) {
                this@TallaTraAllTripsVM.itemCount.setWithoutCompare(0)
            }
        }
    }

    private val tabType: TabType = CommonInsuranceDaTabType.ALL_TRIPS

    private val tabSelection: MutableMap<TabType, Boolean> = mutableMapOf()

    private val loadingStateField = ObservableFieldKt(false)
    private val emptyMessageVisible = ObservableBoolean(false)

    override fun getError(): Throwable? = lastError

    override fun setError(e: Throwable?) {
        lastError = e
    }

    override fun getLoadingStates(): MutableMap<TabType, Boolean> = tabSelection

    override fun getHasLoaded(): Boolean? = loadingScreenEvent.value

    override fun setPageVisible(visible: Boolean) {
        loadingScreenEvent.value = visible
    }

    override fun onRefresh() {
        refreshTrips()
    }

    override val tripItems: ObservableFieldKt<PagingAdapter<TripListItemWrapper>> get() = adapter

    override val tripCount: ObservableFieldKt<Int> get() = itemCount

    override val loadingState: ObservableBoolean get() = noTripsVisible

    override fun getSelectedTab(): TabType = tabType

    override val emptyState: ObservableBoolean get() {
        return emptyStateField
    }

    override fun isLoading(): ObservableFieldKt<Boolean> {
        return loadingStateField
    }

    override val tripList: ObservableFieldKt<ActionRegistry<TripListItemWrapper>> get() {
        return loadAdapter
    }

    override fun showError(e: Throwable) {
        errorHandler.onError(
            errors = listOf(
                Resource.Error<Nothing>(
                    throwable = e,
                    type = DataSource2.ViewModel(),
                ),
            ),
            state = null,
        )
    }


    /**
     * Toggle no trips available screen visibility.
     *
     * @param show boolean indicating if no trips available message dialog should be visible
     */
    fun setNoTripsVisible(show: Boolean) {
        // Shown only when requested and an adapter exists with zero rows. With no adapter, null ==
        // 0 is false, so it stays hidden.
        noTripsVisible.set(show && adapter.get()?.getItemCount() == 0)
    }

    fun unregisterAdapterObserver() {
        with(adapter.get()) {
            this?.unregisterAdapterDataObserver(adapterObserver)
        }
    }

    /**
     * Handle click events within adapter.
     *
     * @param clickedAdapterItem currently clicked row together with its click tag
     **/
    @VisibleForTesting
    fun onTripItemClick(clickedAdapterItem: RowItem<TripListItemWrapper>) {
        // Only DaTripListItem rows respond. The tag "settings" opens trip settings, and any other
        // tag opens trip details.
        with(clickedAdapterItem.item?.item) {
            when (this) {
                is TripListItem.DATripItem ->
                    when (clickedAdapterItem.tag) {
                        "settings" -> uiEvent.postValue(
                            TripListViewModel.TripListUiState.TripSettings(
                                currentCategory = tripItem.tripCategory,
                                tripId = tripItem.tripId,
                            ),
                        )
                        else -> {
                            // The trip end date is formatted with time zone mapping for the
                            // details screen.
                            val tripDateValue = tripItem.tripEnd.formatDate(
                                dateTimeManager = dateTimeManager,
                                timeZoneMapManager = timeZoneMapManager,
                            )
                            uiEvent.postValue(
                                TripListViewModel.TripListUiState.GoToTripDetails(
                                    tripId = tripItem.tripId,
                                    tripDate = tripDateValue,
                                    daType = daType,
                                ),
                            )
                        }
                    }
                else -> Unit
            }
        }
    }

    /**
     * Refresh the trip items.
     */
    override fun refreshTrips() {
        // Set before refresh so that the reload's first insert at the top resets the trip count in
        // adapterObserver.
        refreshPending.set(true)
        setTabsVisible(true, tabType)
        adapter.get()?.refresh()
    }

    /**
     * Change filter state.
     *
     * @param menuState       active filter state
     * @param afterUserAction the change was made by the user
     * @param forceRefresh    data needs to be reloaded anyway
     */
    fun setMenuState(
        menuState: FilterMenuState?,
        afterUserAction: Boolean,
        forceRefresh: Boolean,
    ) {
        if (afterUserAction) {
            logFilterEvent(category = menuState?.category)
        }
        this.menuState.set(menuState)
        // The flag is also set when no load runs now. Loading happens only after a user action or
        // forceRefresh. Otherwise the state waits for the next loadAllTrips, such as the one in
        // setAdapters.
        refreshPending.set(true)
        if (afterUserAction || forceRefresh) loadAllTrips()
    }

    override fun onCleared() {
        // If onFragmentDestroy already cleared the adapter, there is nothing to detach here.
        unregisterAdapterObserver()
        super.onCleared()
    }

    override fun onFragmentDestroy() {
        // Until setAdapters runs again, refresh, data submission and count tracking act on no
        // adapter.
        adapter.set(null)
        super.onFragmentDestroy()
    }

    /**
     * Loads all trips for the current filter.
     */
    private fun loadAllTrips() {
        launchSubscribeState(
            function = { observeAllTripsUC.loadPagedTrips(viewModelScope, menuState.get()?.category) },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = errorHandler,
            onStateUpdate = {
                setTripData(it.pagedTrips, it.vehicleType.orDefault(), menuState.get() != null)
            },
        ).addTo(subscriptions)
    }
    private fun setTripData(
        trips: PagingData<TripItem>,
        daType: DAType,
        tripSettingsEnabled: Boolean,
    ) {
        val pagingData = trips.map {
            TripListItemWrapper(
                TripListItem.DATripItem(
                    tripItem = it.copy(tripCategory = if (menuState.get() != null) it.tripCategory else null),
                    daType = daType,
                    tripSettingsEnabled = tripSettingsEnabled,
                ),
            )
        }
        // With no adapter set, for example after onFragmentDestroy, the page data is dropped.
        adapter.get()?.submitData2(pagingData)
    }

    /**
     * Respond to changes in [PagingListState].
     *
     * @param state changed [PagingListState]
     */
    private fun onPagingStateChanged(state: PagingListState) {
        // Loading(false) is posted before error and empty handling, so those run with loading
        // already cleared.
        if (state.isLoading) {
            setLoading(isLoading = true)
        } else {
            setLoading(isLoading = false)
            if (!state.isEmpty) {
                emptyState.set(false)
            }
            state.error?.let {
                errorHandler.onError(
                    errors = listOf(
                        Resource.Error<Nothing>(
                            throwable = it,
                            type = DataSource2.ViewModel(),
                        ),
                    ),
                    state = null,
                )
                // After an error, the deferred empty event is dropped, because errorHandler has
                // already decided the empty state.
                emptyPending.set(false)
            }

            // The EmptyList event deferred by onAdapterInvalidated is posted here once loading has
            // ended.
            if (emptyPending.compareAndSet(true, false)) {
                setEmptyList(show = adapter.get()?.getItemCount() == 0)
            }

            // The in-app rating check runs after every finished, non-empty paging state, not just
            // once.
            if (!state.isEmpty) startInAppRating()
        }
    }

    /**
     * Logs the trip category selected in the trip settings.
     */
    private fun logTripSettingsEvent(tripCategory: TripCategory) {
        // This when has no else branch, so a new TripCategory value must be mapped here before it
        // compiles. logFilterEvent maps null and any other value to ALL instead.
        val tripType = when (tripCategory) {
            TripCategory.PERSONAL -> TripCategoryType.PERSONAL.key
            TripCategory.BUSINESS -> TripCategoryType.BUSINESS.key
        }
        logEventAction.value = AnalyticsEventData(
            analyticsEvent = AnalyticsEvent.ClickCTA,
            analyticsScreen = AnalyticsScreen.VehicleScreen(
                VehicleAnalyticsFlow.FlowRoute.TallaTraTrips(
                    page = getTripPage(),
                    subScreen = TallaTraTripsScreenType.SETTINGS.screen,
                ),
            ),
            assetType = VehicleAnalyticsFlow.AssetType.TripCategory.type,
            actionType = tripType,
        )
    }

    /**
     * Logs the selected trip filter.
     */
    private fun logFilterEvent(category: TripCategory?) {
        val selectedCategory = when (category) {
            TripCategory.PERSONAL -> TripCategoryType.PERSONAL.key
            TripCategory.BUSINESS -> TripCategoryType.BUSINESS.key
            else -> TripCategoryType.ALL.key
        }
        logEventAction.value = AnalyticsEventData(
            analyticsEvent = AnalyticsEvent.ClickCTA,
            analyticsScreen = AnalyticsScreen.VehicleScreen(
                VehicleAnalyticsFlow.FlowRoute.TallaTraTrips(
                    page = getTripPage(),
                    subScreen = TallaTraTripsScreenType.FILTER.screen,
                ),
            ),
            assetType = VehicleAnalyticsFlow.AssetType.TripFilter.type,
            actionType = selectedCategory,
        )
    }

    /**
     * Sets adapter.
     *
     * @param withAdapter              adapter for the trip items
     */
    private fun setAdapter(withAdapter: PagingAdapter<TripListItemWrapper>) {
        // The new adapter starts with no rows until loadAllTrips submits trips.
        withAdapter.submitData2(PagingData.empty())
        // Repeated clicks are throttled, and only the first is handled. These collectors run in
        // viewModelScope until a new adapter is set.
        adapterJobs.forEach { it.cancel() }
        adapterJobs.clear()
        adapterJobs += FlowRecyclerView.onItemClick(withAdapter)
            .throttleFirst()
            .onEach { onTripItemClick(it) }
            .launchIn(viewModelScope)
        adapterJobs += viewModelScope.launch {
            withAdapter.events
                .distinctUntilChanged()
                .collectLatest { pagingListener(it) }
        }
        // The observer moves from the previous adapter to the new one, so only the current adapter
        // drives count resets.
        adapter.get()?.unregisterAdapterDataObserver(adapterObserver)
        withAdapter.registerAdapterDataObserver(adapterObserver)
        withAdapter.addInvalidateListener { onAdapterInvalidated() }
        adapter.set(withAdapter)
    }

    /**
     * Tracks the item count after an adapter invalidation; jumps larger than [MAX_DATA_ITEMS] are ignored.
     */
    private fun onAdapterInvalidated() {
        // A missing adapter is treated as 0 rows. Counts more than MAX_DATA_ITEMS away from
        // lastItemCount are ignored and leave it unchanged. For example, 5 to 10 is accepted, but
        // 5 to 11 is skipped.
        val itemCount = adapter.get()?.getItemCount()
        if (itemCount == null || itemCount != lastItemCount.get()) {
            if (Math.abs(itemCount.orZero() - lastItemCount.get()) <= MAX_DATA_ITEMS) {
                lastItemCount.set(itemCount.orZero())
                // PagedDataIsVisible is posted only when rows exist.
                if (lastItemCount.get() > 0) {
                    uiEvent.value = TripListViewModel.TripListUiState.PagedDataIsVisible
                }
                // While paging is loading, an empty list's decision is deferred to
                // onPagingStateChanged. Otherwise, and when rows arrived, EmptyList is posted at once.
                if (loading.get() && itemCount == 0) {
                    emptyPending.set(true)
                } else {
                    setEmptyList(show = itemCount == 0)
                }
            }
        }
    }

    /**
     * Declares loading status.
     *
     * @param isLoading loading status
     */
    private fun setLoading(isLoading: Boolean) {
        loading.set(isLoading)
        uiEvent.value = TripListViewModel.TripListUiState.Loading(isLoading = isLoading)
    }

    /**
     * Posts start of in-app rating.
     */
    private fun postStartAppRating() {
        uiEvent.postValue(TripListViewModel.TripListUiState.StartAppRating)
    }

    /**
     * Posts change of empty-list.
     *
     * @param show whether the empty-list state is shown
     */
    private fun setEmptyList(show: Boolean) {
        uiEvent.value = TripListViewModel.TripListUiState.EmptyList(show = show)
    }

    /**
     * Start in-app rating when needed.
     */
    private fun startInAppRating() {
        launchSubscribeState(
            function = { appRatingUC.invoke() },
            config = SubscribeStateConfig(
                contextProvider = contextProvider,
            ),
            errorHandler = InAppRatingErrorHandler(),
            onStateUpdate = { handleRatingState(state = it) },
        )
    }

    /**
     * Checks the in-app rating state for flagging.
     *
     * @param state next [FlagCheckUseCase] state
     */
    private fun handleRatingState(state: FlagCheckUseCase) {
        if (state.isFlagged) {
            postStartAppRating()
        }
    }

    /**
     * Changes the category of a trip.
     */
    fun changeTripCategory(tripId: String, tripCategory: TripCategory) {
        logTripSettingsEvent(tripCategory)
        launchSubscribeState(
            function = { setTripCategoryUC.loadTripSummaries(tripId, tripCategory) },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<TripSummary>(serviceCallback) {
                // A failed category change only shows a toast, with no retry link and no change to
                // the list.
                override fun onError(errors: List<Resource.Error<*>>, state: TripSummary?) {
                    errors.logErrors(javaClass)
                    defaultToastEvent.value = OAToast(
                        type = OAToast.Type.ERROR,
                        message = DialogTextModel(
                            resId = StringResourceIds.error_error_occurred,
                        ),
                    )
                }
            },
            onStateLoading = { isLoading, _ ->
                loadingScreenEvent.value = isLoading
            },
        )
    }

    override fun getLoadingObservable(): ObservableBoolean = emptyMessageVisible

    /**
     * Analytics page index derived from the last observed item count.
     */
    fun getTripPage(): Int =
        (ceil(lastItemCount.get() / MAX_DATA_ITEMS.toDouble()).toInt() - 1).coerceAtLeast(minimumValue = 0)

    /**
     * Called for each new view before setAdapters: the first insert at the top of the reloaded list
     * resets the shown trip count.
     */
    fun initialize() {
        refreshPending.set(true)
    }

    override fun setAdapters(
        adapter: PagingAdapter<TripListItemWrapper>,
        loadAdapter: ActionRegistry<TripListItemWrapper>,
    ) {
        // Order matters. loadAdapter and adapter are set before loading, so submitted data reaches
        // an adapter.
        this.loadAdapter.set(loadAdapter)
        setAdapter(adapter)
        loadAllTrips()
    }
}
