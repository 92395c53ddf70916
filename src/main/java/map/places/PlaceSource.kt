/*
 * Declares the suspend lookups for places: details of one place by its id, and search predictions
 * for a text query near an optional location.
 */
package map.places

import app.place.AutocompletePrediction
import geocoder.GeocoderResult
import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source

interface PlaceSource : Source {

    suspend fun fetchPlaceDetails(
        placeId: String,
    ): Resource<GeocoderResult>

    suspend fun searchPlaces(
        query: String,
        proximityLatLng: MapLatLng?,
    ): Resource<List<AutocompletePrediction>>
}
