/*
 * State holding a list of OrdersList.VOTVehicle entries, emitted by StreamUseCase's flow.
 */
package app.garage.usecase

import oneapp.domain.dto.garage.OrdersList
import oneapp.domain.internal.bases.usecase.UseCaseState

interface VotVehiclesUseCase : UseCaseState {
    val votVehicles: List<OrdersList.VOTVehicle>
}
