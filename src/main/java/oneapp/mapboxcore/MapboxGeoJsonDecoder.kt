/*
 * Turns GeoJSON text into map data for the GeoDecoder contract. decodePoint reads a
 * FeatureCollection into one GeocoderResult, and decodeRoutes turns each feature's geometry into a
 * list of MapLatLng. Both return no data for null input. Only decodePoint catches parse failures,
 * while an exception from FeatureCollection.fromJson in decodeRoutes reaches the caller.
 */
package oneapp.mapboxcore

import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import geocoder.GeocoderResult
import map2.GeoDecoder
import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.dto.map.orEmpty
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.logThrowable
import oneapp.utilsnative.extensions.orEmpty

internal class MapboxGeoJsonDecoder : GeoDecoder {
    override fun decodePoint(geoJson: String?): GeocoderResult? {
        if (geoJson == null) {
            return null
        }
        return try {
            val geoJsonCollection = FeatureCollection.fromJson(geoJson)
            val features = geoJsonCollection.features().orEmpty()
            // The lambda always builds a non-null GeocoderResult, so the result comes from the
            // first feature only. An empty collection yields null.
            features.firstNotNullOfOrNull { featureCollection ->
                val coordinates = featureCollection.geometry()
                    ?.let { MapboxConverters.convertPointToMapLatLng(it as? Point) }
                // The top-level name property becomes matchingName.
                val address = featureCollection.properties()?.get("name")?.asString
                // For properties containing {"context":{"address":{"name":"Main St"}}}, the value
                // Main St becomes adminArea.
                val placeText = featureCollection.properties()?.get("context")
                    ?.asJsonObject?.get("address")
                    ?.asJsonObject?.get("name")?.asString
                // The place_formatted property becomes descriptionText.
                val placeFormatted =
                    featureCollection.properties()?.get("place_formatted")?.asString
                // Fields not read from the GeoJSON are filled with empty strings or nulls. A
                // missing or non-Point geometry leaves latLng as whatever orEmpty gives for a null
                // MapLatLng.
                GeocoderResult(
                    id = String.empty,
                    matchingName = address.orEmpty(),
                    address = String.empty,
                    metadata = null,
                    adminArea = placeText.orEmpty(),
                    latLng = coordinates.orEmpty(),
                    descriptionText = placeFormatted.orEmpty(),
                    name = String.empty,
                    countryCode = String.empty,
                    estimatedDistanceInMeters = null,
                    estimatedTimeMinutes = null,
                    routing = null,
                    originLatLng = null,
                )
            }
        } catch (e: Exception) {
            // Any exception during parsing or property reads is logged and becomes a null result.
            // One example is asJsonObject called on a context that is not a JSON object.
            logThrowable(MapboxGeoJsonDecoder::class.java, e)
            null
        }
    }

    override fun decodeRoutes(geoJson: String?): List<List<MapLatLng>> {
        if (geoJson == null) {
            return emptyList()
        }
        val geoJsonCollection = FeatureCollection.fromJson(geoJson)
        // Features with no geometry, or whose geometry converts to null, are dropped, so the outer
        // list can be shorter than the feature count. Points that fail conversion are dropped
        // inside each route.
        return geoJsonCollection.features().orEmpty().mapNotNull { feature ->
            (feature.geometry())?.let { MapboxConverters.convertGeoJsonToLocationPoints(it) }
                ?.mapNotNull { MapboxConverters.convertPointToMapLatLng(it) }
        }
    }
}
