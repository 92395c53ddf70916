package app.climate

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

/**
 * Climate schedules observe use case
 */
interface ClimateScheduleObserveUseCase :UseCase{
    /**
     * Items in this stream are plain ClimateSchedule values, not wrapped ones.
     */
    operator fun invoke(): Flow<ClimateSchedulesResult>
}
