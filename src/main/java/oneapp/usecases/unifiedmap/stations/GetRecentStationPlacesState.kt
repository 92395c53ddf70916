/*
 * Holds the recent station places as a loading-aware POI list result, with the private list
 * exposed through pois.
 */
package oneapp.usecases.unifiedmap.stations

import oneapp.domain.dto.unifiedmap.poi.PlaceSearch
import oneapp.domain.internal.bases.source.Resource
import app.poi.usecase.PoiListResult

data class GetRecentStationPlacesState(
    override val isLoading: Boolean = false,
    private val recentSearchedPlaces: List<PlaceSearch> = emptyList(),
    override val errors: List<Resource.Error<*>> = emptyList(),
) : PoiListResult {

    /**
     * Reads the private list directly, which is empty by default.
     */
    override val pois
        get() = recentSearchedPlaces
}
