/*
 * Drives the preferred dealer selection screen: it loads dealers through the dealer use case, puts
 * them into a list adapter and onto the map, and saves the dealer the user taps. Loading starts
 * only in initAdapter, which first stores the adapter that results are written into. Search
 * submits and refreshes go to the same use case, whose states applyDealers applies. Screen effects
 * go out through viewEvents, and failures post an unexpected error plus an analytics error tagged
 * with the list or map route.
 */
package oneapp.app.ui.selrivex.select

import analytics.AnalyticsEventData
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import com.melneren.oneapp.base.vm.UIViewModel
import app.context.CoroutineDispatchers
import app.dealers.DealerListUseCase
import app.dealers.DealerSelectionUseCase
import app.dealers.DealerStatusUseCase
import app.dealers.DealerUseCase
import bravarel.SearchDealerResultItemWrapper
import errorcodes.FetchDealersFailed
import errorcodes.SetSelriVexFailed
import app.errorlog.logErrors
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.design.widgets.input.OASearchField
import oneapp.design.widgets.universalrecycler.helper.FlowRecyclerView
import oneapp.domain.dto.dealer.Dealer
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.bases.binding.vm.BaseViewModel
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.throttleFirst
import app.result.DataAdapter
import app.rowlist.RowItem
import oneapp.app.ui.selrivex.select.SelectSelriVexState.SelectEffect

