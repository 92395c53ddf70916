/*
 * Streams pending remote command events from the privorio repository, narrowed to the caller's
 * commands. sendCommands wraps that stream in runFlow, which gets a loading start state and
 * toErrorState as its error mapper.
 */
package oneapp.usecases.privorio

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapNotNull
import oneapp.domain.dto.vehicle.remote.PrivorioCommand
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.valneto.PrivorioCommandResult
import app.valneto.PrivorioCommandUseCase
import app.privorio.aggregate.PrivorioService

internal class ObservePendingPrivorioRemoteCommandEventsUC(
    private val privorioRepository: PrivorioService
) : PrivorioCommandUseCase {

    /**
     * Wraps the throwable as the single entry of errors, with an Unspecified data source.
     */
    private fun toErrorState(throwable: Throwable): ObservePendingPrivorioRemoteCommandEventState {
        return ObservePendingPrivorioRemoteCommandEventState(
            errors = listOf(Resource.Error<Nothing>(throwable, DataSource2.Unspecified()))
        )
    }

    override fun sendCommands(commands: List<PrivorioCommand>): Flow<PrivorioCommandResult> {
        return runFlow(ObservePendingPrivorioRemoteCommandEventState(isLoading = true), ::toErrorState) {
                // Each event is read from localSource. A null event or command always fails the
                // filter below, because commands holds no null. If commands is empty, every event
                // is dropped.
                privorioRepository.observePendingCommandEvents()
                    .mapNotNull { sourceState ->
                        ObservePendingPrivorioRemoteCommandEventState(
                            remoteCommandEvent = sourceState.localSource.data
                        )
                    }
                    .filter { state ->
                        // Keep only events that belong to one of the requested commands
                        commands.contains(state.remoteCommandEvent?.remoteCommand?.command)
                    }
            }
    }
}
