/*
 * Fills a recycler adapter with a monthly trip summary, charts and a period picker, and logs chart
 * analytics. initFromFragment attaches the adapter and starts the trip load once. It then either
 * redraws from a cached summary or subscribes to the driving state, and the first successful
 * driving state starts loadSummary. Summary results are cached in atomic references and turned
 * into rows by updateAdapter, using a mapper built for the current DAType. Adapter clicks feed two
 * flows: a throttled one that sends view events and a debounced one that logs histogram analytics.
 * Errors either store the throwable while the loading screen is shown or show a toast whose retry
 * link calls onRefresh.
 */
package com.melneren.oneapp.ui.tallatra.viewModel

import analytics.AnalyticsEventData
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import app.context.CoroutineDispatchers
import app.tallevik.TalleVikProvider
import app.bratenia.getServicesTitleRes
import app.bratenia.toHistogramType
import app.bratenia.toHistogramTypeFromStat
import app.info.ResourceResolver
import app.charts.ChartItem
import app.resources3.StringResourceIds
import app.rowlist.RowItem
import app.rowlist.ScrollListener
import app.result.DataAdapter
import app.strings.StringResolver
import app.tabs3.TabType
import app.trip.TripSummaryBuilderFactory
import app.trip.TripSummaryItemsSource
import app.vehicle.compat.orDefault
import app.errorlog.logErrors
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.CommonItemWrapper
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.OverviewItem
import com.melneren.oneapp.ui.commondafhiubi.charts.ChartTypeEnum
import com.melneren.oneapp.ui.commondafhiubi.viewpager.CommonInsuranceDaTabType
import com.melneren.oneapp.ui.tallatra.learnmore.LearnMoreProvider
import bratenia.DrivingStateFlowUseCase
import bratenia.DrivingState
import bratenia.MonthlyStats
import bratenia.MonthlyStatsUseCase
import bratenia.TripListUseCase
import bratenia.VehicleStatusSnapshot
import jalnonia.TripsSummary
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.properties.Delegates
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.ActionType
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.design.widgets.universalrecycler.helper.FlowRecyclerView
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.toasts.OAToast
import oneapp.domain.internal.vehicle.DAType
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.StateUpdateStatus
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.throttleFirst
import org.joda.time.YearMonth
import textlink.TextLink

/**
 * Implements TripPeriodViewModel for the overview tab. The three use cases supply monthly stats,
 * the driving state and the latest trip, and creatorGetter builds the row mapper for a given
 * DAType.
 */
