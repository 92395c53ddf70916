/*
 * GetVehicleHealthStatusUC emits this as its StatusResult: a loading flag, the collected errors,
 * and the filtered health status, which is null when no status data arrived.
 */
package oneapp.usecases.vehicle.health

import usecase.status.StatusResult
import oneapp.domain.internal.bases.source.Resource
import vehicle.health.VehicleHealthStatus

data class GetVehicleHealthStatusUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    override val status: VehicleHealthStatus? = null
) : StatusResult
