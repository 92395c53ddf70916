/*
 * Use-case state with one Boolean, isAuthorized, streamed by
 * VehicleKeyFetchUseCase.observeVehicle.
 */
package app.evreza.usecase

import oneapp.domain.internal.bases.usecase.UseCaseState

interface KeyAuthState : UseCaseState {
    val isAuthorized: Boolean
}
