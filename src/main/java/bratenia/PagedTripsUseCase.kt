package bratenia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.tallatra.TripCategory
import oneapp.domain.internal.bases.usecase.UseCase

/**
 * Callers pass their own CoroutineScope as cacheScope on each load, together with the category.
 */
interface PagedTripsUseCase : UseCase {

    /**
     * Loads the Paged Trips for a specific category
     * @return stream flow with operation state contract [PagedTrips].
     */
    fun loadPagedTrips(cacheScope: CoroutineScope, category: TripCategory?): Flow<PagedTrips>
}
