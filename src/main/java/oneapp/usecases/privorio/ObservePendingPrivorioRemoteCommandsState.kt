/*
 * Snapshot of observing pending remote commands: loading flag, command list and errors, read
 * through PrivorioConnectorsState.
 */
package oneapp.usecases.privorio

import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.source.Resource
import app.valneto.PrivorioConnectorsState

data class ObservePendingPrivorioRemoteCommandsState(
    override val isLoading: Boolean = false,
    val pendingCommands: List<Privorio.PendingCommand> = emptyList(),
    override val errors: List<Resource.Error<*>> = emptyList()
) : PrivorioConnectorsState {
    /**
     * Serves the pending command list as connectors; empty by default, never null.
     */
    override val connectors: List<Privorio.PendingCommand> get() = pendingCommands


    override fun hasError(): Boolean {
        return super.hasError()
    }
}
