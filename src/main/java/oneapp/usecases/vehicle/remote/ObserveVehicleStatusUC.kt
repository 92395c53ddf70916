/*
 * Streams the status of the current vehicle as ObserveVehicleStatusUCState values. invoke gives
 * runFlow a loading state, an error mapper that wraps a throwable in a Resource.Error with a
 * generic source, and a block that reads the vehicle name, observes that vehicle's status in the
 * repository and maps each update into a state.
 */
package oneapp.usecases.vehicle.remote

import app.vehicle.aggregators.VehicleRepository2
import app.vehicle.compat.LegacyVehicleInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import alvira.AlviRaCommandsUseCase
import alvira.VehicleStatusUseCase

class ObserveVehicleStatusUC(
    private val remoteFeaturesRepository: VehicleRepository2,
    private val vehicleProvider: LegacyVehicleInfo,
) : AlviRaCommandsUseCase {

    override operator fun invoke(): Flow<VehicleStatusUseCase> =
        runFlow(
            ObserveVehicleStatusUCState(isLoading = true),
            onError = { ObserveVehicleStatusUCState(errors = listOf(Resource.Error<Nothing>(it, DataSource2.Generic()))) },
        ) {
            // Because flow is cold, the name lookup runs only when the flow is collected.
            // flatMapLatest then switches to the repository's status stream for that value.
            flow { emit(vehicleProvider.getVehicleName()) }
                .flatMapLatest { vin -> remoteFeaturesRepository.observeVehicleStatus(vin) }
                .map {
                    // Errors are forwarded as they are, and the status comes only from the latest
                    // status source's data.
                    ObserveVehicleStatusUCState(
                        errors = it.errors,
                        vehicleStatus = it.latestVehicleStatusSource.data,
                    )
                }
        }
}
