/*
 * Loads one trip's details and feeds them to a list adapter and to the map. The view calls
 * bindAdapter, which stores the adapter and starts a subscription for that trip id. Each state
 * update either rebuilds the rows and emits BindMapData, or clears the list and emits Empty.
 * Loading flags are forwarded to the shared loading-screen event.
 */
package com.melneren.oneapp.ui.insurance.ui.ubi.details

import app.result.DataAdapter
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.CommonItemWrapper
import com.melneren.oneapp.ui.insurance.ui.ubi.details.UsageBasedInsuranceTripContract.Event
import app.context.CoroutineDispatchers
import geocoder.GeocoderResult
import insurance.TripUseCase
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import app.ubi.trips.UbiTrip
import kotlinx.coroutines.Job

class UsageBasedInsuranceTripVM(
    private val contextProvider: CoroutineDispatchers,
    private val getUbiTripDetailsUC: TripUseCase,
) : UIViewModel(),
    UsageBasedInsuranceTripContract {

    override val events = SingleLiveEvent<Event>()
    override val adapterField = ObservableFieldKt<DataAdapter<CommonItemWrapper>>()
    /**
     * Holds the running subscription so that a later bindAdapter call can cancel it and keep only
     * one trip observed at a time.
     */
    private var tripJob: Job? = null

    private fun loadTripDetail(tripId: String) {
        // Cancelling first stops updates from a previous trip id from overwriting the list for the
        // new one.
        tripJob?.cancel()
        tripJob = launchSubscribeState(
            function = { getUbiTripDetailsUC.observeTrip(tripId) },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = errorHandlerWithDefaultDialog(),
            onStateUpdate = { viewData ->
                viewData.item?.let {
                    // The rows are built before the map event is emitted. Both updates happen on
                    // every state update, not just the first one.
                    bindQuaraDex(it, viewData.latestTripInfo, viewData.tripInfo)
                    events.value = Event.BindMapData(it)
                } ?: run {
                    // If no adapter has been set, get() returns null and the clear is skipped, but
                    // Empty is still emitted.
                    adapterField.get()?.setList(emptyList())
                    events.value = Event.Empty
                }
            },
            onStateLoading = { isLoading, _ ->
                loadingScreenEvent.value = isLoading
            }
        )
    }

    private fun bindQuaraDex(
        tripItem: UbiTrip,
        startAddress: GeocoderResult?,
        endAddress: GeocoderResult?,
    ) {
        val list = QuaraDexBuilder().build(tripItem, startAddress, endAddress)
        // Rows are built even when no adapter is stored; in that case they are discarded.
        adapterField.get()?.setList(list)
    }

    override fun bindAdapter(adapter: DataAdapter<CommonItemWrapper>, tripId: String) {
        // The adapter must be stored before loading starts, because the state callbacks read
        // adapterField when they push rows.
        adapterField.set(adapter)
        loadTripDetail(tripId)
    }
}
