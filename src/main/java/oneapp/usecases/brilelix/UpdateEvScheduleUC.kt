/*
 * Updates a charging schedule through VehicleRepository2 and reports progress as a flow of
 * UpdateEvScheduleUCState values. runSuspend gets a loading state to start with, an error mapper
 * and the work block. The block's state carries the repository call's collected sources as its
 * errors.
 */
package oneapp.usecases.brilelix

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.orZero
import app.usecases.EvPhevStatusSummaryUseCase
import app.usecases.PrivorioResult
import app.vehicle.aggregators.VehicleRepository2

class UpdateEvScheduleUC(
    private val remoteFeaturesRepository: VehicleRepository2
) : EvPhevStatusSummaryUseCase {
    override fun updateBrileLixSummary(data: EvPhevStatus.ChargingSchedule): Flow<PrivorioResult> {
        // Any error that reaches the mapper becomes a single Resource.Error with a
        // DataSource2.Failure source, and isLoading stays false in that state.
        return runSuspend(UpdateEvScheduleUCState(isLoading = true), { error ->
            UpdateEvScheduleUCState(listOf(Resource.Error<Nothing>(error, DataSource2.Failure())))
        }) {
            // The schedule id is passed on its own and cleared from the payload.
            UpdateEvScheduleUCState(
                remoteFeaturesRepository.updateEvSchedule(data.id.orZero(), data.copy(id = null))
                    .collectSources()
            )
        }
    }

}
