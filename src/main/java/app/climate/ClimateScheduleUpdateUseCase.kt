/*
 * Declares a use case that takes the schedule to update and emits ClimateScheduleUpdatedResult
 * states as a flow.
 */
package app.climate

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.vehicle.remote.ClimateSchedule
import oneapp.domain.internal.bases.usecase.UseCase

/**
 * Climate schedule Update use case
 */

interface ClimateScheduleUpdateUseCase: UseCase {

    fun updateSchedule(itemToUpdate: ClimateSchedule): Flow<ClimateScheduleUpdatedResult>

}
