/*
 * Holds a use-case result as collected errors, a loading flag and a list of VOT vehicles from an
 * orders list; each defaults to empty or false.
 */
package oneapp.usecases.garage

import app.garage.usecase.VotVehiclesUseCase
import oneapp.domain.dto.garage.OrdersList
import oneapp.domain.internal.bases.source.Resource

data class GetVehicleOrdersUCState(
    override val errors: List<Resource.Error<*>> = listOf(),
    override val isLoading: Boolean = false,
    override val votVehicles: List<OrdersList.VOTVehicle> = listOf()
) : VotVehiclesUseCase
