/*
 * Snapshot of observing a remote command event: loading flag, latest command response or null, and
 * errors, read through PrivorioCommandResult.
 */
package oneapp.usecases.privorio

import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.source.Resource
import app.valneto.PrivorioCommandResult

internal data class ObservePendingPrivorioRemoteCommandEventState(
    override val isLoading: Boolean = false,
    val remoteCommandEvent: Privorio.CommandResponse? = null,
    override val errors: List<Resource.Error<*>> = emptyList()
) : PrivorioCommandResult {
    /**
     * Stays null until a state carries a response.
     */
    override val commandOutcome: Privorio.CommandResponse? get() = remoteCommandEvent


    override fun hasError(): Boolean {
        return super.hasError()
    }
}
