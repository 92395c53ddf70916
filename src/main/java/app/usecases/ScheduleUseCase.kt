/*
 * Given an Int schedule id, getSchedule returns a Flow of ScheduleResult.
 */
package app.usecases

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface ScheduleUseCase : UseCase {

    fun getSchedule(scheduleId: Int): Flow<ScheduleResult>
}
