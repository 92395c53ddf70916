package oneapp.usecases.vehicle.remote

import oneapp.domain.dto.vehicle.remote.RemoteCommandResponse
import oneapp.domain.internal.bases.source.Resource

/**
 * result defaults to null, so a default instance carries no response.
 */
data class SendRemoteCommandUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    val result: RemoteCommandResponse? = null
) : alvira.RemoteCommandResult
