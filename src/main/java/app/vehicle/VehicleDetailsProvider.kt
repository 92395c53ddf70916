/*
 * State exposing nullable SearchVehicle details. VehicleStreamByVinUseCase streams this type.
 */
package app.vehicle

import oneapp.domain.dto.vehicle.SearchVehicle
import oneapp.domain.internal.bases.usecase.UseCaseState

interface VehicleDetailsProvider : UseCaseState {
    val vehicleDetails: SearchVehicle?
}
