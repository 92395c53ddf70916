/*
 * Looks up vehicle details by VIN in one repository call and exposes the outcome as a Flow of
 * VehicleDetailsProvider built from SearchVehicleUCState. runSuspend receives a loading state,
 * toErrorState as the error mapper, and the search block.
 */
package oneapp.usecases.vehicle

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.vehicle.VehicleDetailsProvider
import app.vehicle.VehicleStreamByVinUseCase
import vehicle.aggregator.VehicleAggregatorRepository

/**
 * use case to search a vehicle
 */
class SearchVehicleUC(
    private val vehicleRepository: VehicleAggregatorRepository,
) : VehicleStreamByVinUseCase {
    override fun observeVehicleByVin(vin: String): Flow<VehicleDetailsProvider> {
        return runSuspend(
            SearchVehicleUCState(
                isLoading = true
            ),
            onError = ::toErrorState
        ) {
            // The search result exposes a single source, so its data goes straight into
            // vehicleDetails while collectSources supplies the errors.
            val result = vehicleRepository.searchVehicle (vin)
            SearchVehicleUCState(
                errors = result.collectSources(),
                vehicleDetails = result.source.data
            )
        }
    }

    private fun toErrorState(error: Throwable): SearchVehicleUCState {
        return SearchVehicleUCState(
            errors =listOf(Resource.Error<Nothing>(error, type = DataSource2.UseCase()))
        )
    }
}
