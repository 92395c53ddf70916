/*
 * Updates one climate schedule through the vehicle repository and exposes the outcome as a flow.
 * The call is wrapped in runSuspend together with a loading state and errorState, which maps a
 * thrown failure to a state holding one use-case error.
 */
package oneapp.usecases.climate

import app.vehicle.aggregators.VehicleRepository2
import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.vehicle.remote.ClimateSchedule
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.climate.ClimateScheduleUpdatedResult
import app.climate.ClimateScheduleUpdateUseCase

/** Uc for [ClimateScheduleUpdateUseCase] */
public class UpdateClimateScheduleUC(
    private val remoteFeaturesRepository: VehicleRepository2,
) : ClimateScheduleUpdateUseCase {

    private companion object {
        fun errorState(error: Throwable): UpdateClimateScheduleUCState = UpdateClimateScheduleUCState(
            errors = listOf(Resource.Error<Nothing>(error, DataSource2.UseCase())),
        )
    }

    override fun updateSchedule(
        itemToUpdate: ClimateSchedule
    ): Flow<ClimateScheduleUpdatedResult> {

        return runSuspend(UpdateClimateScheduleUCState(isLoading = true), ::errorState) {
            val result = remoteFeaturesRepository.updateClimateSchedule(itemToUpdate)

            // The repository's errors are passed through unchanged, and updatedItem echoes the
            // input schedule rather than anything the repository returns.
            UpdateClimateScheduleUCState(
                errors = result.errors,
                updatedItem = itemToUpdate
            )
        }
    }
}
