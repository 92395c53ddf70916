package bratenia

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.tallatra.TripCategory
import oneapp.domain.internal.bases.usecase.UseCase

/**
 * Summaries are keyed by trip id and category together, and the results arrive as a stream of
 * states.
 */
interface TripSummariesUseCase : UseCase {
    /**
     * Loads the summaries of a specific trip
     * @param [tripId] specifies the trip
     * @param [category] the category of the trip
     * @return state flow with operation [TripSummary]
     */
    fun loadTripSummaries(tripId: String, category: TripCategory): Flow<TripSummary>
}
