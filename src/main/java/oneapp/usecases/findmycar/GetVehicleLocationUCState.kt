/*
 * Immutable VehicleLocationState value whose defaults mean no errors, not loading and no location,
 * so callers pass only the fields they need.
 */
package oneapp.usecases.findmycar

import oneapp.domain.dto.vehicle.VehicleLocation
import oneapp.domain.internal.bases.source.Resource
import vehicle.VehicleLocationState

data class GetVehicleLocationUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    override val location: VehicleLocation? = null,
) : VehicleLocationState
