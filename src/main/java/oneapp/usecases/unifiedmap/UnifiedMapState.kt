/*
 * Immutable snapshot of a map POI search: it holds errors and a loading flag, and exposes the
 * search result and requested area through PoiState's filter and position.
 */
package oneapp.usecases.unifiedmap

import app.poi2.POISearchPosition
import map.poi.PoiState
import oneapp.domain.dto.unifiedmap.poi.POISearch
import oneapp.domain.internal.bases.source.Resource

class UnifiedMapState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    private val poiSearchResult: POISearch = POISearch(emptyList()),
    private val requestedArea: POISearchPosition? = null,
) : PoiState {
    override val filter: POISearch
        get() = poiSearchResult
    override val position: POISearchPosition?
        get() = requestedArea
}
