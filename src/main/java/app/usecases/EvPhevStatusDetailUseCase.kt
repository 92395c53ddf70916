package app.usecases

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.domain.internal.bases.usecase.UseCase

interface EvPhevStatusDetailUseCase : UseCase {

    /**
     * Takes NextChargingEvent, not the ChargingSchedule used by the status and summary calls.
     */
    fun updateBrileLixDetail(
        data: EvPhevStatus.NextChargingEvent
    ): Flow<ChargingStatusResult>
}
