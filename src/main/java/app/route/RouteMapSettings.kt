package app.route

import app.map3.MapColorSpec
import oneapp.mapdata.route.MapRouteCap
import oneapp.mapdata.route.MapRouteJoin

/**
 * How a [MapRoute] is drawn: its stroke colour and, when set, its line width.
 */
class RouteMapSettings(
    val strokeColor: MapColorSpec,
    val routeLine: RouteLine?,
    val lineJoin: MapRouteJoin = MapRouteJoin.LINE_JOIN_ROUND,
    val lineCap: MapRouteCap = MapRouteCap.LINE_CAP_ROUND,
    val dashArray: List<Double> = emptyList(),
) {

    /**
     * Starts from the stroke colour; without setRouteLine the line keeps the map's default width.
     */
    class Builder(private val strokeColor: MapColorSpec) {
        private var routeLine: RouteLine? = null

        fun setRouteLine(routeLine: RouteLine) = apply {
            this.routeLine = routeLine
        }

        fun build(): RouteMapSettings = RouteMapSettings(strokeColor, routeLine)
    }
}
