/*
 * Binds a paging adapter and a loading adapter supplied by the view, subscribes to paged entries
 * from the filter use case for one serial number, maps each entry into a list-item wrapper and
 * submits the result to the adapter. Adapter load-state callbacks set the loading, error and empty
 * flags the view observes. A month spinner built at construction forwards selections back to the
 * use case. Retries come from onRetry or a tagged row click, and both log an analytics event
 * before asking the adapter to retry. bind must run before any data flows, since it stores the
 * serial number and adapters that later steps read.
 */
package oneapp.app.ui.privorio.welvivia

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.map
import app.context.CoroutineDispatchers
import app.datetime.DateFormatter
import app.errorlog.logErrors
import app.result.ActionRegistry
import app.result.AdapterMarker
import app.result.PagingAdapter
import app.resources3.StringResourceIds
import app.rowlist.RowItem
import app.screen.Screen
import app.strings.StringResolver
import app.valneto.WelviViaState
import app.valneto.PrivorioFilterUseCase
import welviVia.WelviViaItemWrapper
import com.melneren.oneapp.base.vm.UIViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.ActionType
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.app.ui.privorio.welvivia.list.items.WelviViaItem
import oneapp.chargehistory.WelviViaEntry
import oneapp.chargehistory.MonthSelector
import oneapp.chargehistory.TotalConsumption
import oneapp.design.widgets.dropdown.SpinnerData
import oneapp.design.widgets.dropdown.SpinnerInitial
import oneapp.design.widgets.dropdown.SpinnerItem
import oneapp.design.widgets.universalrecycler.helper.FlowRecyclerView
import oneapp.chargehistory.ChargingSession
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorCallbacks
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import analytics.AnalyticsEventData
import analytics.AnalyticsScreenData

