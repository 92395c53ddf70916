/*
 * Reads a station's POI details from the repository and exposes the result as a flow of
 * DeleteUserRatingUCState values behind the StationFlowUseCase contract. runSuspend receives a
 * loading start state, a mapper for thrown failures and the block that does the lookup.
 */
package oneapp.usecases.unifiedmap.rating

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.poi.aggregate.ChargingStationRepository
import app.station.usecase.StationFlowUseCase
import app.station.usecase.StationUseCase

class DeleteUserRatingUC(private val poiRepository: ChargingStationRepository) : StationFlowUseCase {

    /**
     * The initial state has isLoading set. A thrown failure becomes a state holding one
     * Resource.Error tagged with DataSource2.UseCase().
     */
    override fun observeStation(stationId: String): Flow<StationUseCase> =
        runSuspend(
            startWith = DeleteUserRatingUCState(isLoading = true),
            onError = { t ->
                DeleteUserRatingUCState(errors = listOf(Resource.Error<Nothing>(t, DataSource2.UseCase())))
            }
        ) {
            val poi = poiRepository.getPoiDetails(stationId)
            // Only the remote source's data becomes the rating, and the result's errors are passed
            // on as is, so a state can hold both a rating and errors.
            DeleteUserRatingUCState(rating = poi.remoteSource.data, errors = poi.errors)
        }
}
