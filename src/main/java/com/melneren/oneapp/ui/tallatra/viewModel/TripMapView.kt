/*
 * Turns a trip into a static map description. createTripMapState builds the departure and
 * destination markers, then asks buildRoutes for polylines, which picks a segmenting strategy by
 * DAType. Hybrid trips are split into EV and non-EV segments drawn with different colours and
 * widths, while the other types get a single line. Nothing is kept between calls, so settings and
 * random route ids are built fresh each time.
 */
package com.melneren.oneapp.ui.tallatra.viewModel

import app.map3.MapColorSpec
import app.res.AttrIds
import app.route.MapRoute
import app.route.RouteLine
import app.route.RouteMapSettings
import app.staticmap.StaticMapMarker
import app.staticmap.StaticMapState
import app.viewmodel2.StateHolder

import java.util.UUID

import oneapp.domain.dto.tallatra.TripItem
import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.internal.vehicle.DAType
import oneapp.mapdata.staticmap.ToyotaMarkerType

interface TripMapView : StateHolder {

    fun showTrip(tripItem: TripItem, daType: DAType)

    fun createTripMapState(
        tripItem: TripItem,
        daType: DAType
    ): StaticMapState {
        val markers = buildTripMarkers(tripItem)
        val routes = buildRoutes(tripItem, daType)
        return StaticMapState(
            markers = markers,
            routes = routes
        )
    }

    /**
     * Adds a DEPARTURE marker for startPoint and a DESTINATION marker for endPoint, each only when
     * it is non-null, so the list holds zero to two markers.
     */
    private fun buildTripMarkers(tripItem: TripItem): List<StaticMapMarker> {
        val markers = mutableListOf<StaticMapMarker>()
        tripItem.startPoint?.let { start ->
            markers += StaticMapMarker.Toyota(
                position = start,
                type = ToyotaMarkerType.DEPARTURE
            )
        }
        tripItem.endPoint?.let { end ->
            markers += StaticMapMarker.Toyota(
                position = end,
                type = ToyotaMarkerType.DESTINATION
            )
        }
        return markers
    }

    private fun buildRoutes(tripItem: TripItem, daType: DAType): List<MapRoute> =
        when (daType) {
            DAType.HYBRID -> buildEvRoutes(tripItem)
            DAType.DA, DAType.EV, DAType.H2 -> buildDefaultRoutes(tripItem)
        }


    // Splits the route into segments wherever the EV flag changes between consecutive points.
    private fun buildEvRoutes(tripItem: TripItem): List<MapRoute> {
        // EV segments are drawn 4.0 wide against 2.0 for the rest, and each colour comes from its
        // AttrIds entry.
        val evColor = MapColorSpec.AttrBuilder(AttrIds.evRouteColor).build()
        val evRouteSettings = RouteMapSettings.Builder(evColor).run {
            setRouteLine(RouteLine.Width(4.0).build())
            build()
        }
        val defaultColor = MapColorSpec.AttrBuilder(AttrIds.defaultRouteColor).build()
        val defaultRouteSettings = RouteMapSettings.Builder(defaultColor).run {
            setRouteLine(RouteLine.Width(2.0).build())
            build()
        }
        val result = mutableListOf<MapRoute>()
        // An empty route yields no lines at all, even when the trip start and end locations exist.
        if (tripItem.route.isNotEmpty()) {
            val currentRoutePoints: MutableList<MapLatLng> = mutableListOf()
            tripItem.tripStart?.location?.let{ currentRoutePoints.add(it) }
            tripItem.route.forEachIndexed { index, intersection ->
                val nextIntersection = tripItem.route.getOrNull(index + 1)
                // A segment takes the settings of the intersection at which it is closed, which is
                // the last one in its run of equal ev flags.
                val usedSettings = if (intersection.ev) evRouteSettings else defaultRouteSettings
                currentRoutePoints.add(intersection.location)
                // The last intersection closes the current segment and appends the trip end
                // location. For intersections A(off), B(off), C(ev), D(ev) with start S and end E,
                // the points gathered are S,A,B,C with default settings and then C,D,E with EV
                // settings.
                if (intersection == tripItem.route.last() && currentRoutePoints.isNotEmpty()) {
                    tripItem.tripEnd?.location?.let { currentRoutePoints.add(it) }
                    result.add(
                        MapRoute(
                            id = UUID.randomUUID().toString(),
                            points = currentRoutePoints,
                            settings = usedSettings
                        )
                    )
                    currentRoutePoints.clear()
                } else if (nextIntersection != null && nextIntersection.ev != intersection.ev) {
                    // Adding the next point before the segment closes makes adjacent segments
                    // share it, so the drawn line has no gap where the flag switches.
                    currentRoutePoints.add(nextIntersection.location)
                    result.add(
                        MapRoute(
                            id = UUID.randomUUID().toString(),
                            points = currentRoutePoints,
                            settings = usedSettings
                        )
                    )
                    currentRoutePoints.clear()
                }
            }
        }
        return result
    }

    private fun buildDefaultRoutes(tripItem: TripItem): List<MapRoute> {
        val color = MapColorSpec.AttrBuilder(AttrIds.defaultRouteColor).build()
        val routeSettings = RouteMapSettings.Builder(color).run {
            setRouteLine(RouteLine.Width(2.0).build())
            build()
        }
        val result = mutableListOf<MapRoute>()
        if (tripItem.route.isNotEmpty()) {
            val currentPoints: MutableList<MapLatLng> = mutableListOf()
            // The single line runs from the start location through every intersection in order to
            // the end location, with no EV distinction.
            tripItem.tripStart?.location?.let{ currentPoints.add(it) }
            currentPoints.addAll(
                tripItem.route.map {
                    it.location
                }
            )
            tripItem.tripEnd?.location?.let { currentPoints.add(it) }
            val uuid = UUID.randomUUID()
            result.add(
                MapRoute(
                    id = uuid.toString(),
                    points = currentPoints,
                    settings = routeSettings
                )
            )
        }
        return result
    }
}