class PrivorioWelviViaVM(
    private val contextProvider: CoroutineDispatchers,
    private val getWelviViaUC: PrivorioFilterUseCase,
    private val dateTimeManager: DateFormatter,
    private val stringProvider: StringResolver
):
    UIViewModel(), PrivorioWelviViaContract {
    /**
     * Assigned only in bind; reading it before bind throws UninitializedPropertyAccessException.
     */
    private lateinit var serialNumber: String

    override val adapter = ObservableFieldKt<PagingAdapter<WelviViaItemWrapper>>()
    override val loadingAdapter = ObservableFieldKt<ActionRegistry<WelviViaItemWrapper>>()
    override val errorState = ObservableBoolean(false)
    /**
     * Built during construction, so the spinner options and labels reflect the use case month at
     * that moment and are not rebuilt later.
     */
    override val filters = ObservableFieldKt(createFilterData())
    override val itemDecoration = ObservableField<AdapterMarker>()
    override val isEmpty = ObservableBoolean(false)
    /**
     * Starts true so the view shows loading until the first load-state callback reports otherwise.
     */
    override val isLoading = ObservableBoolean(true)

    override fun attachScope() {
        // Hands the use case this view model's scope, so work launched in that scope ends when the
        // view model is cleared.
        getWelviViaUC.setScope(viewModelScope)
    }

    /**
     * Called from the adapter listener with the merged load states and whether the adapter holds
     * no items. Loading and error each count if either the combined refresh or the source refresh
     * is in that state. Empty needs both refreshes NotLoading: an empty list with source refresh
     * still Loading gives isLoading true and isEmpty false. Every callback that sees the empty
     * state logs the empty-screen view again.
     */
    private val loadStateCallback = { loadState: CombinedLoadStates, isEmptyList: Boolean ->
        val isLoadingState = loadState.refresh is LoadState.Loading
        val isLoading = isLoadingState || loadState.source.refresh is LoadState.Loading
        this@PrivorioWelviViaVM.isLoading.set(isLoading)
        loadingScreenEvent.value = isLoading

        val isErrorState = loadState.refresh is LoadState.Error ||
            loadState.source.refresh is LoadState.Error
        errorState.set(isErrorState)

        val isNotLoadingAppend = loadState.refresh is LoadState.NotLoading &&
            loadState.source.refresh is LoadState.NotLoading
        val isEmptyList1 = isEmptyList && isNotLoadingAppend
        isEmpty.set(isEmptyList1)

        if (isEmptyList1) logScreenView()
    }

    /**
     * Entry point the view calls once its adapters exist; it stores them and then starts the
     * subscription.
     */
    fun bind(
        serialNumber: String,
        adapterData: PagingAdapter<WelviViaItemWrapper>,
        loadingAdapter: ActionRegistry<WelviViaItemWrapper>,
        itemDecoration: AdapterMarker?
    ) {
        // Order matters: serialNumber must be set before getWelviVia reads it, and the
        // adapter must be set first or updateList finds none.
        this.serialNumber = serialNumber
        setupAdapter(adapterData, loadingAdapter, itemDecoration)
        getWelviVia()
    }

    /**
     * PagingData.map converts each WelviViaEntry as pages load; with no adapter set, the mapped
     * data is submitted nowhere.
     */
    private fun updateList(models: PagingData<WelviViaEntry>) {
        val mappedModels = models.map { mapItemToListItem(it) }
        adapter.get()?.submitData2(mappedModels)
    }

    private fun getWelviVia() {
        // Each emitted state's data replaces the adapter contents via updateList and errors go to
        // errorHandler. The subscription's loading flag drives loadingScreenEvent, which
        // loadStateCallback also writes.
        launchSubscribeState(
            {
                getWelviViaUC.observeHistory(viewModelScope,serialNumber)},
            config = SubscribeStateConfig(contextProvider),
            errorHandler = errorHandler,
            onStateUpdate = { updateList(it.data)},
            onStateLoading = { loading, _ -> loadingScreenEvent.value = loading })
    }

    /**
     * Handle State errors
     */
    private inner class WelviViaErrorHandler(
        serviceCallback: ServiceErrorCallbacks,
    ) : ServiceErrorHandler<WelviViaState>(serviceCallback) {

        /**
         * Only a non-empty error list logs and raises errorState; the state argument is ignored,
         * and a later load-state callback without a refresh error clears the flag.
         */
        override fun onError(
            errors: List<Resource.Error<*>>,
            state: WelviViaState?
        ) {
            if (errors.isNotEmpty()) {
                errors.logErrors(WelviViaErrorHandler::class.java)
                errorState.set(true)
            }
        }
    }

    /**
     * Lazy, so the handler is built on first use in getWelviVia.
     */
    private val errorHandler: ServiceErrorHandler<WelviViaState> by lazy {
        WelviViaErrorHandler(
            serviceCallback
        )
    }

    /**
     * Builds one labelled spinner item per option from buildOptions, seeded with the use case
     * month, and routes any selection to onChangeFilter.
     */
    private fun createFilterData(): SpinnerData<MonthSelector> {
        var selectedIndex = getWelviViaUC.month
        val filters = MonthSelector.buildOptions(selectedIndex)
        // The spinner starts on the first Default entry; with none, no initial item is given.
        val initialItem = filters.firstOrNull { it is MonthSelector.Default }
        val spinnerItems = filters.map { item ->
            SpinnerItem<MonthSelector>(filterDataDisplay(item), item)
        }
        val spinner = initialItem?.let { SpinnerInitial.InitialItem(it) }
        return SpinnerData(spinnerItems, spinner, {
            onChangeFilter(it)
        }, null)
    }
    /**
     * Exhaustive over the three selector kinds: the all-months and default entries use fixed
     * string resources, while a past month is formatted as a date without the day.
     */
    private fun filterDataDisplay(it: MonthSelector) = when (it) {
        MonthSelector.AllMonths -> stringProvider.getLabel(StringResourceIds.calmelio_charging_history_past_12_months)
        is MonthSelector.Default -> stringProvider.getLabel(StringResourceIds.calmelio_charging_history_this_month)
        is MonthSelector.PastMonth -> dateTimeManager.getLongDateWithoutDay(it.month)
    }

    /**
     * Only updates the use case; the adapter receives new data solely through the flow subscribed
     * in getWelviVia.
     */
    private fun onChangeFilter(item: MonthSelector) {
        getWelviViaUC.applyFilter(item)
    }
    /**
     * Each call adds its own load-state listener and click collector on top of any earlier ones.
     */
    private fun setupAdapter(
        adapterData: PagingAdapter<WelviViaItemWrapper>,
        loadingAdapter: ActionRegistry<WelviViaItemWrapper>,
        itemDecoration: AdapterMarker?
    ) {
        // items2 is read at callback time, so emptiness reflects the adapter's contents when the
        // load state changes.
        adapterData.addLoadStateListener { loadState ->
            val items = adapterData.items2
            loadStateCallback.invoke(loadState, items.isEmpty())
        }
        this@PrivorioWelviViaVM.loadingAdapter.set(loadingAdapter)
        adapter.set(adapterData)
        this@PrivorioWelviViaVM.itemDecoration.set(itemDecoration)
        // Row clicks from the loading adapter are collected until viewModelScope is cancelled, and
        // each one goes to handleAdapterEvent.
        FlowRecyclerView.onItemClick(loadingAdapter)
            .onEach { handleAdapterEvent(it) }
            .launchIn(viewModelScope)
    }
    /**
     * The analytics event is logged even when no adapter is set and the retry call does nothing.
     */
    override fun onRetry() {
        logRetryClick()
        adapter.get()?.retry()
    }

    private fun handleAdapterEvent(clicked: RowItem<WelviViaItemWrapper>) {
        // Only the retryClick tag is acted on, following the same log-then-retry path as onRetry;
        // any other tag is ignored.
        when(clicked.tag){
            "retryClick" ->{
                logRetryClick()
                adapter.get()?.retry()
            }
            else ->{}
        }
    }

    /**
     * Wraps each entry in the item type matching its subtype, so totals and sessions become
     * distinct list items.
     */
    private fun mapItemToListItem(item: WelviViaEntry): WelviViaItemWrapper {
        // With no else branch, this compiles only while these two cases cover every
        // WelviViaEntry.
        val listItem = when (item) {
            is TotalConsumption -> WelviViaItem.TotalConsumptionItem(item)
            is ChargingSession -> WelviViaItem.ChargingSessionItem(item)
        }
        return WelviViaItemWrapper(listItem)
    }
    fun logRetryClick(){
        // Reports an error-retry button click on WelviViaScreen under the Wallboxes route; both
        // retry paths call it.
        val event = AnalyticsEvent.ClickButton.eventName
        val screen = AnalyticsScreen.VehicleScreen(
            path = VehicleAnalyticsFlow.FlowRoute.Wallboxes(
                Screen.WelviViaScreen
            )
        )
        val buttonType = ActionType.ErrorRetry.id
        logEvent(
            AnalyticsEventData(
                eventName = event,
                analyticsScreen = screen,
                assetType = VehicleAnalyticsFlow.AssetType.PrivorioWelviVia.type,
                actionType = buttonType
            )
        )
    }

    private fun logScreenView() {
        // Reports a WelviViaEmptyScreen view under the same Wallboxes route; loadStateCallback
        // calls it whenever the list is settled and empty.
        val screen = AnalyticsScreen.VehicleScreen(
            path = VehicleAnalyticsFlow.FlowRoute.Wallboxes(
                Screen.WelviViaEmptyScreen
            )
        )
        logScreen(AnalyticsScreenData(analyticsScreen = screen))
    }
}
