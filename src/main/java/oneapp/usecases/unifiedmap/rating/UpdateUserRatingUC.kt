/*
 * Sends a station rating to the repository through rateStation and reports progress as a flow of
 * UpdateUserRatingUCState values behind the RatingUseCase contract. runSuspend is given a loading
 * start state, a mapper that wraps a thrown failure and the block that submits the rating.
 */
package oneapp.usecases.unifiedmap.rating

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.poi.aggregate.ChargingStationRepository
import app.station.usecase.RatingUseCase
import app.station.usecase.StationCheckUseCase

class UpdateUserRatingUC(private val poiRepository: ChargingStationRepository) : RatingUseCase {

    /**
     * rating goes to the repository with no range check here. A thrown failure becomes one
     * Resource.Error tagged with DataSource2.UseCase().
     */
    override fun submitRating(rating: Int, stationId: String): Flow<StationCheckUseCase> =
        runSuspend(
            startWith = UpdateUserRatingUCState(isLoading = true),
            onError = { t ->
                UpdateUserRatingUCState(errors = listOf(Resource.Error<Nothing>(t, DataSource2.UseCase())))
            }
        ) {
            val poi = poiRepository.rateStation(rating, stationId)
            // The remote source's data becomes the returned rating, and the result's own errors
            // are carried over as is, so success data and errors may come together.
            UpdateUserRatingUCState(rating = poi.remoteSource.data, errors = poi.errors)
        }
}
