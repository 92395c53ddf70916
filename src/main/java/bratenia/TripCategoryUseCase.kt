package bratenia

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.tallatra.TripCategory
import oneapp.domain.internal.bases.usecase.UseCase

/**
 * UseCase providing trip metrics per trip category.
 */
interface TripCategoryUseCase : UseCase {
    /**
     * Returns a [TripMetrics] stream for the trips of the given category
     */
    fun getTripsByCategory(tripCategory: TripCategory?): Flow<TripMetrics>
}
