/*
 * Holds a loading flag, optional details, pending commands and errors, and exposes the details and
 * the commands to the holder interface under other names.
 */
package oneapp.usecases.privorio

import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.source.Resource
import app.valneto.PrivorioDetailsHolder

data class GetPrivorioAccessState(
    override val isLoading: Boolean = false,
    val privorioDetails: Privorio.Details? = null,
    val pendingCommands: List<Privorio.PendingCommand> = listOf(),
    override val errors: List<Resource.Error<*>> = listOf()
) : PrivorioDetailsHolder {
    /**
     * This is a getter, not a stored copy, so it always matches privorioDetails and is null by
     * default.
     */
    override val summary: Privorio.Details? get() = privorioDetails
    override val schedules: List<Privorio.PendingCommand> get() = pendingCommands
}
