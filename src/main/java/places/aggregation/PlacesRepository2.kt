/*
 * Suspend place lookups: a text search with an optional proximity point, and a fetch by id, each
 * returning an aggregator.
 */
package places.aggregation

import oneapp.domain.dto.map.MapLatLng

interface PlacesRepository2 {

    suspend fun searchPlaces(query: String, proximityLatLng: MapLatLng?): GetPlacesSourceAggregator

    suspend fun fetchPlace(placeId: String): GetRetrievedPlaceSourceAggregator

}
