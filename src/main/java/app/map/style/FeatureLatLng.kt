/*
 * Converts a GeoJSON feature's Point geometry to a MapLatLng, and can fall back to a given click
 * location when there is no usable point.
 */
package app.map.style

import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import oneapp.domain.dto.map.MapLatLng
import oneapp.utilsnative.extensions.letBoth

internal fun Feature.toLatLng(): MapLatLng? {
    // A non-Point geometry casts to null here.
    val point = geometry() as? Point
    return letBoth(point?.latitude(), point?.longitude()) { lat, lng ->
        MapLatLng(lat, lng)
    }
}

internal fun Feature.toLatLngOrDefault(mapClickLocation: Point) =
    toLatLng() ?: MapLatLng(mapClickLocation.latitude(), mapClickLocation.longitude())
