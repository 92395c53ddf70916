/*
 * Reports a vehicle status refresh as errors, a loading flag and the selected VIN.
 */
package oneapp.usecases.vehicle.remote

import oneapp.domain.internal.bases.source.Resource
import alvira.VehicleIdentity

data class RefreshVehicleStatusUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    val selectedVehicleVin: String? = null
) : VehicleIdentity {
    /**
     * The VIN doubles as the name, so this is null while no vehicle is selected.
     */
    override val name: String? get() = selectedVehicleVin
}
