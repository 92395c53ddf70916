/*
 * State offering a single boolean check. SelectedVehicleUseCase streams this type.
 */
package app.vehicle

import oneapp.domain.internal.bases.usecase.UseCaseState

interface VehicleStateProvider : UseCaseState {
    fun hasVehicleFlag(): Boolean
}
