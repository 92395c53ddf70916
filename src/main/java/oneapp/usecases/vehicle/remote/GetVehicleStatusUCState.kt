/*
 * Holds one vehicle-status result: its errors, a loading flag, the status or null, and a flag that
 * marks a refresh.
 */
package oneapp.usecases.vehicle.remote

import oneapp.domain.dto.vehicle.remote.VehicleStatus
import oneapp.domain.internal.bases.source.Resource
import alvira.VehicleStatusHolder

data class GetVehicleStatusUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    override val vehicleStatus: VehicleStatus? = null,
    val fromRefresh: Boolean = false,
) : VehicleStatusHolder {
    /**
     * isCharging reports only the fromRefresh flag.
     */
    override fun isCharging(): Boolean = fromRefresh
}
