/*
 * Declares a schedule summary use case: invoke gives a flow of summary states, and schedules are
 * enabled, deleted or refreshed by integer id.
 */
package app.climate

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

/**
 * Climate schedules use case
 */
interface ClimateSchedulesUseCase: UseCase {
    operator fun invoke(): Flow<ClimateScheduleSummaryResult>

    fun setScheduleEnabled(scheduleId: Int, isOn: Boolean)
    fun deleteSchedule(scheduleId: Int)
    fun refresh()
}
