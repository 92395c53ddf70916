/*
 * Draws routes as map lines, with one GeoJSON source and one line layer per route id. setRoutes
 * replaces all routes under a lock. refreshRoutes then writes each route's points into its source
 * and rebuilds its layer, skipping routes with fewer than two positions. Ids that were drawn
 * before but are not drawn now have their source emptied and their layer removed. currentRouteIds
 * and belowLayerId carry the drawn ids and the layer anchor between calls.
 */
package map.overlay

import android.content.Context
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.addLayerBelow
import com.mapbox.maps.extension.style.layers.generated.lineLayer
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import app.route.MapRoute
import app.map.style.applyLineStyle
import app.map.style.getGeoJsonSource
import app.map.style.getLineLayer
import oneapp.mapboxcore.ext.mapBoxPoint
import oneapp.utilsnative.extensions.logMessage

internal class RouteLineManager(
    val style: Style,
    val context: Context,
) : RouteOverlay {

    private val lock = Any()
    val routesById = HashMap<String, MapRoute>()
    var currentRouteIds: Set<String> = emptySet()
    private var belowLayerId: String? = null

    fun setRoutes(routes: List<MapRoute>, belowLayerId: String?) {
        synchronized(lock) {
            this.belowLayerId = belowLayerId
            routesById.clear()
            routesById.putAll(routes.map { it.routeId to it })
            refreshRoutes()
        }
    }

    fun clearRoutes() {
        synchronized(lock) {
            // Removes the layers of the routes held now. Their emptied sources stay in the style
            // and are reused later.
            removeRoutes(routesById.keys)
            routesById.clear()
        }
    }

    private fun removeRoutes(routeIds: Set<String>) {
        routeIds.forEach { id ->
            style.getGeoJsonSource(sourceId(id))?.apply {
                featureCollection(FeatureCollection.fromFeatures(emptyArray<Feature>()))
            }
            style.getLineLayer(lineLayerId(id))?.also { style.removeStyleLayer(it.layerId) }
        }
    }

    private fun updateRoute(route: MapRoute) {
        style.getLineLayer(lineLayerId(route.routeId))?.also { style.removeStyleLayer(it.layerId) }
        val routeLayer = lineLayer(lineLayerId(route.routeId), sourceId(route.routeId)){
            // A route without settings gets a line layer with no line style applied.
            route.settings?.let { applyLineStyle(it, context) }
        }
        val belowLayerId = belowLayerId
        if(belowLayerId != null){
            style.addLayerBelow(routeLayer, belowLayerId)
        } else style.addLayer(routeLayer)
    }

    private fun updateRouteSource(route: MapRoute) {
        val routeSource = style.getGeoJsonSource(sourceId(route.routeId))
            ?: geoJsonSource(sourceId(route.routeId)){
                // Line metrics are set only when the source is first created; an existing source
                // is reused as it is.
                lineMetrics(true)
            }.also { style.addSource(it) }
        // Every route that reaches this point has at least two positions, the minimum a GeoJSON
        // LineString needs.
        val routeSourceGeoJson =  LineString.fromLngLats(route.positions.map { it.mapBoxPoint() })
        routeSource.geometry(routeSourceGeoJson)
    }

    private fun refreshRoutes() {
        val getNewestRouteIds = LinkedHashSet<String>()
        routesById.values.forEach { route ->
            if(route.positions.size >= 2){
                updateRouteSource(route)
                updateRoute(route)
                routesById[route.routeId] = route
                getNewestRouteIds.add(route.routeId)
            } else {
                logMessage(RouteLineManager::class.java,
                    "addRoute fail to add! Route positions should be grater than 1 currently is ${route.positions.toString()}")
            }
        }
        removeRoutes(currentRouteIds - getNewestRouteIds)
        currentRouteIds = getNewestRouteIds
    }
}
