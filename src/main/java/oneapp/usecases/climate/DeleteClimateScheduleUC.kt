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
     * Calls getClimateSchedule and forwards only its errors. The schedule data itself is not put
     * into the state.
     */
    override fun observeSchedule(scheduleNo: Int): Flow<ScheduleDetailResult> =
        runSuspend(
            startWith = DeleteClimateScheduleState(isLoading = true),
            onError = ::errorToState,
        ) {
            remoteFeaturesRepository.getClimateSchedule(scheduleNo)
                .run {
                    DeleteClimateScheduleState(
                        errors = errors
                    )
                }
        }

    /**
     * isLoading is left to the state's default, whereas the banner use cases set it to false
     * explicitly.
     */
    private fun errorToState(error: Throwable): DeleteClimateScheduleState {
        return DeleteClimateScheduleState(
            errors = listOf(Resource.Error(error, DataSource2.UseCase()))
        )
    }
}
