/*
 * Turns a trip into a map route: the decoded GeoJSON track framed by the trip's start and end
 * locations, drawn as a line of width 2.0 in the theme's default route colour.
 */
package tripmap

import app.res.AttrIds
import app.map3.MapColorSpec
import map2.GeoDecoder
import oneapp.utilsnative.extensions.addIfNotNull
import oneapp.utilsnative.extensions.addIfNotNullAt
import app.route.MapRoute
import app.route.RouteLine
import app.route.RouteMapSettings
import app.ubi.trips.UbiTrip

/**
 * Converts [UbiTrip] to [MapRoute] to display it on the map.
 */
fun UbiTrip.toTripMapModel(geoJsonDecoder: GeoDecoder): MapRoute {
    // Only the first decoded route is kept; when there is none, the list starts empty and ends up
    // holding just the endpoints.
    val geoJsonPoints = geoJsonDecoder.decodeRoutes(geoJson).firstOrNull().orEmpty().toMutableList()
    geoJsonPoints.addIfNotNullAt(0, start?.location)
    geoJsonPoints.addIfNotNull(end?.location)

    return MapRoute(
        points = geoJsonPoints,
        settings = RouteMapSettings.Builder(
            strokeColor = MapColorSpec.AttrBuilder(
                attrResId = AttrIds.defaultRouteColor,
            ).build(),
        ).apply {
            setRouteLine(
                RouteLine.Width(
                    width = 2.0,
                ).build(),
            )
        }.build(),
    )
}
