/*
 * Starts a one-off fetch of EV/PHEV realtime status and reports the outcome as use-case states.
 * Only errors are reported, not status data.
 */
package oneapp.usecases.brilelix

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.usecases.VehicleListState
import app.usecases.VehicleListUseCase
import app.vehicle.aggregators.VehicleRepository2

internal class RefreshEvRealtimeStatusUC(
    private val remoteFeaturesRepository: VehicleRepository2,
) : VehicleListUseCase {

    /**
     * runSuspend gets a loading start state, an error mapper that wraps the throwable as one
     * use-case error, and the suspending block below that builds the result state.
     */
    override operator fun invoke(): Flow<VehicleListState> = this.runSuspend(
        startWith = RefreshEvRealtimeStatusUCState(isLoading = true),
        onError = { error: Throwable ->
            RefreshEvRealtimeStatusUCState(
                errors = listOf(
                    Resource.Error<Nothing>(
                        throwable = error,
                        type = DataSource2.UseCase()
                    )
                )
            )
        },
    ) {
        // No vin is passed here, unlike the observe use case.
        val result = remoteFeaturesRepository.fetchEvPhevRealtimeStatus()
        // Only errors are filled in, taken from the fetch result.
        RefreshEvRealtimeStatusUCState(
            errors = result.collectSources(),
        )
    }
}
