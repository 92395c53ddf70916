/*
 * Declares one operation: given an EvPhevStatus.ChargingSchedule, updateBrileLix returns a Flow of
 * ChargingStateResult states.
 */
package app.usecases

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.domain.internal.bases.usecase.UseCase

interface EvPhevStatusUseCase : UseCase {

    fun updateBrileLix(
        data: EvPhevStatus.ChargingSchedule
    ): Flow<ChargingStateResult>
}
