package app.usecases

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.bases.Day
import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.domain.internal.bases.usecase.UseCase
import org.joda.time.DateTime

interface EvChargingUseCase : UseCase {
    fun updateDays(days: List<Day>)
    fun setStartTime(dateTime: DateTime)
    fun setEndTime(dateTime: DateTime)
    /**
     * Emits ChargingState values whose data has the same ChargingSchedule type as initialData.
     */
    fun observeStatus(initialData: EvPhevStatus.ChargingSchedule?): Flow<ChargingState>
    fun setCharging(isCharging: Boolean)
}
