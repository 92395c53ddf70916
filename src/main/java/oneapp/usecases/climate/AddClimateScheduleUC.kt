/*
 * Saves a climate schedule through the vehicle repository and exposes the result as a flow of
 * states. runSuspend receives a loading state, the save block and errorToState. Only errors are
 * kept from the repository response.
 */
package oneapp.usecases.climate

import app.climate.ClimateScheduleAddUseCase
import app.climate.ScheduleUpdateResult
import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.vehicle.remote.ClimateSchedule
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.vehicle.aggregators.VehicleRepository2

class AddClimateScheduleUC(private val remoteFeaturesRepository: VehicleRepository2) :
    ClimateScheduleAddUseCase {

    override fun saveSchedule(
        data: ClimateSchedule,
    ): Flow<ScheduleUpdateResult> = runSuspend(
        startWith = AddClimateScheduleUCState(isLoading = true),
        onError = ::errorToState,
    ) {
        // The returned result is reduced to its errors, so a save with no errors gives an empty
        // error list with isLoading false.
        remoteFeaturesRepository.addClimateSchedule(data)
            .run {
                AddClimateScheduleUCState(
                    errors = errors
                )
            }
    }

    /**
     * isLoading is left at its false default here, so a thrown error ends the loading state.
     */
    private fun errorToState(error: Throwable): AddClimateScheduleUCState {
        return AddClimateScheduleUCState(
            errors = listOf(Resource.Error<Nothing>(error, DataSource2.UseCase()))
        )
    }
}
