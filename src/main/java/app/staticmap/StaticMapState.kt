/*
 * Immutable static map input. By default it has no markers, routes, camera location or custom
 * resolution, and zoom 13.0.
 */
package app.staticmap

import app.route.MapRoute
import oneapp.domain.dto.map.MapLatLng

data class StaticMapState(
    val markers: List<StaticMapMarker> = emptyList(),
    val routes: List<MapRoute> = emptyList(),
    val cameraLocation: MapLatLng? = null,
    val cameraZoom: Double = 13.0,
    val customResolution: MapResolution? = null
)
