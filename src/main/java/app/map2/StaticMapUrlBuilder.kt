/*
 * Builds a Mapbox Static Images URL that shows markers and route lines. render turns each marker
 * into an annotation. It merges and thins the routes with mergeRoutes, encodes each one as a
 * polyline and drops duplicate overlays. It then sets the size, overlays and camera on
 * MapboxStaticMap.builder and returns the URL. The access token is decoded by the injected
 * StringCodec on every call, and icon paths for one marker type come from MarkerIconPaths. Every
 * coordinate goes through toPoint, which floors it to six decimals.
 */
package app.map2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import app.dimens.resolveDoubleSize
import app.locale.StringCodec
import app.map3.MapColorSpec
import app.resources2.ColorResources
import app.route.MapRoute
import app.staticmap.MapResolution
import app.staticmap.MarkerIconPaths
import app.staticmap.StaticMapMarker
import app.staticmap.StaticMapRenderer
import com.mapbox.api.staticmap.v1.MapboxStaticMap
import com.mapbox.api.staticmap.v1.models.StaticMarkerAnnotation
import com.mapbox.api.staticmap.v1.models.StaticPolylineAnnotation
import com.mapbox.geojson.Point
import com.mapbox.geojson.utils.PolylineUtils
import oneapp.domain.dto.map.MapLatLng
import oneapp.mapboxcore.ext.mapBoxPoint
import oneapp.utilsnative.extensions.logDebug
import oneapp.utilsnative.extensions.roundToScale
import java.math.RoundingMode
import kotlin.math.ceil

