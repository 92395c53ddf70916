package app.map2

import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import oneapp.mapdata.route.MapRouteCap
import oneapp.mapdata.route.MapRouteJoin

/**
 * Maps [MapRouteCap] and [MapRouteJoin] into Mapbox types.
 */
object RouteStyleMapper {

    /**
     * Converts [MapRouteCap] into Mapbox [LineCap].
     *
     * @param value route line cap
     * @return matching Mapbox line cap
     */
    fun toLineCap(value: MapRouteCap): LineCap = when (value) {
        // Any cap value not listed below falls through to ROUND.
        MapRouteCap.LINE_CAP_ROUND -> LineCap.ROUND
        MapRouteCap.LINE_CAP_BUTT -> LineCap.BUTT
        MapRouteCap.LINE_CAP_SQUARE -> LineCap.SQUARE
        else -> LineCap.ROUND // safe fallback
    }

    /**
     * Converts [MapRouteJoin] into Mapbox [LineJoin].
     *
     * @param value route line join
     * @return matching Mapbox line join
     */
    fun toLineJoin(value: MapRouteJoin): LineJoin = when (value) {
        // Any join value not listed below falls through to ROUND.
        MapRouteJoin.LINE_JOIN_ROUND -> LineJoin.ROUND
        MapRouteJoin.LINE_JOIN_BEVEL -> LineJoin.BEVEL
        MapRouteJoin.LINE_JOIN_MITER -> LineJoin.MITER
        else -> LineJoin.ROUND // safe fallback
    }
}
