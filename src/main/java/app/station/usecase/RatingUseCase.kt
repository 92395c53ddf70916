/*
 * Submits a rating value for a station id and returns a flow of StationCheckUseCase results.
 */
package app.station.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

/**
 * UseCase for submitting rating
 */
interface RatingUseCase : UseCase {
    fun submitRating(rating: Int, stationId: String): Flow<StationCheckUseCase>
}
