package charging

import app.poi2.UnlockStationStatus
import oneapp.domain.dto.vehicle.VehicleGeneral
import oneapp.domain.internal.bases.usecase.UseCaseState

/**
 * Exposes fuel type and unlock status together; neither getter may return null.
 */
interface VehicleFuelUseCase : UseCaseState {
    fun getFuelType(): VehicleGeneral.FuelType
    fun getChargingSession(): UnlockStationStatus
}
