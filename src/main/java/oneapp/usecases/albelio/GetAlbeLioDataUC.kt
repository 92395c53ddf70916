package oneapp.usecases.albelio

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import fenrivan.DestinationAddress
import fenrivan.DestinationsStreamUseCase
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.albelio.aggregator.AlbeLioRepository2

class GetAlbeLioDataUC(
    private val albeLioRepository: AlbeLioRepository2
) : DestinationsStreamUseCase {

    override fun invoke(forceRemote: Boolean): Flow<DestinationAddress> = runFlow(
        GetAlbeLioDataState(),
        { GetAlbeLioDataState(listOf(Resource.Error<Nothing>(it, DataSource2.UseCase()))) }
    ) {
        // Each collection queries the repository once, passing forceRemote through. It emits a
        // single state with the collected source errors and the locations data, which may be
        // null.
        flow {
            emit(albeLioRepository.getAlbeLio(forceRemote).run {
                GetAlbeLioDataState(
                    errors = collectSources(),
                    locations = locations.data
                )
            })
        }
    }
}
