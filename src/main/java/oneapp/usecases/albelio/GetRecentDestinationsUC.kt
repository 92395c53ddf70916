package oneapp.usecases.albelio

import kotlinx.coroutines.flow.Flow
import fenrivan.DestinationList
import fenrivan.DestinationsFlowUseCase
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.albelio.aggregator.AlbeLioRepository2

class GetRecentDestinationsUC(
    private val albeLioRepository: AlbeLioRepository2
) : DestinationsFlowUseCase {

    override fun invoke(): Flow<DestinationList> = runSuspend(
        GetRecentDestinationsState(),
        { GetRecentDestinationsState(listOf(Resource.Error<Nothing>(it, DataSource2.UseCase()))) }
    ) {
        // A missing locations result becomes an empty list, so this state carries a list. Source
        // errors are reported alongside it rather than replacing it.
        albeLioRepository.getAlbeLioRecents().run {
            GetRecentDestinationsState(
                errors = collectSources(),
                recents = locations.data ?: emptyList()
            )
        }
    }
}
