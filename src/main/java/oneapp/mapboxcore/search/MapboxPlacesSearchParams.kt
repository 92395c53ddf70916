/*
 * Inputs for a forward text place search: query, result cap, optional bounding box and proximity
 * point, allowed query types, navigation options and a country restriction flag. navigationOptions
 * take effect only when proximityLatLng is set.
 */
package oneapp.mapboxcore.search

import app.domain.map.MapBounds
import com.mapbox.search.QueryType
import com.mapbox.search.SearchNavigationOptions
import oneapp.domain.dto.map.MapLatLng

data class MapboxPlacesSearchParams (
    val query: String,
    val maxResults: Int,
    val boundingBox: MapBounds? = null,
    val proximityLatLng: MapLatLng? = null,
    val supportedTypes: List<QueryType> = DEFAULT_SUPPORTED_TYPES,
    val navigationOptions: SearchNavigationOptions? = null,
    val searchOnlyInSupportedCountries: Boolean = true // EU version
)
