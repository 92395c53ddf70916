/*
 * Fixed map extent: two corner points for the bounds and a default center.
 */
package app.map3

import oneapp.domain.dto.map.MapLatLng

object MapViewport {

    val bounds: Array<MapLatLng>
    val center: MapLatLng

    init {
        bounds = arrayOf(MapLatLng(36.000000, -6.000000), MapLatLng(70.000000, 45.000000))
        center = MapLatLng(49.843000, 9.902056)
    }
}
