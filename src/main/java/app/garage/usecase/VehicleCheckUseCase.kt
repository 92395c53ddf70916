package app.garage.usecase

import oneapp.domain.internal.bases.usecase.UseCaseState

interface VehicleCheckUseCase : UseCaseState {
    /**
     * Emitted state that answers only whether the user may add another vehicle.
     */
    val response: Boolean
}
