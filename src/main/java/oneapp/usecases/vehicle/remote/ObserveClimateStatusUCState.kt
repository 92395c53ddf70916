/*
 * Holds one climate-status result: the collected errors, a loading flag and the status, which is
 * null by default.
 */
package oneapp.usecases.vehicle.remote

import oneapp.domain.dto.vehicle.remote.ClimateStatus
import oneapp.domain.internal.bases.source.Resource
import alvira.ClimateStatusHolder

data class ObserveClimateStatusUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    override val status: ClimateStatus? = null,
) : ClimateStatusHolder
