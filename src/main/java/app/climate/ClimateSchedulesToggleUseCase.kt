/*
 * Declares a schedule list use case: invoke gives a flow of loaded lists, and other calls switch,
 * delete or refresh schedules by integer id.
 */
package app.climate

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

/**
 * Climate schedules toggle use case
 */
interface ClimateSchedulesToggleUseCase: UseCase {
    operator fun invoke():  Flow<ClimateSchedulesLoadedResult>

    fun setScheduleOn(scheduleId:Int, isLoading:Boolean, isOn: Boolean)
    fun deleteSchedule(scheduleId:Int)
    fun refresh()
}
