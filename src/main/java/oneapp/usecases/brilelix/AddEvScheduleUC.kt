/*
 * Adds an EV charging schedule through the vehicle repository and reports the outcome as a flow of
 * AddEvScheduleUCState values. updateBrileLix gives runSuspend three things: a loading state to
 * start with, errorState to map a thrown error, and a block that calls addEvSchedule.
 */
package oneapp.usecases.brilelix

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.usecases.ChargingStateResult
import app.usecases.EvPhevStatusUseCase
import app.vehicle.aggregators.VehicleRepository2

class AddEvScheduleUC(
    private val remoteFeaturesRepository: VehicleRepository2
) : EvPhevStatusUseCase {

    /**
     * Wraps a thrown error as a single Resource.Error tagged DataSource2.UseCase, so a failure
     * reaches the caller as a state rather than an exception.
     */
    private fun errorState(error: Throwable) =
        AddEvScheduleUCState(
            errors = listOf(
                Resource.Error<Nothing>(
                    throwable = error,
                    type = DataSource2.UseCase()
                )
            )
        )

    override fun updateBrileLix(data: EvPhevStatus.ChargingSchedule): Flow<ChargingStateResult> =
        runSuspend(
            startWith = AddEvScheduleUCState(isLoading = true),
            onError = this::errorState
        ) {
            // Only the repository result's collected errors are kept, as the state's errors.
            remoteFeaturesRepository.addEvSchedule(data).let {
                AddEvScheduleUCState(errors = it.collectSources())
            }
        }

}
