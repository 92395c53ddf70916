/*
 * Loads service history entries from the card use case and pushes them into an adapter supplied by
 * the fragment. setAdapter must be called first, because it stores the adapter and then starts the
 * subscription. Each state update drops entries that have no details, wraps the rest, fills the
 * list and sets the empty flag. Loading changes go to the shared loading screen event. An error
 * shows an unexpected-error dialog whose action emits Close, and it also logs an analytics error.
 */
package com.melneren.oneapp.ui.servicehistory.list

import analytics.AnalyticsEventData
import androidx.databinding.ObservableBoolean
import app.context.CoroutineDispatchers
import app.result.DataAdapter
import app.screen.Unexpected
import app.servicehistory.model.ServiceHistoryListItemWrapper
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.ui.servicehistory.list.ServiceHistoryListState.ServiceHistoryListEvent
import dashboard.observe.HiddenCardsProvider
import dashboard.observe.ObserveCardsUseCase
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.bases.binding.vm.BaseViewModel
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState

class ServiceHistoryListVM(
    private val getServiceHistoryListUC: ObserveCardsUseCase,
    private val contextProvider: CoroutineDispatchers
) : UIViewModel(), ServiceHistoryListState {
    val events: SingleLiveEvent<ServiceHistoryListEvent> =
        SingleLiveEvent()
    override val adapter = ObservableFieldKt<DataAdapter<ServiceHistoryListItemWrapper>?>()
    /**
     * Stays false until the first state update arrives.
     */
    private val empty = ObservableBoolean(false)

    override fun isEmpty(): ObservableBoolean {
        return empty
    }

    private fun getAdapterData() {
        launchSubscribeState(
            config = SubscribeStateConfig(contextProvider = contextProvider),
            function = { getServiceHistoryListUC() },
            errorHandler = object : ServiceErrorHandler<HiddenCardsProvider>(serviceCallback) {
                // The errors and the state are ignored, so every failure gets the same generic
                // handling.
                override fun onError(errors: List<Resource.Error<*>>, state: HiddenCardsProvider?) {
                    defaultErrorEvent.value =
                        BaseViewModel.ErrorEvent.UnexpectedError { events.value = ServiceHistoryListEvent.Close }
                    logEventAction.value = AnalyticsEventData(
                        analyticsEvent = AnalyticsEvent.ErrorMessage,
                        analyticsScreen = AnalyticsScreen.VehicleScreen(
                            path = VehicleAnalyticsFlow.FlowRoute.ServiceHistoryRoute,
                        ),
                        baseErrorId = Unexpected
                    )
                }
            },
            onStateUpdate = { state ->
                // Entries without any details are not shown
                val filteredList = state.getHiddenCards().filter { card ->
                    !(card.serviceDate == null && card.serviceCategory == null && card.mileage == null && card.serviceProvider == null)
                }
                adapter.get()?.setList(filteredList.map { ServiceHistoryListItemWrapper(it) })
                isEmpty().set(filteredList.isEmpty())
            },
            onStateLoading = { isLoading, _ -> loadingScreenEvent.value = isLoading },
        )
    }

    fun setAdapter(
        adapter: DataAdapter<ServiceHistoryListItemWrapper>
    ) {
        this.adapter.set(adapter)
        // Runs after set so that the first state update finds the adapter already in place.
        getAdapterData()
    }
}