class StaticMapUrlBuilder internal constructor(
    private val encryptor: StringCodec,
    private val iconsGenerator: MarkerIconPaths
) : StaticMapRenderer {

    companion object {
        /**
         * FLOOR rounds toward negative infinity: 12.3456789 becomes 12.345678, and -73.1234567
         * becomes -73.123457.
         */
        private val roundingMode: RoundingMode = RoundingMode.FLOOR
    }

    @SuppressLint("RestrictedApi")
    override fun render(
        context: Context,
        markers: List<StaticMapMarker>,
        routes: List<MapRoute>,
        cameraLocation: MapLatLng?,
        cameraZoom: Double,
        customResolution: MapResolution
    ): String {
        // Markers keep their input order.
        val markerList = markers.map { markerOptions(context, it) }
        // Routes are merged and thinned before encoding. Routes whose encoded overlays (polyline,
        // width and color) are equal are kept only once.
        val routeList = mergeRoutes(routes).map { routeOptions(context, it) }
            .distinctBy { it?.url() }

        // retina requests double pixel density; logo and attribution stay on the image. The
        // builder stays open so the camera can be set after the overlays.
        val staticImageBuilder = MapboxStaticMap.builder()
            .accessToken(encryptor.decode("cGsuZXlTHZjjh8nxOoj3LkDTtBJFOEVsU4osCXcQgrVNGFPuChQhAKw6qKvVYXUOaE93WSHKltVFBJUdTHEvAUvZsYHdLe3XgCI3UZ7mpO5gOTesCS6fzCR4A22PKVfWQvX6P0OYaMFyO6Jg"))
            .styleId("YOUR_MAPBOX_STYLE_ID")
            .user("example-maps-user")
            .width(customResolution.width)
            .height(customResolution.height)
            .retina(true)
            .logo(true)
            .attribution(true)
            .staticMarkerAnnotations(markerList)
            .staticPolylineAnnotations(routeList)

        // With a location, the zoom is clamped to 0..18, so 20.5 becomes 18; without one,
        // cameraAuto asks the service to fit the view to the overlays.
        if (cameraLocation != null) {
            staticImageBuilder.cameraPoint(toPoint(cameraLocation))
            staticImageBuilder.cameraZoom(cameraZoom.coerceIn(0.0, 18.0))
        } else {
            staticImageBuilder.cameraAuto(true)
        }
        return staticImageBuilder.build().url().toString().also {
            // the query carries the access token, so only the path is logged
            logDebug(StaticMapUrlBuilder::class.java, "Static image API: ${it.substringBefore('?')}")
        }
    }

    /**
     * Joins routes that have few points into their neighbours, then samples points so the total
     * stays near 100. maxSamples is ceil(count / 100): it is 1 for up to 100 routes and 2 for 101
     * to 200.
     */
    private fun mergeRoutes(routes: List<MapRoute>): List<MapRoute> {
        val computedRoutes = mutableListOf<MapRoute>()
        val maxSamples = ceil(routes.size / 100.0).toInt()

        // merge or convert all input points to output single points without interruptions
        var routeIndex = 0
        while (routeIndex < routes.size) {
            val mapRoute = routes[routeIndex]

            // A route with more points than maxSamples is kept unchanged. With 5 routes, any route
            // of 2 or more points passes through here, while routes of 0 or 1 point are merged.
            if (mapRoute.points.size > maxSamples) {
                computedRoutes.add(mapRoute)
                routeIndex++
                continue
            }

            val lastComputedRoute = computedRoutes.lastOrNull()
            val nextRoute = routes.getOrNull(routeIndex + 1)
            // This is true only before anything has been computed and when the next route is
            // longer than the current one.
            val skipNextRouteStart = lastComputedRoute == null &&
                nextRoute != null &&
                mapRoute.points.size < nextRoute.points.size
            // the next route is taken into the result and is not visited on its own
            var nextRouteConsumed = skipNextRouteStart
            // the result takes the place of the last computed route
            var replaceLastComputedRoute = false

            val scaledRoute = when {
                // The result copies the next route's id, points and settings, and both indices are
                // passed.
                lastComputedRoute == null && skipNextRouteStart -> MapRoute(
                    id = nextRoute!!.id,
                    points = nextRoute.points,
                    settings = nextRoute.settings,
                )

                // When nothing has been computed yet, the first short route is copied as it is.
                lastComputedRoute == null -> MapRoute(
                    id = mapRoute.id,
                    points = mapRoute.points,
                    settings = mapRoute.settings,
                )

                // When the next route has the same settings as the last computed one, the last,
                // current and next points are joined in that order and replace the last entry. Two
                // null settings also count as equal here, for example when there is no next route.
                lastComputedRoute.settings == nextRoute?.settings -> {
                    nextRouteConsumed = true
                    replaceLastComputedRoute = true
                    MapRoute(
                        id = lastComputedRoute.id,
                        points = (lastComputedRoute.points + mapRoute.points +
                                nextRoute?.points.orEmpty()),
                        settings = lastComputedRoute.settings
                    )
                }

                // When there is no next route, or the last computed route has at least as many
                // points as the next, the current points are appended to the last route.
                lastComputedRoute.points.size >= (nextRoute?.points?.size ?: 0) -> {
                    replaceLastComputedRoute = true
                    MapRoute(
                        id = lastComputedRoute.id,
                        points = lastComputedRoute.points + mapRoute.points,
                        settings = lastComputedRoute.settings
                    )
                }

                else -> {
                    // The current and next points are joined under the next route's settings but
                    // keep the last route's id, and the result is added as a new entry.
                    nextRouteConsumed = true
                    MapRoute(
                        id = lastComputedRoute.id,
                        points = mapRoute.points + nextRoute?.points.orEmpty(),
                        settings = nextRoute?.settings
                    )
                }
            }
            // The old entry is removed before the combined one is added, so its points are not
            // listed twice.
            if (replaceLastComputedRoute && lastComputedRoute != null) computedRoutes.remove(lastComputedRoute)
            computedRoutes.add(scaledRoute)
            routeIndex += if (nextRouteConsumed) 2 else 1
        }

        // scale result points to required minimal point list
        val totalPoints = computedRoutes.sumOf { it.points.size }
        // The step is ceil(total / 100). Example: one route of 250 points gives a step of 3, which
        // keeps indices 0, 3, … 249 (84 points), and then index 249 is added again as the final
        // point.
        if (totalPoints > 100) {
            val step = ceil(totalPoints / 100.0).toInt()
            val computedScaledRoutes = computedRoutes.mapNotNull {
                val computedPoints = mutableListOf<MapLatLng>()
                it.points.indices.step(step).forEach { index ->
                    val point = it.points.getOrNull(index)
                    if (point != null) {
                        computedPoints.add(point)
                    }
                }
                computedPoints.add(it.points.last())
                MapRoute(
                    id = it.id, points = computedPoints,
                    settings = it.settings
                )
            }
            return computedScaledRoutes
        }
        return computedRoutes
    }

    /**
     * A Custom marker uses its own image URL and a second kind takes its icon path from
     * iconsGenerator by type. A Default marker draws the named "pin-l" pin in a resolved color and
     * passes only the red, green and blue parts, so alpha is ignored.
     */
    private fun markerOptions(context: Context, marker: StaticMapMarker): StaticMarkerAnnotation {
        return when (marker) {
            is StaticMapMarker.Custom -> StaticMarkerAnnotation.builder()
                .lnglat(toPoint(marker.position))
                .iconUrl(marker.imageUrl)
                .build()

            is StaticMapMarker.Toyota -> StaticMarkerAnnotation.builder()
                .lnglat(toPoint(marker.position))
                .iconUrl(iconsGenerator.getMarkerIconPath(marker.type))
                .build()

            is StaticMapMarker.Default -> {
                val color = MapPaddingHelper.resolveColor(context, marker.color)
                val builder = StaticMarkerAnnotation.builder()
                    .lnglat(toPoint(marker.position))
                    .color(
                        Color.red(color),
                        Color.green(color),
                        Color.blue(color)
                    )
                    .name("pin-l")
                // A blank label is not sent at all.
                if (marker.label.isNotBlank()) {
                    builder.label(marker.label)
                }
                builder.build()
            }
        }
    }

    /**
     * Points are encoded as a polyline with precision 5. Width is the route line size resolved to
     * a double, or null without settings. Color falls back to the OA_primaryDefault resource, and
     * only its RGB parts are used.
     */
    private fun routeOptions(context: Context, route: MapRoute): StaticPolylineAnnotation? {
        val routePoints = route.points.map { it.mapBoxPoint() }

        val color = route.settings?.strokeColor ?: MapColorSpec.ColorBuilder(ColorResources.OA_primaryDefault).build()
        val colorValue = MapPaddingHelper.resolveColor(context, color)

        return StaticPolylineAnnotation.builder()
            .polyline(PolylineUtils.encode(routePoints, 5))
            .strokeWidth(route.settings?.routeLine?.let { it.resolveDoubleSize(context) })
            .strokeColor(Color.red(colorValue), Color.green(colorValue), Color.blue(colorValue))
            .build()
    }

    /**
     * Longitude comes first because GeoJSON Point.fromLngLat takes its arguments in that order.
     */
    private fun toPoint(latLng: MapLatLng): Point {
        return Point.fromLngLat(
            latLng.lng.roundToScale(6, roundingMode),
            latLng.lat.roundToScale(6, roundingMode)
        )
    }
}
