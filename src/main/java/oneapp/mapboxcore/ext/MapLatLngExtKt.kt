/*
 * Converts a MapLatLng to a Mapbox Point, passing longitude first as GeoJSON requires.
 */
package oneapp.mapboxcore.ext

import com.mapbox.geojson.Point
import oneapp.domain.dto.map.MapLatLng

fun MapLatLng.mapBoxPoint() = Point.fromLngLat(lng, lat)
