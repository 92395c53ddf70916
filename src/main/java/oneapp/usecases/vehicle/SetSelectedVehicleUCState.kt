/*
 * Immutable state for VehicleStateProvider; hasVehicleFlag reports wasVehicleChanged, which stays
 * false unless the creator sets it.
 */
package oneapp.usecases.vehicle

import oneapp.domain.internal.bases.source.Resource
import app.vehicle.VehicleStateProvider

data class SetSelectedVehicleUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    val wasVehicleChanged: Boolean = false
) : VehicleStateProvider {
    override fun hasVehicleFlag(): Boolean = wasVehicleChanged
}
