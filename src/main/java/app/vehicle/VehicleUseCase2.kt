/*
 * Declares a use-case state that also exposes an optional vehicle VIN.
 */
package app.vehicle

import oneapp.domain.internal.bases.usecase.UseCaseState

interface VehicleUseCase2 : UseCaseState {
    val vin: String?
}
