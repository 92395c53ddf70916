/*
 * Loads vehicle associations and emits the remote source's data as odometer details, along with
 * the errors collected from the same result. The state flow is built through runSuspend with a
 * loading state and a generic error mapper.
 */
package oneapp.usecases.vehicle

import oneapp.usecases.vehicle.GetOdometerDetailsUCState
import app.vehicle.VehicleListStreamUseCase
import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import vehicle.aggregator.VehicleAggregatorRepository

class GetOdometerDetailsUC(
    private val vehicleRepository: VehicleAggregatorRepository,
) : VehicleListStreamUseCase {

    override operator fun invoke(): Flow<GetOdometerDetailsUCState> = runSuspend(
        GetOdometerDetailsUCState(isLoading = true),
        { error ->
            GetOdometerDetailsUCState(
                errors = listOf(Resource.Error<Nothing>(error, DataSource2.Generic()))
            )
        },
    ) {
        val result = vehicleRepository.loadVehicleAssociations()

        // Only the remote source is read, and its data is passed on as is, with no empty default.
        val details = result.remoteSource.data
        val errors = result.collectSources()

        GetOdometerDetailsUCState(
            errors = errors,
            odometerDetails = details,
        )
    }
}
