/*
 * Turns the repository's pending-command stream into a stream of screen states. It emits a loading
 * state first and then one state per repository emission. A thrown error becomes one error state.
 * refreshState is separate from that flow: it only asks the repository to observe command status.
 */
package oneapp.usecases.privorio

import app.valneto.PrivorioConnectorsState
import app.valneto.PrivorioRefreshUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.privorio.aggregate.PrivorioService

class ObservePendingPrivorioRemoteCommandsUC(
    private val privorioRepository: PrivorioService,
) : PrivorioRefreshUseCase {

    override operator fun invoke(): Flow<PrivorioConnectorsState> = runFlow(
        startWith = ObservePendingPrivorioRemoteCommandsState(isLoading = true),
        stream = {
            privorioRepository.observePendingCommands().map {
                // Each repository emission sets isLoading to false, and a null
                // localSource.data becomes an empty list, so consumers never get a null list.
                ObservePendingPrivorioRemoteCommandsState(
                    isLoading = false,
                    pendingCommands = it.localSource.data.orEmpty(),
                )
            }
        },
        onError = { it.toFailureResult() }
    )

    /**
     * The when has only an else branch, so every Throwable gives the same shape: a one-item errors
     * list with a Resource.Error tagged DataSource2.UseCase(). isLoading is not set here.
     */
    private fun Throwable.toFailureResult() = when (this) {
        else -> ObservePendingPrivorioRemoteCommandsState(
            errors = listOf(Resource.Error<Nothing>(this, DataSource2.UseCase()))
        )
    }

    /**
     * Emits nothing into the flow from invoke itself; any visible change has to come through the
     * repository's pending-commands stream.
     */
    override fun refreshState() {
        privorioRepository.observeCommandStatus()
    }
}
