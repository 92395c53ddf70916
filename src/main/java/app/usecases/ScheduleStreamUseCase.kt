/*
 * invoke streams PrivorioListResult states; refresh, disableSchedule and setScheduleState return
 * nothing, and the last two take an Int schedule id.
 */
package app.usecases

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface ScheduleStreamUseCase : UseCase {

    fun invoke(): Flow<PrivorioListResult>

    fun refresh()

    fun disableSchedule(scheduleId: Int)

    fun setScheduleState(scheduleId: Int, isLoading: Boolean, isOn: Boolean)
}
