package oneapp.usecases.privorio

import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.source.Resource
import states.WallboxDetailState

/**
 * The default instance is not loading, has null details, and has empty pending-command and error
 * lists.
 */
data class GetPrivorioAccessState(
    override val isLoading: Boolean = false,
    override val privorioDetails: Privorio.Details? = null,
    override val pendingCommands: List<Privorio.PendingCommand> = listOf(),
    override val errors: List<Resource.Error<*>> = listOf()
) : WallboxDetailState
