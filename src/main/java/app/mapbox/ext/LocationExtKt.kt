/*
 * Converts an Android location to a GeoJSON point, longitude first.
 */
package app.mapbox.ext

import android.location.Location
import com.mapbox.geojson.Point

fun Location.toPoint(): Point = Point.fromLngLat(longitude, latitude)
