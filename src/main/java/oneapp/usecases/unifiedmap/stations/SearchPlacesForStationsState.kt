/*
 * Carries a station search result: the query, autocomplete predictions exposed as suggestions and
 * recent places exposed as pois, plus a loading flag and errors.
 */
package oneapp.usecases.unifiedmap.stations

import oneapp.domain.dto.unifiedmap.poi.PlaceSearch
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.empty
import app.place.AutocompletePrediction
import app.poi.usecase.PoiSearchResult

data class SearchPlacesForStationsState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    override val query: String = String.empty(),
    private val searchResults: List<AutocompletePrediction> = emptyList(),
    private val recentPlaces: List<PlaceSearch> = emptyList(),
) : PoiSearchResult {

    /**
     * Renames the private prediction list to the interface's suggestions name; empty by default.
     */
    override val suggestions
        get() = searchResults

    override val pois
        get() = recentPlaces
}
