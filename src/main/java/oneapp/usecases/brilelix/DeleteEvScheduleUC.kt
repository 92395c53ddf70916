/*
 * Deletes an EV charging schedule by id through the vehicle repository and reports the outcome as
 * a flow of DeleteEvScheduleUCState values. getSchedule gives runSuspend a loading start state,
 * errorState for thrown errors, and a block that calls deleteEvSchedule.
 */
package oneapp.usecases.brilelix

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.usecases.ScheduleResult
import app.usecases.ScheduleUseCase
import app.vehicle.aggregators.VehicleRepository2

class DeleteEvScheduleUC(
    private val remoteFeaturesRepository: VehicleRepository2
) : ScheduleUseCase {

    /**
     * Turns a thrown error into a state whose errors list holds exactly one Resource.Error typed
     * DataSource2.UseCase.
     */
    private fun errorState(error: Throwable) =
        DeleteEvScheduleUCState(
            errors = listOf(
                Resource.Error<Nothing>(
                    throwable = error,
                    type = DataSource2.UseCase()
                )
            )
        )

    override fun getSchedule(scheduleId: Int): Flow<ScheduleResult> =
        runSuspend(
            startWith = DeleteEvScheduleUCState(isLoading = true),
            onError = this::errorState
        ) {
            // scheduleId goes to the repository unchanged; only the result's collected errors reach
            // the state.
            remoteFeaturesRepository.deleteEvSchedule(scheduleId).let {
                DeleteEvScheduleUCState(errors = it.collectSources())
            }
        }
}
