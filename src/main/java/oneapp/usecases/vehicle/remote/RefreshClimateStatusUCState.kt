/*
 * Carries a climate status refresh's outcome as an error list and loading flag, defaulting to
 * empty and false.
 */
package oneapp.usecases.vehicle.remote

import oneapp.domain.internal.bases.source.Resource
import alvira.VehicleCommandResult

data class RefreshClimateStatusUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
) : VehicleCommandResult
