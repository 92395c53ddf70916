package charging

import app.poi2.UnlockStationStatus
import oneapp.domain.internal.bases.usecase.UseCaseState

interface ChargingSessionUseCase : UseCaseState {
    /**
     * The declared return type rules out null for the unlock status.
     */
    fun getUnlockStationStatus(): UnlockStationStatus
}
