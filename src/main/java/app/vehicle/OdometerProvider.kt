/*
 * State exposing nullable odometer details. VehicleListStreamUseCase streams this type.
 */
package app.vehicle

import oneapp.domain.dto.vehicle.OdometerDetails
import oneapp.domain.internal.bases.usecase.UseCaseState

interface OdometerProvider : UseCaseState {
    val odometerDetails: OdometerDetails?
}
