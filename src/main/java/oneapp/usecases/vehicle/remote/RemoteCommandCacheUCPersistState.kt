/*
 * Carries just an error list and a loading flag, empty and false by default, with no payload.
 */
package oneapp.usecases.vehicle.remote

import oneapp.domain.internal.bases.source.Resource
import alvira.RemoteCommandState

data class RemoteCommandCacheUCPersistState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
) : RemoteCommandState
