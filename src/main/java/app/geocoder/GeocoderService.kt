/*
 * Declares suspend geocoding lookups that each return their Resource inside an aggregator: one
 * GeocoderResult for single queries, a list of address strings for the batch call.
 */
package app.geocoder

import app.domain.map.MapBounds
import oneapp.domain.dto.map.MapLatLng

interface GeocoderService {

    suspend fun getAddressFromLocation(latLng: MapLatLng): GeocoderResultSourceAggregator

    suspend fun getAddressFromLocationName(locationName: String, bounds: MapBounds): GeocoderResultSourceAggregator

    suspend fun getDetailsForMapPOI(latLng: MapLatLng, locationName: String): GeocoderResultSourceAggregator

    suspend fun getAddressesFromLocations(locations: List<MapLatLng>): GeocoderBatchAddressesSourceAggregator
}
