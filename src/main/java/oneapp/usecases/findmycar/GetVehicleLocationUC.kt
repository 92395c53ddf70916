/*
 * Turns the repository's vehicle listing into a flow of location states. runSuspend receives a
 * loading state as startWith, the block that builds the result state, and stateForError for
 * anything thrown.
 */
package oneapp.usecases.findmycar

import vehicle.aggregator.VehicleAggregatorRepository
import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import vehicle.LocationFlowUseCase
import vehicle.VehicleLocationState

class GetVehicleLocationUC(
    private val vehicleRepository: VehicleAggregatorRepository,
) : LocationFlowUseCase {

    override fun invoke(): Flow<VehicleLocationState> =
        runSuspend(
            startWith = GetVehicleLocationUCState(isLoading = true),
            onError = { error -> stateForError(error) }
        ) {
            // Location is taken only from the listing's remote source, while errors are gathered
            // from all of its sources by collectSources().
            val list = vehicleRepository
                .getVehicleListing()
            GetVehicleLocationUCState(
                errors = list.collectSources(),
                location = list.remoteSource.data
            )
        }

    /**
     * Wraps the throwable as one Resource.Error tagged DataSource2.UseCase; isLoading and location
     * keep their defaults (false, null).
     */
    private fun stateForError(error: Throwable): GetVehicleLocationUCState {
        return GetVehicleLocationUCState(
            errors = listOf(Resource.Error<Nothing>(error, DataSource2.UseCase()))
        )
    }

}