class SelectSelriVexVM(
    private  val contextProvider: CoroutineDispatchers,
    private val findDealerUC: DealerUseCase,
    private val setSelriVexUC: DealerSelectionUseCase
) : UIViewModel(), SelectSelriVexState {

    /**
     * Only a submitted query reaches the use case; text changes while typing are not forwarded.
     */
    override val searchListener: OASearchField.SearchFieldCallback =
        object : OASearchField.SearchFieldCallback {

            override fun onSubmit(text: String) {
               findDealerUC.setText(text)
            }

            override fun onQueryTextChanged(newText: String) {}

        }

    val viewEvents = SingleLiveEvent<SelectEffect>()
    private val dealerAdapter = ObservableFieldKt<DataAdapter<SearchDealerResultItemWrapper>>()

    override val loading = ObservableFieldKt(false)
    override val dealers: ObservableFieldKt<DataAdapter<SearchDealerResultItemWrapper>>
    get() = dealerAdapter
    /**
     * Exposed as isListVisible, but applyDealers sets it to true when the dealer list is empty,
     * and the fetch error path sets it to true as well.
     */
    private val emptyVisible = ObservableBoolean(false)
    override val isListVisible: ObservableBoolean
    get() = emptyVisible

    /**
     * Backs isLocationEnabled and is flipped by toggleFilter; when true, analytics errors use the
     * list route, and when false, the map route.
     */
    private val filterEnabled = ObservableBoolean(true)
    override val isLocationEnabled: ObservableBoolean
    get() = filterEnabled

    /**
     * Exposed as isSearchEnabled; applyDealers keeps it equal to the inverse of the use case's
     * loading flag.
     */
    private val busy = ObservableBoolean(false)
    override val isSearchEnabled: ObservableBoolean
    get() = busy

    override fun onBackPressed() {
        viewEvents.value = SelectEffect.DismissScreen
    }
    val isFilterEnabled: Boolean
        get() = isLocationEnabled.get()

     fun showEmptyState() {
        isListVisible.set(true)
    }

    /**
     * Only a successful state update closes the screen with this dealer as the result; a failure
     * leaves the screen open and reports SetSelriVexFailed.
     */
    fun setSelriVex(dealer: Dealer) {
        launchSubscribeState(
            function = {setSelriVexUC.selectDealer(dealer) },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<DealerStatusUseCase>(external = serviceCallback) {
                override fun onError(errors: List<Resource.Error<*>>, state: DealerStatusUseCase?) {
                    defaultErrorEvent.value = BaseViewModel.ErrorEvent.UnexpectedError()
                    logEventAction.value = AnalyticsEventData(
                        analyticsEvent = AnalyticsEvent.ErrorMessage,
                        analyticsScreen = if (isFilterEnabled) AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.SelriVexListRoute) else AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.SelriVexMapRoute),
                        baseErrorId = SetSelriVexFailed
                    )
                }
            },
            onStateUpdate = { viewEvents.value = SelectEffect.CloseWithResult(dealer) },
            onStateLoading = { isLoading, _ -> loadingScreenEvent.value = isLoading }
        )
    }

    /**
     * The adapter is stored before fetchDealers runs because applyDealers skips the list update
     * while dealers.get() is null. Row clicks pass through throttleFirst, so only the first tap of
     * a rapid burst starts a selection. The collection is bound to viewModelScope and stops when
     * the VM is cleared.
     */
    fun initAdapter(adapter: DataAdapter<SearchDealerResultItemWrapper>) {
        dealers.set(adapter)
        FlowRecyclerView.onItemClick(adapter)
            .throttleFirst()
            .onEach { event ->  handleDealerResult(event) }
            .launchIn(viewModelScope)
        fetchDealers()
    }

    fun toggleFilter() {
        // Each call flips the flag, so two calls return to the starting mode; the map is reset on
        // every toggle.
        viewEvents.value = SelectEffect.ResetMap
        isLocationEnabled.set(!isLocationEnabled.get())
    }

    /**
     * Only applyDealers, once a state arrives that is not loading, or the fetch error handler sets
     * loading back to false.
     */
    fun onRefresh() {
        // set the loading state before resetting the use case
        loading.setWithoutCompare(true)
        findDealerUC.reset()
    }

    /**
     * On failure the error handler raises the empty flag, stops the spinner and still applies the
     * dealers if the error carries a state, then logs FetchDealersFailed.
     */
    private fun fetchDealers() {
        launchSubscribeState(
            function = { findDealerUC() },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<DealerListUseCase>(serviceCallback) {
                override fun onError(errors: List<Resource.Error<*>>, state: DealerListUseCase?) {
                    errors.logErrors(SelectSelriVexVM::class.java)
                    isListVisible.set(true)
                    loading.set(false)
                    defaultErrorEvent.value = BaseViewModel.ErrorEvent.UnexpectedError()
                    if(state != null) applyDealers(state)
                    logEventAction.value = AnalyticsEventData(
                        analyticsEvent = AnalyticsEvent.ErrorMessage,
                        analyticsScreen = if (isFilterEnabled) AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.SelriVexListRoute) else AnalyticsScreen.VehicleScreen(
                            VehicleAnalyticsFlow.FlowRoute.SelriVexMapRoute
                        ),
                        baseErrorId = FetchDealersFailed
                    )
                }
            },
            onStateUpdate = ::applyDealers,
            onStateLoading = { isLoading, _ -> loadingScreenEvent.value = isLoading }
        )
    }

    /**
     * A row with no item, or an item with no dealer, cannot be saved, so it raises an unexpected
     * error instead.
     */
    private fun handleDealerResult(obj: RowItem<SearchDealerResultItemWrapper>) {
        obj.item?.getDealer()?.let { setSelriVex(it) } ?: let { defaultErrorEvent.value = BaseViewModel.ErrorEvent.UnexpectedError()  }
    }

    /**
     * Example: a state with isLoading true and three dealers disables search, leaves loading
     * unchanged, builds three rows with canSetSelriVex false and sets isListVisible to false.
     */
    private fun applyDealers(state: DealerListUseCase) {
        isSearchEnabled.set(!state.isLoading)
        if (!state.isLoading) loading.set(false)
        state.dealers?.let { list ->
            val items = list.map {
                SearchDealerResultItemWrapper(
                    dealer = it,
                    canSetSelriVex = !state.isLoading
                )
            }
            isListVisible.set(items.isEmpty())
            dealers.get()
                ?.setList(items)
            // The map uses the user location only when the use case reports itself empty.
            viewEvents.value = SelectEffect.UpdateDealersOnMap(dealerList = state.dealers.orEmpty(), withUserLocation = state.isEmpty())
        } ?: kotlin.run {
            viewEvents.value = SelectEffect.UpdateDealersOnMap(dealerList = emptyList(), withUserLocation = false)
        }
    }

}
