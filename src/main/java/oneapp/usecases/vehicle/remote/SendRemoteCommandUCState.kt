/*
 * Holds errors, a loading flag and an optional RemoteCommandResult, null by default.
 */
package oneapp.usecases.vehicle.remote

import oneapp.domain.dto.vehicle.remote.RemoteCommandResult
import oneapp.domain.internal.bases.source.Resource

/**
 * The supertype is written fully qualified because the imported RemoteCommandResult names the
 * domain type.
 */
data class SendRemoteCommandUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    val result: RemoteCommandResult? = null
) : alvira.RemoteCommandResult