class TallaTraOverviewVM(
    private val getTallaTraSummaryUC: MonthlyStatsUseCase,
    private val getDATypeForSelectedVehicleUC: DrivingStateFlowUseCase,
    private val getLatestTripAndSummaryUC: TripListUseCase,
    private val contextProvider: CoroutineDispatchers,
    private val creatorGetter: TripSummaryBuilderFactory,
    private val learnMoreProvider: LearnMoreProvider,
    private val talleVikProvider: TalleVikProvider,
    private val resourceProvider: ResourceResolver,
    private val stringProvider: StringResolver,
) : UIViewModel(), TripPeriodViewModel {

    /**
     * Stays null until daType is first set to a non-null value, and updateAdapter does nothing
     * while it is null.
     */
    private var summaryMapper: TripSummaryItemsSource? = null
    /**
     * Sends loading, title, picker and close states to the fragment. handleSummaryState sets the
     * value directly, while the other paths use postValue.
     */
    private val viewEvents = SingleLiveEvent<TripPeriodViewModel.PeriodUiState>()

    /**
     * Holds the last successful summary and its selectable months. initFromFragment reuses
     * tripSummary to redraw a reattached adapter without reloading.
     */
    private val tripSummary = AtomicReference<TripsSummary>()
    private val tripMonths = AtomicReference<List<YearMonth>>()

    /**
     * The observer runs only when the value changes to a non-null type. Setting the same type
     * again, or setting null, keeps the current mapper and summaryVisible.
     */
    var daType: DAType? by Delegates.observable(null) { _, old, new ->
        if (old != new && new != null) {
            summaryMapper = creatorGetter.createBuilder(new)
            // The summary section is flagged visible only when there are learn-more tips for this
            // type.
            summaryVisible.set(learnMoreProvider.getTips(new).isNotEmpty())
        }
    }

    /**
     * summaryVisible and tripVisible are passed to createItems as flags that control which rows
     * are built.
     */
    val summaryVisible = AtomicBoolean(false)
    private val tripVisible = AtomicBoolean(false)
    private var rangeIndexes: List<Int> = emptyList()
    /**
     * Becomes true the first time the chart row scrolls into view. After that, chart-type clicks
     * no longer change selectedChartType.
     */
    private val userPicked = AtomicBoolean(false)
    private var selectedChartType: ChartTypeEnum = ChartTypeEnum.DRIVER_SCORE
    /**
     * This flag and tripLoadStarted use compareAndSet so that each subscription starts at most
     * once per view model instance.
     */
    private val summaryStarted = AtomicBoolean(false)
    private val tripLoadStarted = AtomicBoolean(false)
    /**
     * These jobs are kept so that a repeated initFromFragment can cancel the old click collectors
     * before collecting from the new adapter, which stops each click from being handled twice.
     */
    private var chartEventJob: Job? = null
    private var histogramJob: Job? = null

    /**
     * Handles monthly stats errors. showError also routes through this handler.
     */
    private val errorHandler = object : ServiceErrorHandler<MonthlyStats>(serviceCallback) {
        override fun onError(
            errors: List<Resource.Error<*>>,
            state: MonthlyStats?
        ) {
            logErrors(errors, javaClass)
            // While the loading screen event is true, the first error's throwable is stored for
            // getError. Otherwise a toast with a retry link is shown.
            if (loadingScreenEvent.value == true) {
                this@TallaTraOverviewVM.error = errors.firstOrNull()?.throwable
            } else {
                val retryAction = TextLink(stringProvider.getLabel(StringResourceIds.error_retry)) {
                    retry(this@TallaTraOverviewVM)
                }
                defaultToastEvent.value = OAToast(
                    type = OAToast.Type.ERROR,
                    message = DialogTextModel(StringResourceIds.error_error_occurred),
                    links = OAToast.Links(resourceProvider, retryAction)
                )
            }
        }

        private fun retry(vm: TallaTraOverviewVM){
            vm.onRefresh()
        }
    }

    private val histogramListener = object : ScrollListener {
        // Logs the chart display once, the first time the charts row becomes visible.
        override fun onRangeChanged(range: List<Int>) {
            rangeIndexes = range
            // The result is null without an adapter and -1 when no chart row exists, so in the
            // normal case the contains check fails.
            val chartsIndex = items.get()?.items2?.indexOfFirst { it.item is OverviewItem.ChartsItem }
            val isChartCurrentlyDisplayed = rangeIndexes.contains(chartsIndex)
            if (isChartCurrentlyDisplayed && !userPicked.get()) {
                userPicked.set(true)
                logChartDisplay(selectedChartType)
            }
        }
    }

    fun getViewEvents(): SingleLiveEvent<TripPeriodViewModel.PeriodUiState>{
        return viewEvents
    }

    /**
     * Mirrors the loading flag into loadingObservable2 and a Loading view event. Without an error
     * it caches the info and months and redraws; with an error it returns NOT_HANDLED.
     */
    private fun handleSummaryState(state: MonthlyStats): StateUpdateStatus {
        loadingObservable2.set(state.isLoading)
        viewEvents.value = TripPeriodViewModel.PeriodUiState.Loading(state.isLoading)

        return if (!state.hasError()) {
            // This is set even when monthlyStatsInfo is null, so it replaces the earlier cached
            // summary.
            tripSummary.set(state.monthlyStatsInfo)
            tripMonths.set(state.availableMonths)
            state.monthlyStatsInfo?.let { updateAdapter(it) }
            StateUpdateStatus.HANDLED
        } else {
            StateUpdateStatus.NOT_HANDLED
        }
    }

    private fun handleDaTypeState(state: DrivingState): StateUpdateStatus {
        return if (!state.hasError()) {
            tripVisible.set(state.isRecording)
            daType = state.vehicleType.orDefault()
            // The first successful driving state starts the summary subscription. Later states
            // redraw from the cached summary, because the daType assignment above may have
            // replaced the mapper.
            if (summaryStarted.compareAndSet(false, true)) loadSummary() else tripSummary.get()?.let { updateAdapter(it) }
            viewEvents.postValue(TripPeriodViewModel.PeriodUiState.SetTitle(state.vehicleType.getServicesTitleRes()))
            StateUpdateStatus.HANDLED
        } else {
            StateUpdateStatus.HANDLED
        }
    }

    /**
     * Acts only on chart rows. A ChartItem tag means a bar click, which is logged as ClickBar with
     * the histogram type for the current unit type. A ChartTypeEnum tag means a chart switch,
     * which is logged as Display only if the chart row is within the last reported visible range.
     */
    private fun handleHistogramSelection(item: RowItem<CommonItemWrapper>) {
        if (item.item?.item is OverviewItem.ChartsItem) {
            when (val tag = item.tag) {
                is ChartItem -> {
                    logEventAction.value = AnalyticsEventData(
                        analyticsEvent = AnalyticsEvent.DAHistogramInteraction,
                        analyticsScreen = AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.TallaTraOverviewRoute),
                        assetType = (tag as? ChartItem)?.toHistogramTypeFromStat(talleVikProvider.current.unitType)?.key,
                        actionType = ActionType.ClickBar.id,
                    )
                }
                is ChartTypeEnum -> {
                    (item.tag as? ChartTypeEnum)?.let { chartType ->
                        if (!userPicked.get()) {
                            // Before the first display, the latest clicked type is remembered so
                            // that histogramListener logs it when the row appears.
                            selectedChartType = chartType
                        }
                        val chartsIndex = items.get()?.items2?.indexOfFirst { it.item is OverviewItem.ChartsItem }
                        val isChartCurrentlyDisplayed = rangeIndexes.contains(chartsIndex)
                        if (isChartCurrentlyDisplayed) logChartDisplay(chartType)
                    }
                }
            }
        }
    }

    /**
     * Receives throttled clicks and maps the clicked row kind to a view event. A chart click only
     * updates the remembered chart type.
     */
    fun handleChartEvent(item: RowItem<CommonItemWrapper>) {
        when (val current = item.item?.item) {
            is OverviewItem.ScoreItem -> viewEvents.postValue(TripPeriodViewModel.PeriodUiState.Idle)
            is OverviewItem.SummaryItem -> {
                // Only the row tagged LEARN_MORE_TAG (the builders' clickable row) closes; other rows are ignored.
                if (item.tag == LEARN_MORE_TAG) {
                    viewEvents.postValue(TripPeriodViewModel.PeriodUiState.Closed)
                }
            }
            is OverviewItem.ChartsItem -> {
                if (item.tag is ChartTypeEnum) {
                    (item.tag as? ChartTypeEnum)?.let {
                        if (!userPicked.get()) {
                            selectedChartType = it
                        }
                    }
                }
            }
            is OverviewItem.SelectablePeriodItem -> {
                val month = current.date.toDateTime()
                // With no cached months, or an empty list, the picker gets a single entry for the
                // current month, so it always has at least one choice.
                val availableMonths = tripMonths.get().takeIf { !it.isNullOrEmpty() } ?: listOf(YearMonth.now())
                viewEvents.postValue(TripPeriodViewModel.PeriodUiState.OpenPicker(month, availableMonths))
            }
            else -> {}
        }
    }

    // Loaded trips need no handling here.
    private fun onTripLoaded(trip: VehicleStatusSnapshot){
    }

    // Refreshed trips need no handling here.
    private fun onTripRefreshed(loadInitial: Boolean, tripInfo: VehicleStatusSnapshot){
    }

    /**
     * Can be called again with a new adapter. The trip load still starts only once, and the click
     * collectors are replaced.
     */
    override fun initFromFragment(adapter: DataAdapter<CommonItemWrapper>) {
        this.items.set(adapter)
        if (tripLoadStarted.compareAndSet(false, true)) loadTripWithSummary()

        // A cached summary means the driving state already arrived, so the adapter is redrawn and
        // the title is resent without subscribing again.
        if (tripSummary.get() != null) {
            updateAdapter(tripSummary.get()!!)
            viewEvents.postValue(TripPeriodViewModel.PeriodUiState.SetTitle(daType.getServicesTitleRes()))
        } else {
            loadDaType()
        }

        chartEventJob?.cancel()
        // Both collectors read clicks from the same adapter. This one takes the first click in
        // each throttle window.
        chartEventJob = FlowRecyclerView.onItemClick(adapter)
            .throttleFirst()
            .onEach { item -> handleChartEvent(item) }
            .launchIn(viewModelScope)

        histogramJob?.cancel()
        // Debounce waits until CHART_DEBOUNCE ms pass with no new click. For example, three chart
        // switches within a second produce only one handleHistogramSelection, for the last click.
        histogramJob = FlowRecyclerView.onItemClick(adapter)
            .debounce(CHART_DEBOUNCE)
            .onEach { item -> handleHistogramSelection(item) }
            .launchIn(viewModelScope)
    }

    /**
     * Logs a Display event for the given chart type, mapped to a histogram key with the current
     * unit type.
     */
    fun logChartDisplay(chartType: ChartTypeEnum) {
        logEventAction.value = AnalyticsEventData(
            analyticsEvent = AnalyticsEvent.DAHistogramInteraction,
            analyticsScreen = AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.TallaTraOverviewRoute),
            assetType = chartType.toHistogramType(talleVikProvider.current.unitType).key,
            actionType = ActionType.Display.id,
        )
    }

    /**
     * Does nothing unless both the mapper and the adapter exist, and replaces the adapter's whole
     * list with the built rows.
     */
    fun updateAdapter(tripSummary: TripsSummary) {
        summaryMapper
            ?.createItems(tripSummary, summaryVisible.get(), tripVisible.get())
            ?.let { items.get()?.setList(it) }
    }

    override fun onRefresh() {
        refreshData()
    }

    private val selectedTab: TabType = CommonInsuranceDaTabType.OVERVIEW
    override fun getSelectedTab(): TabType = selectedTab

    override val periodModel: ScrollListener get() = histogramListener

    override fun setPageVisible(visible: Boolean) {
        // Error handlers read this value to choose between storing the error and showing a toast,
        // and getHasLoaded returns it.
        loadingScreenEvent.value = visible
    }

    private val isLoading: ObservableFieldKt<Boolean> = ObservableFieldKt(false)
    override fun isLoading(): ObservableFieldKt<Boolean> = isLoading
    private val pullToRefreshLoading: ObservableBoolean = ObservableBoolean(false)
    override fun getLoadingObservable(): ObservableBoolean = pullToRefreshLoading
    private var error: Throwable? = null
    override fun getError(): Throwable? = error
    override fun setError(error: Throwable?) {
        this.error = error
    }
    override fun getHasLoaded(): Boolean? = loadingScreenEvent.value
    override val items: ObservableFieldKt<DataAdapter<CommonItemWrapper>> = ObservableFieldKt()
    /**
     * Follows the summary's loading flag, separately from the pull-to-refresh observable returned
     * by getLoadingObservable.
     */
    val loadingObservable2: ObservableBoolean = ObservableBoolean()

    fun loadSummary() {
        launchSubscribeState({ getTallaTraSummaryUC.invoke() },
            SubscribeStateConfig(contextProvider),
            errorHandler = errorHandler,
            onStateUpdate = ::handleSummaryState)
    }

    /**
     * Uses its own error handler with the same store-or-toast rule. Trip states reach two empty
     * callbacks, so this subscription only surfaces errors.
     */
    fun loadTripWithSummary() {
        val errorHandler = object : ServiceErrorHandler<VehicleStatusSnapshot>(serviceCallback) {

            override fun onError(
                errors: List<Resource.Error<*>>,
                state: VehicleStatusSnapshot?
            ) {
                logErrors(errors, javaClass)
                if (loadingScreenEvent.value == true) {
                    this@TallaTraOverviewVM.error = errors.firstOrNull()?.throwable
                } else {
                    defaultToastEvent.value = OAToast(
                        type = OAToast.Type.ERROR,
                        message = DialogTextModel(StringResourceIds.error_error_occurred),
                        links = OAToast.Links(resourceProvider, TextLink(stringProvider.getLabel(StringResourceIds.error_retry)) { onRefresh() })
                    )
                }
            }
        }
        launchSubscribeState({ getLatestTripAndSummaryUC.invoke() },
            SubscribeStateConfig(contextProvider),
            errorHandler = errorHandler,
            onStateUpdate = ::onTripLoaded,
            onStateLoading = ::onTripRefreshed
        )
    }

    fun loadDaType() {
        launchSubscribeState({ getDATypeForSelectedVehicleUC.invoke() },
            SubscribeStateConfig(contextProvider),
            errorHandler = logOnlyErrorHandler(),
            onStateUpdate = ::handleDaTypeState)
    }

    /**
     * Sets pull-to-refresh loading and asks only the trip list use case to refresh. The summary
     * and driving state are not reloaded here.
     */
    override fun refreshData() {
        setLoadingFromPtr(true)
        getLatestTripAndSummaryUC.refresh()
    }

    /**
     * Wraps the throwable in a single Error with a default source, so it follows the same
     * store-or-toast rule as summary errors.
     */
    override fun showError(error: Throwable) {
        errorHandler.onError(
            listOf(Resource.Error<Any?>(error, DataSource2.Default())), null
        )
    }

    private val tabVisibility: MutableMap<TabType, Boolean> = mutableMapOf()
    override fun getLoadingStates(): MutableMap<TabType, Boolean> = tabVisibility

    /**
     * Forwards the month to the summary use case. This method does not start a new subscription.
     */
    fun selectMonth(date: YearMonth) {
        getTallaTraSummaryUC.selectMonth(date)
    }

    companion object {
        /**
         * The debounce window, in milliseconds, for the histogram click flow.
         */
        private const val CHART_DEBOUNCE = 1000L
        const val LEARN_MORE_TAG = "LEARN_MORE_TAG"
    }
}
