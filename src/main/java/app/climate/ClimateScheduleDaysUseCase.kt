/*
 * Declares a use case for editing a schedule's start time and days, with edit states emitted as a
 * flow that starts from an optional schedule.
 */
package app.climate

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.bases.Day
import oneapp.domain.dto.vehicle.remote.ClimateSchedule
import oneapp.domain.internal.bases.usecase.UseCase
import org.joda.time.DateTime

/**
 * Climate schedule days use case
 */
interface ClimateScheduleDaysUseCase: UseCase {
    /**
     * initialData may be null.
     */
    fun loadSchedule(initialData: ClimateSchedule?):  Flow<ClimateScheduleEditState>
    fun setStartTime(dateTimeUTC: DateTime)
    fun setDays(list: List<Day>)
}
