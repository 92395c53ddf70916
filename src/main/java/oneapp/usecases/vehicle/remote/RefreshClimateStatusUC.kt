/*
 * Asks the repository to refresh climate status and reports the outcome as
 * RefreshClimateStatusUCState values. invoke gives runSuspend a loading state, an error mapper and
 * a suspending block that returns the final state.
 */
package oneapp.usecases.vehicle.remote

import app.vehicle.aggregators.VehicleRepository2
import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import alvira.VehicleCommandResult
import alvira.VehicleCommandUseCase

class RefreshClimateStatusUC(
    private val remoteFeaturesRepository: VehicleRepository2,
) : VehicleCommandUseCase {
    override operator fun invoke(): Flow<VehicleCommandResult> =
        runSuspend(
            RefreshClimateStatusUCState(isLoading = true),
            onError = { RefreshClimateStatusUCState(errors = listOf(Resource.Error<Nothing>(it, DataSource2.Generic()))) },
        ) {
            val result = remoteFeaturesRepository.refreshClimateStatus()
            // Only the result's errors are kept, and no refreshed data goes into the state.
            RefreshClimateStatusUCState(errors = result.errors)
        }
}
