/*
 * Declares suspending calls that load, save and clear a user's map filters and read or save recent
 * place searches, all keyed by the user GUID and wrapped in Resource.
 */
package domain.poi

import app.bridevio.MapFilter
import oneapp.domain.dto.unifiedmap.filters.UnifiedMapFiltersResultType
import oneapp.domain.dto.unifiedmap.poi.PlaceSearch
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source

interface UnifiedMapFiltersSource : Source {
    suspend fun getFilters(userGuid: String, type: UnifiedMapFiltersResultType): Resource<MapFilter>
    /**
     * Saving and clearing report their outcome as a Boolean inside the Resource.
     */
    suspend fun saveFilters(filterData: MapFilter, userGuid: String): Resource<Boolean>
    suspend fun clearFilters(userGuid: String): Resource<Boolean>
    suspend fun getRecentSearches(userGuid: String): Resource<List<PlaceSearch>>
    suspend fun saveRecent(place: PlaceSearch, userGuid: String): Resource<Boolean>
}
