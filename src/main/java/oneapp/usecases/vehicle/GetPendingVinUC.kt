/*
 * Looks up the vehicle record for the current moment and emits it with the result's collected
 * errors. The flow is built through runSuspend, starting from a loading state.
 */
package oneapp.usecases.vehicle

import oneapp.usecases.vehicle.GetPendingVinUCState
import app.vehicle.VehicleStreamUseCase
import app.datetime.DateFormatter
import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import vehicle.aggregator.VehicleAggregatorRepository

class GetPendingVinUC(
    private val vehicleRepository: VehicleAggregatorRepository,
    private val dateTimeManager: DateFormatter,
) : VehicleStreamUseCase {

    override operator fun invoke(): Flow<GetPendingVinUCState> = runSuspend(
        GetPendingVinUCState(isLoading = true),
        { t ->
            GetPendingVinUCState(
                errors = listOf(Resource.Error<Nothing>(t, DataSource2.Generic()))
            )
        },
    ) {
        // The timestamp comes from the injected DateFormatter, so the lookup time is whatever
        // millisecond value that object reports.
        val now = dateTimeManager.getCurrentMillis()
        val result = vehicleRepository.getVehicleAtTime(now)

        // This result exposes a single source, and its data becomes vehicleInfo.
        GetPendingVinUCState(
            errors = result.collectSources(),
            vehicleInfo = result.source.data
        )
    }
}
