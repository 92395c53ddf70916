/*
 * Default query types shared by both parameter classes, from regions down to addresses and points
 * of interest.
 */
package oneapp.mapboxcore.search

import com.mapbox.search.QueryType

internal val DEFAULT_SUPPORTED_TYPES = listOf(
    QueryType.REGION,
    QueryType.POSTCODE,
    QueryType.DISTRICT,
    QueryType.PLACE,
    QueryType.LOCALITY,
    QueryType.NEIGHBORHOOD,
    QueryType.STREET,
    QueryType.ADDRESS,
    QueryType.POI
)
