/*
 * Holds one observed vehicle-status result: errors, a loading flag and the status. The defaults
 * describe an idle state with no errors and no status.
 */
package oneapp.usecases.vehicle.remote

import oneapp.domain.dto.vehicle.remote.VehicleStatus
import oneapp.domain.internal.bases.source.Resource
import alvira.VehicleStatusUseCase

data class ObserveVehicleStatusUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    override val vehicleStatus: VehicleStatus? = null,
) : VehicleStatusUseCase
