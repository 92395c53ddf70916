package charging

import app.poi2.UnlockStationStatus
import oneapp.domain.dto.vehicle.VehicleGeneral
import oneapp.domain.internal.bases.usecase.UseCaseState

/**
 * Exposes fuel type and unlock status together; either may be null until known.
 */
interface VehicleFuelUseCase : UseCaseState {
    val fuelType: VehicleGeneral.FuelType?
    val chargingSession: UnlockStationStatus?
}
