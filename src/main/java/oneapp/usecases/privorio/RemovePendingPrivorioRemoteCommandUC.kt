/*
 * Passes a command-response event to the repository as one suspend call and reports it as a flow
 * of states. The flow starts with loading and ends with the errors the repository returns. A
 * thrown exception is turned into one error entry.
 */
package oneapp.usecases.privorio

import app.valneto.PrivorioEmptyUseCase
import app.valneto.PrivorioEventUseCase
import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.privorio.aggregate.PrivorioService

class RemovePendingPrivorioRemoteCommandUC(
    private val privorioRepository: PrivorioService,
) : PrivorioEventUseCase {

    /**
     * Unlike the sibling use cases, the final state sets isLoading = false explicitly alongside
     * the errors from observeEvent.
     */
    override fun handleEvent(
        event: Privorio.CommandResponse
    ): Flow<PrivorioEmptyUseCase> = runSuspend(
        startWith = RemovePendingPrivorioRemoteCommandState(isLoading = true),
        function = {
            RemovePendingPrivorioRemoteCommandState(
                isLoading = false,
                errors = privorioRepository.observeEvent(event).errors,
            )
        },
        onError = { it.toFailureResult() }
    )

    /**
     * The lone else branch means every exception type gives one Resource.Error with
     * DataSource2.UseCase() as its source.
     */
    private fun Throwable.toFailureResult() = when (this) {
        else -> RemovePendingPrivorioRemoteCommandState(
            errors = listOf(Resource.Error<Nothing>(this, DataSource2.UseCase()))
        )
    }
}
