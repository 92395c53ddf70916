/*
 * Declares setters for schedule days, time and next event type, and a Flow of schedule states
 * observed from nullable initial event data.
 */
package app.usecases

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.bases.Day
import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.domain.internal.bases.usecase.UseCase
import org.joda.time.DateTime

interface ChargingScheduleUseCase : UseCase {
    fun updateScheduleDays(day: List<Day>)
    fun setScheduleTime(dateTime: DateTime)
    fun setNextEventType(type: EvPhevStatus.NextChargingEventType)
    fun observeSchedule(initialData: EvPhevStatus.NextChargingEvent?): Flow<ChargingScheduleState>
}
