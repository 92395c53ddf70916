/*
 * Implements PlacesRepository2 by passing each request straight to the injected PlaceSource and
 * wrapping the returned resource in the matching aggregator. Text search goes through searchPlaces
 * and single-place lookup through fetchPlaceDetails; the class holds no state besides the source.
 */
package oneapp.data.maps.places

import oneapp.domain.dto.map.MapLatLng
import map.places.PlaceSource
import places.aggregation.GetPlacesSourceAggregator
import places.aggregation.GetRetrievedPlaceSourceAggregator
import places.aggregation.PlacesRepository2

class PlacesRepository(
    private val source: PlaceSource
) : PlacesRepository2 {

    override suspend fun searchPlaces(
        query: String,
        proximityLatLng: MapLatLng?
    ): GetPlacesSourceAggregator {
        // The query and proximityLatLng are handed over unchanged, including a null proximity.
        val resource = source.searchPlaces(query, proximityLatLng)
        return GetPlacesSourceAggregator(resource)
    }

    override suspend fun fetchPlace(placeId: String): GetRetrievedPlaceSourceAggregator {
        val resource = source.fetchPlaceDetails(placeId)
        return GetRetrievedPlaceSourceAggregator(resource)
    }
}
