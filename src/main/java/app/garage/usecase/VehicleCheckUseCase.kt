package app.garage.usecase

import oneapp.domain.internal.bases.usecase.UseCaseState

interface VehicleCheckUseCase : UseCaseState {
    /**
     * Emitted state that answers only whether a vehicle is present.
     */
    fun hasVehicle(): Boolean
}
