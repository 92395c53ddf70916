/*
 * State carrying only a loading flag and errors, with defaults giving an idle, error-free state.
 */
package oneapp.usecases.privorio

import oneapp.domain.internal.bases.source.Resource
import states.WallboxState

data class SendPrivorioRemoteCommandsState(
    override val isLoading: Boolean = false,
    override val errors: List<Resource.Error<*>> = listOf()
) : WallboxState
