/*
 * State exposing a nullable PendingVehicleRegistration, which VehicleStreamUseCase streams through
 * invoke().
 */
package app.vehicle

import oneapp.domain.dto.vehicle.PendingVehicleRegistration
import oneapp.domain.internal.bases.usecase.UseCaseState

interface VehicleInfoProvider : UseCaseState {
    val vehicleInfo: PendingVehicleRegistration?
}
