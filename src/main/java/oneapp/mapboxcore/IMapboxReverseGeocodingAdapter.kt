/*
 * Declares reverse geocoding of a latitude and longitude, optionally narrowed by a list of
 * criteria types, with results sent to a callback and a TaskFuture returned.
 */
package oneapp.mapboxcore

import app.async.TaskFuture
import oneapp.domain.dto.map.geocoder.GeocoderCriteriaType
import oneapp.mapboxcore.reverse.MapboxReverseGeocodingCallback

interface IMapboxReverseGeocodingAdapter {
    fun search(
        latitude: Double,
        longitude: Double,
        criteriaType: List<GeocoderCriteriaType>?,
        callback: MapboxReverseGeocodingCallback,
    ): TaskFuture
}
