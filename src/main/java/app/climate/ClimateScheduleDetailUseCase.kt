package app.climate

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

/**
 * Climate schedule detail use case
 */
interface ClimateScheduleDetailUseCase: UseCase {
    /**
     * Streams detail states for the schedule with number scheduleNo.
     */
    fun observeSchedule(scheduleNo: Int): Flow<ScheduleDetailResult>
}
