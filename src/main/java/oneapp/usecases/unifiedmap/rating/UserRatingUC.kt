/*
 * Fetches a station's user rating through getUserRating and exposes it as a flow of
 * UserRatingState values, which callers read through getPoiDetails. runSuspend gets a loading
 * start state, a failure mapper and the fetching block.
 */
package oneapp.usecases.unifiedmap.rating

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.poi.aggregate.ChargingStationRepository
import app.station.usecase.PoiDetailsUseCase
import app.station.usecase.StationDetailsUseCase

class UserRatingUC(private val poiRepository: ChargingStationRepository) : StationDetailsUseCase {

    /**
     * The initial state has isLoading set. A thrown failure becomes a state holding one
     * Resource.Error tagged with DataSource2.UseCase().
     */
    override fun observeDetails(stationId: String): Flow<PoiDetailsUseCase> =
        runSuspend(
            startWith = UserRatingState(isLoading = true),
            onError = { t ->
                UserRatingState(errors = listOf(Resource.Error<Nothing>(t, DataSource2.UseCase())))
            }
        ) {
            val poi = poiRepository.getUserRating(stationId)
            // Rating and errors both come from the same repository result, so the final state can
            // hold a rating alongside errors.
            UserRatingState(rating = poi.remoteSource.data, errors = poi.errors)
        }
}
