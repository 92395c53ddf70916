package oneapp.usecases.albelio

import app.albelio.aggregator.AlbeLioRepository2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import fenrivan.DestinationByIdUseCase
import fenrivan.DestinationItem
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.isNoContent

class DeleteDestinationUC(
    private val albeLioRepository: AlbeLioRepository2
): DestinationByIdUseCase {

    /**
     * The initial state is loading and keyed by id; toFailureState wraps a failure as a
     * UseCase-sourced error.
     */
    override fun findById(id: String): Flow<DestinationItem> = runFlow(DeleteDestinationState(isLoading = true, id = id), onError = {DeleteDestinationState(errors = listOf(Resource.Error<Nothing>(it, DataSource2.UseCase())))}) {
        flow {
            // The emitted id uses the id the repository returns, or the requested id when
            // that is null.
            val myDestinationResult = albeLioRepository.deleteMyDestination(id)
            // Errors are cleared when any of them is a no-content response
            emit(DeleteDestinationState(errors = myDestinationResult.errors.takeIf { it.none { error -> error.throwable.isNoContent() } } ?: emptyList(), id = myDestinationResult.id.data ?: id))
        }
    }
}
