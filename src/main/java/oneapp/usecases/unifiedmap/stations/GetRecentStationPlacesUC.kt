/*
 * Turns the repository's recently searched charging station places into a
 * GetRecentStationPlacesState, handing runSuspend a loading state and an onError mapper that wraps
 * a throwable as a generic-source Resource.Error.
 */
package oneapp.usecases.unifiedmap.stations

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.poi.aggregate.ChargingStationRepository
import app.poi.usecase.PoiListResult
import app.poi.usecase.PoiListUseCase

class GetRecentStationPlacesUC(
    private val poiRepository: ChargingStationRepository,
) : PoiListUseCase {

    override fun invoke(): Flow<PoiListResult> {
        val loadingState = GetRecentStationPlacesState(isLoading = true)

        return runSuspend(loadingState, onError = { t ->
            GetRecentStationPlacesState(errors = listOf(Resource.Error<Nothing>(t, DataSource2.Generic())))
        }) {
            val result = poiRepository.getRecentSearchedPlaces()
            // A null places payload becomes an empty list, and repository errors pass through
            // unchanged.
            GetRecentStationPlacesState(
                recentSearchedPlaces = result.places.data ?: emptyList(),
                errors = result.errors,
            )
        }
    }
}
