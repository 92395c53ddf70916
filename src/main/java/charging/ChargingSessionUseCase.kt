package charging

import app.poi2.UnlockStationStatus
import oneapp.domain.internal.bases.usecase.UseCaseState

interface ChargingSessionUseCase : UseCaseState {
    /**
     * Null while no station status is known.
     */
    fun getUnlockStationStatus(): UnlockStationStatus?
}
