/*
 * Loads a usage-based insurance contract summary, turns its UbiDetails into overview rows and
 * pushes them into whatever DataAdapter the screen has bound. bindAdapter is the entry point: the
 * first call starts the subscription to the use case, later calls refill the new adapter from
 * cached details, and every call restarts the two click collectors. Each state update passes
 * through handleStateUpdate, which mirrors the loading flag, routes errors to errorHandler and
 * otherwise rebuilds the list. While the loading screen is shown, errors are only stored;
 * otherwise they become a retry toast, and the retry only emits a Refresh event.
 */
package com.melneren.oneapp.ui.insurance.ui.ubi.overview

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope

import analytics.AnalyticsEventData

import app.charts.ChartItem
import app.context.CoroutineDispatchers
import app.info.ResourceResolver
import app.resources3.StringResourceIds
import app.result.DataAdapter
import app.rowlist.RowItem
import app.rowlist.ScrollListener
import app.strings.StringResolver
import app.tabs3.TabType
import app.errorlog.logErrors
import app.ubi.trips.ContractDetails

import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.CommonItemWrapper
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.OverviewItem
import com.melneren.oneapp.ui.commondafhiubi.viewpager.CommonInsuranceDaTabType

import insurance.ContractSummary
import insurance.RefreshableContractsUseCase

import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.ActionType
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.analytics.utils.HistogramType
import oneapp.design.widgets.universalrecycler.helper.FlowRecyclerView
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.toasts.OAToast
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.StateUpdateStatus
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.throttleFirst

import textlink.TextLink

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

