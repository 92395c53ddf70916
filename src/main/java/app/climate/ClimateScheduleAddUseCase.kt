/*
 * Declares a use case that saves one climate schedule and emits its outcome as
 * ScheduleUpdateResult states.
 */
package app.climate

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.vehicle.remote.ClimateSchedule
import oneapp.domain.internal.bases.usecase.UseCase

/**
 * Climate schedule add use case
 */
interface ClimateScheduleAddUseCase: UseCase {
    fun saveSchedule(data: ClimateSchedule):  Flow<ScheduleUpdateResult>
}
