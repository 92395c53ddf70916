/*
 * Deletes a climate schedule by its number and reports the outcome as states, sharing the
 * runSuspend pattern of the add use case. A loading state comes first, and a thrown error is
 * turned into a single use case error.
 */
package oneapp.usecases.climate

import app.climate.ClimateScheduleDetailUseCase
import app.climate.ScheduleDetailResult
import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.vehicle.aggregators.VehicleRepository2

class DeleteClimateScheduleUC(private val remoteFeaturesRepository: VehicleRepository2) :
    ClimateScheduleDetailUseCase {
    /**
     * Calls deleteClimateSchedule and forwards only its errors. The schedule data itself is not put
     * into the state.
     */
    override fun observeSchedule(scheduleNo: Int): Flow<ScheduleDetailResult> =
        runSuspend(
            startWith = DeleteClimateScheduleUCState(isLoading = true),
            onError = ::errorToState,
        ) {
            // The schedule number goes straight to deleteClimateSchedule; no range check is made
            // here, so handling of an unknown number rests with the repository.
            remoteFeaturesRepository.deleteClimateSchedule(scheduleNo)
                .run {
                    DeleteClimateScheduleUCState(
                        errors = errors
                    )
                }
        }

    /**
     * Builds a failure state whose only error wraps the throwable with DataSource2.UseCase;
     * isLoading keeps its false default.
     */
    private fun errorToState(error: Throwable): DeleteClimateScheduleUCState {
        return DeleteClimateScheduleUCState(
            errors = listOf(Resource.Error<Nothing>(error, DataSource2.UseCase()))
        )
    }
}