class UsageBasedInsuranceOverviewVM(
    private val getUsageBasedInsuranceSummaryUC: RefreshableContractsUseCase,
    private val contextProvider: CoroutineDispatchers,
    private val listCreator: UbiOverviewBuilder,
    private val resourceProvider: ResourceResolver,
    private val stringProvider: StringResolver
) : UIViewModel(), UsageBasedInsuranceOverviewContract {

    companion object

    val events = SingleLiveEvent<UsageBasedInsuranceOverviewContract.UiEvent>()
    /**
     * Holds the last error captured while the loading screen was visible, so getError can report
     * it later.
     */
    private var error: Throwable? = null
    /**
     * Caches the last UbiDetails, so a newly bound adapter can be refilled without reloading.
     */
    private val ubiDetailsRef = AtomicReference<ContractDetails.UbiDetails?>()
    private var visibleRange: List<Int> = emptyList()
    /**
     * Guards the one-time display log; loadStarted likewise makes sure the load is started only
     * once.
     */
    private val displayLogged = AtomicBoolean(false)
    private val loadStarted = AtomicBoolean(false)
    private var navigationJob: Job? = null
    private var barClickJob: Job? = null
    override val adapterState = ObservableFieldKt<DataAdapter<CommonItemWrapper>>()
    val loadingVisible = ObservableBoolean()

    private val errorHandler =
        object : ServiceErrorHandler<ContractSummary>(serviceCallback) {
            // The branch depends on loadingScreenEvent, which setPageVisible drives. When it is
            // true, only the first error's throwable is kept. When it is false or null, a toast is
            // shown, and its retry link calls onRefresh.
            override fun onError(errors: List<Resource.Error<*>>, state: ContractSummary?) {
                errors.logErrors(javaClass)

                if (loadingScreenEvent.value == true) {
                    setError(errors.firstOrNull()?.throwable)
                    return
                }

                defaultToastEvent.value = OAToast(
                    type = OAToast.Type.ERROR,
                    message = DialogTextModel(StringResourceIds.error_error_occurred),
                    links = OAToast.Links(
                        resourceProvider,
                        TextLink(stringProvider.getLabel(StringResourceIds.error_retry)) { onRefresh() }
                    )
                )
            }
        }

    private val selectedTab: TabType = CommonInsuranceDaTabType.OVERVIEW
    override fun getSelectedTab(): TabType = selectedTab
    override val scrollListener = object : ScrollListener {
        override fun onRangeChanged(range: List<Int>) {
            visibleRange = range
            // The histogram display is logged once, the first time the charts row becomes visible.
            val chartsIndex = adapterState.get()?.items2?.indexOfFirst { it.item is OverviewItem.ChartsItem }
            // chartsIndex is null when no adapter is bound and -1 when there is no charts row;
            // null never matches an Int in the range.
            if (visibleRange.contains(chartsIndex) && !displayLogged.get()) {
                displayLogged.set(true)
                logDisplay()
            }
        }
    }
    /**
     * Returned as a mutable map for callers to fill in, and this class itself never writes to it.
     */
    private val tabLoadedMap = mutableMapOf<TabType, Boolean>()
    override fun getLoadingStates(): MutableMap<TabType, Boolean> = tabLoadedMap
    private val tabsVisible = ObservableBoolean(false)
    override fun getLoadingObservable(): ObservableBoolean = tabsVisible
    private val isLoading = ObservableFieldKt(false)
    override fun isLoading(): ObservableFieldKt<Boolean> = isLoading

    override fun getError() = error

    /**
     * Also called from errorHandler while the loading screen is visible.
     */
    override fun setError(error: Throwable?) {
        this.error = error
    }

    override fun onRefresh() {
        events.value = UsageBasedInsuranceOverviewContract.UiEvent.Refresh
    }

    /**
     * This flag also decides whether later errors are stored or toasted.
     */
    override fun setPageVisible(visible: Boolean) {
        loadingScreenEvent.value = visible
    }

    override fun getHasLoaded(): Boolean? = loadingScreenEvent.value

    override fun showError(error: Throwable) {
        // Wraps the throwable as a single generic error with no state, so it takes the same path
        // as load errors.
        errorHandler.onError(listOf(Resource.Error<Nothing>(error, DataSource2.Generic())), null)
    }

    fun loadUsageBasedInsuranceData() {
        launchSubscribeState(
            function = { getUsageBasedInsuranceSummaryUC() },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = errorHandler,
            onStateUpdate = { handleStateUpdate(it) }
        )
    }

    /**
     * Runs on every emission, so the Loading event and loadingVisible follow each state change.
     * Both branches report HANDLED.
     */
    private fun handleStateUpdate(state: ContractSummary): StateUpdateStatus {
        loadingVisible.set(state.isLoading)
        events.value = UsageBasedInsuranceOverviewContract.UiEvent.Loading(state.isLoading)

        if (state.hasError()) {
            errorHandler.onError(state.errors, state)
            return StateUpdateStatus.HANDLED
        }

        // A contract that is not UbiDetails clears the cache, and the current list is then left as
        // it was.
        ubiDetailsRef.set(state.contract as? ContractDetails.UbiDetails)
        ubiDetailsRef.get()?.let { applyDetails(it) }
        return StateUpdateStatus.HANDLED
    }

    /**
     * Emits Loading(true) at once instead of waiting for the use case's next state, then asks the
     * use case to refresh.
     */
    fun refreshData() {
        events.value = UsageBasedInsuranceOverviewContract.UiEvent.Loading(true)
        setLoadingFromPtr(true)
        getUsageBasedInsuranceSummaryUC.refresh()
    }

    fun logDisplay() {
        logEventAction.value = AnalyticsEventData(
            analyticsEvent = AnalyticsEvent.UBIHistogramInteraction,
            analyticsScreen = AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.UbiOverviewRoute),
            assetType = HistogramType.UsageScore.key,
            actionType = ActionType.Display.id
        )
    }

    /**
     * Rebuilds the full row list on each call. If no adapter is bound yet, the rows are dropped,
     * and bindAdapter reapplies them later from the cache.
     */
    fun applyDetails(details: ContractDetails.UbiDetails) {
        val builtList: List<CommonItemWrapper> = listCreator.buildItems(details)
        adapterState.get()?.setList(builtList)
    }

    /**
     * Only a click on the score row leads to navigation; clicks on all other rows are ignored
     * here.
     */
    private fun navigateToItem(rowItem: RowItem<CommonItemWrapper>) {
        rowItem.item?.item?.let {
            if (it is OverviewItem.ScoreItem) {
                events.postValue(UsageBasedInsuranceOverviewContract.UiEvent.Navigate)
            }
        }
    }

    /**
     * Logs only when the clicked row is the charts item and the click's tag is a ChartItem.
     */
    private fun logBarClick(rowItem: RowItem<CommonItemWrapper>) {
        rowItem.item?.item?.let { item ->
            if (item is OverviewItem.ChartsItem && rowItem.tag is ChartItem) {
                logEventAction.value = AnalyticsEventData(
                    analyticsEvent = AnalyticsEvent.UBIHistogramInteraction,
                    analyticsScreen = AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.UbiOverviewRoute),
                    assetType = HistogramType.UsageScore.key,
                    actionType = ActionType.ClickBar.id
                )
            }
        }
    }

    /**
     * For example, on the first bind loadStarted goes from false to true and the load starts. On a
     * rebind after the view is recreated, the cached details fill the new adapter. The old click
     * jobs are cancelled first, so only one pair of collectors runs at a time.
     */
    fun bindAdapter(adapter: DataAdapter<CommonItemWrapper>) {
        adapterState.set(adapter)
        if (loadStarted.compareAndSet(false, true)) {
            loadUsageBasedInsuranceData()
        } else {
            ubiDetailsRef.get()?.let { applyDetails(it) }
        }
        navigationJob?.cancel()
        barClickJob?.cancel()

        navigationJob = FlowRecyclerView.onItemClick(adapter)
            .throttleFirst()
            .onEach {
                navigateToItem(it)
            }
            .launchIn(viewModelScope)
        // debounce(1000) collapses a burst of clicks into its last one, logged only after one
        // second with no further clicks.
        barClickJob = FlowRecyclerView.onItemClick(adapter)
            .debounce(1000)
            .onEach {
                logBarClick(it)
            }
            .launchIn(viewModelScope)
    }
}
