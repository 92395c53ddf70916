/*
 * Inputs for a reverse places lookup: a coordinate, result cap, allowed query types and country
 * restriction flag.
 */
package oneapp.mapboxcore.search

import com.mapbox.search.QueryType
import oneapp.domain.dto.map.MapLatLng

data class MapboxPlacesReverseGeoParams(
    val latLng: MapLatLng,
    val maxResults: Int,
    val supportedTypes: List<QueryType> = DEFAULT_SUPPORTED_TYPES,
    val searchOnlyInSupportedCountries: Boolean = true // EU version
)
