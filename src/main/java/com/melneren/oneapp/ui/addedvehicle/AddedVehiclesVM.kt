/*
 * Runs two use-case streams for the added-vehicles screen and turns their updates into UiState
 * values posted on state. fetchVehiclesList maps both successful updates and errors into
 * FetchVehiclesResult, so the view handles one state type for either outcome. setSelectedVehicle
 * subscribes to the selection stream for a VIN and emits VehicleSelected on each update. Both
 * calls go through launchSubscribeState with the same dispatcher config.
 */
package com.melneren.oneapp.ui.addedvehicle

import com.melneren.oneapp.base.vm.UIViewModel
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import app.vehicle.LegacyVehicleAggregatorsProvider
import app.vehicle.LegacyVehicleStreamUseCase
import app.vehicle.SelectedVehicleUseCase

class AddedVehiclesVM(
    private val contextProvider: CoroutineDispatchers,
    private val addedVehiclesUC: LegacyVehicleStreamUseCase,
    private val setSelectedVehicleUC: SelectedVehicleUseCase,
) : UIViewModel(), AddedVehiclesContract {
    // Live data container
    val state = SingleLiveEvent<AddedVehiclesContract.UiState>()

    fun fetchVehiclesList() {
        launchSubscribeState(
            { addedVehiclesUC.invoke() },
            SubscribeStateConfig(contextProvider),
            object : ServiceErrorHandler<LegacyVehicleAggregatorsProvider>(serviceCallback) {
                // On failure, vehicles is an empty list rather than null, error is the first
                // error's throwable (null when errors is empty), and hasVehicleInCache is false
                // when provider is null.
                override fun onError(errors: List<Resource.Error<*>>, provider: LegacyVehicleAggregatorsProvider?) {
                    errors.logErrors(AddedVehiclesVM::class.java)
                    state.value = AddedVehiclesContract.UiState.FetchVehiclesResult(
                        vehicles = emptyList(),
                        error = errors.firstOrNull()?.throwable,
                        hasVehicleInCache = provider?.hasLegacyData() == true,
                    )
                }
            },
            onStateUpdate = {
            state.value = AddedVehiclesContract.UiState.FetchVehiclesResult(
                vehicles = it.vehicleAggregators,
                error = null,
                hasVehicleInCache = it.hasLegacyData(),
            )
        })
    }

    /**
     * Each update posts VehicleSelected with no payload, so the view must already know which VIN
     * it chose.
     */
    fun setSelectedVehicle(vin: String) {
        launchSubscribeState(
            { setSelectedVehicleUC.observeSelectedVehicle(vin) },
            SubscribeStateConfig(contextProvider),
            logOnlyErrorHandler(),
            onStateUpdate = { state.value = AddedVehiclesContract.UiState.VehicleSelected })
    }
}
