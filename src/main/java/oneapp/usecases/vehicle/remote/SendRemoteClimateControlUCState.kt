/*
 * Holds errors, a loading flag and an optional RemoteClimateControlResult; the result defaults to
 * null, so null means none has been set yet.
 */
package oneapp.usecases.vehicle.remote

import oneapp.domain.dto.vehicle.remote.RemoteClimateControlResult
import oneapp.domain.internal.bases.source.Resource
import alvira.ClimateControlResult

data class SendRemoteClimateControlUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    val result: RemoteClimateControlResult? = null
) : ClimateControlResult
