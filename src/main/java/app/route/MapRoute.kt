package app.route

import java.util.UUID
import oneapp.domain.dto.map.MapLatLng

/**
 * A line drawn on the map through its points, in order. The points are copied, so a caller may
 * clear or reuse its own list afterwards. Without an id, a random one is given.
 */
class MapRoute(
    val id: String = UUID.randomUUID().toString(),
    points: List<MapLatLng>,
    val settings: RouteMapSettings?,
) {
    val points: List<MapLatLng> = points.toList()

    val routeId: String
        get() = id

    val positions: List<MapLatLng>
        get() = points
}
