/*
 * Suspending source that resolves map coordinates to location names, wrapped in a Resource.
 */
package mapSource

import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source

interface LocationNamesSource : Source {

    suspend fun getNamesForLocations(locations: List<MapLatLng>): Resource<List<String>>

}
