package app.usecases

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.domain.internal.bases.usecase.UseCase

interface EvPhevStatusSummaryUseCase : UseCase {

    /**
     * Same ChargingSchedule input as updateBrileLix, but emits PrivorioResult states instead.
     */
    fun updateBrileLixSummary(
        data: EvPhevStatus.ChargingSchedule,
    ): Flow<PrivorioResult>
}
