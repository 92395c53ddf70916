/*
 * Declares a Source for remote commands: events are sent and observed, state is refreshed, pending
 * commands are watched and commands are saved, with each result wrapped in a Resource.
 */
package app.privorio

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source
import app.privorio.model.PrivorioRemoteCommand

public interface PrivorioRemoteSource : Source {

    /**
     * Unlike saveRemoteCommand, this and refreshPrivorioState are not suspend functions and return
     * their Resource directly.
     */
    public fun sendPrivorioEvent(event: Privorio.CommandResponse): Resource<Unit>

    public fun observeRemoteCommandEvents(): Flow<Resource<Privorio.CommandResponse>>

    public fun refreshPrivorioState(): Resource<Unit>

    /**
     * Each emission carries a whole List inside a Resource, and that list may be empty.
     */
    public fun observePendingCommands(): Flow<Resource<List<Privorio.PendingCommand>>>

    public suspend fun saveRemoteCommand(privorioRemoteCommand: PrivorioRemoteCommand): Resource<Unit>

}
