/*
 * Bridges Mapbox gestures to the app's map interaction callback, and implements the IOAMapView
 * setters by handing them to the base view. loadMapStyle registers click, long-click and move
 * listeners, and handleDestroy removes those same instances, so events only flow between those two
 * calls. A click or long click launches a coroutine in the parent lifecycle scope, queries the
 * features under the point, and turns them into MapObject values. It passes them as one list to
 * the listener set by setMapListener. Move gestures set the shared camera-moving flag and forward
 * begin, move and end events.
 */
package oneapp.mapboxmap

import android.content.Context
import androidx.lifecycle.coroutineScope
import app.context.CoroutineDispatchers
import app.map.MapCamera
import app.map.style.toLatLngOrDefault
import app.map.style.getGeoJsonSource
import app.map.marker.MapMarkerInfo
import app.map3.Animation2
import app.map3.MapObject
import app.mapdata.model.MapPaddingSize
import app.operation.queue.Operation
import app.poi.MapPoiInfo
import app.route.MapRoute
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.bindgen.Value
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.maps.SourceQueryOptions
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.gestures.OnMapLongClickListener
import com.mapbox.maps.plugin.gestures.OnMoveListener
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.mapbox.maps.plugin.gestures.addOnMapLongClickListener
import com.mapbox.maps.plugin.gestures.addOnMoveListener
import com.mapbox.maps.plugin.gestures.removeOnMapClickListener
import com.mapbox.maps.plugin.gestures.removeOnMapLongClickListener
import com.mapbox.maps.plugin.gestures.removeOnMoveListener
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger
import map.area.MapAreaCircle
import oneapp.data.maps.map.operation.OperationEvent
import oneapp.mapboxmap.viewcomponents.MapRoundedCorners
import oneapp.mapdata.listeners.MapInteractionCallback
import oneapp.mapdata.listeners.OnMapInteractionListener
import oneapp.mapdata.viewinterfaces.IOAMapView
import org.koin.android.ext.android.inject

class ToyotaMapBoxView(context: Context) : MapRoundedCorners(context), IOAMapView {

    /**
     * While null, clicks are still queried but nothing is fired; setMapListener replaces or clears
     * it.
     */
    private var listener: OnMapInteractionListener? = null

    /**
     * Injected with Koin and handed to every OnMapInteractionListener that setMapListener builds.
     */
    private val contextProvider: CoroutineDispatchers by inject()

    /**
     * Kept as a field so that loadMapStyle and handleDestroy add and remove the same instance.
     */
    private val mapClickListener = OnMapClickListener { point: Point -> onMapClick(point) }

    private val mapLongClickListener = OnMapLongClickListener { point: Point -> onMapLongClick(point) }

    /**
     * Returns true at once, before the query finishes and whether or not anything was hit; in the
     * Mapbox gestures plugin a true result stops later click listeners from running.
     */
    private fun onMapClick(point: Point): Boolean {
        // Without a lifecycle parent the click is consumed but never queried or reported.
        val scope = lifecycleParent?.coroutineScope ?: return true
        scope.launch {
            val features = queryFeaturesAt(point)
            var hasInteraction = false
            val markerHits = features.infoWindows.mapNotNull { markerFromFeature(it) }
            if (markerHits.isNotEmpty()) {
                hasInteraction = true
            }

            // findClusterFeature suspends, so clusters are resolved one after another. For
            // example, with two clusters and no marker hit, the first zooms the camera and the
            // second only yields its id.
            val clusters = buildList {
                features.clusters.forEachIndexed { index, feature ->
                    // Only the first cluster is zoomed into, and only when no marker was hit
                    val shouldZoomInternally = !hasInteraction && index == 0
                    val cluster = findClusterFeature(feature, shouldZoomInternally, point)
                    cluster?.let(::add)
                }
            }
            if (clusters.isNotEmpty()) {
                hasInteraction = true
            }

            val markerItems = features.markers.mapNotNull { markerItemFromFeature(it) }

            // The reported list keeps this order: info-window markers, clusters, marker items,
            // other features, then the position.
            listener?.fireClick(markerHits + clusters + markerItems + features.otherFeatures + features.position)
        }

        return true
    }

    /**
     * Same flow as onMapClick, except that no cluster ever zooms the camera: every cluster is
     * resolved with zoomInternally set to false.
     */
    private fun onMapLongClick(point: Point): Boolean {
        val scope = lifecycleParent?.coroutineScope ?: return true
        scope.launch {
            val features = queryFeaturesAt(point)
            val markerHits = features.infoWindows.mapNotNull { markerFromFeature(it) }

            val clusters = features.clusters.mapNotNull { findClusterFeature(it, false, point) }

            val markerItems = features.markers.mapNotNull { markerItemFromFeature(it) }

            listener?.fireLongClick(markerHits + clusters + markerItems + features.otherFeatures + features.position)
        }

        return true
    }

    /**
     * The camera-moving flag is raised on both begin and move, and lowered only on move end.
     */
    private val moveListener = object : OnMoveListener {
        // Returning false leaves the map to pan as usual instead of consuming the gesture.
        override fun onMove(detector: MoveGestureDetector): Boolean {
            getCameraMoving().set(true)
            listener?.fireMove()

            return false
        }

        override fun onMoveBegin(detector: MoveGestureDetector) {
            getCameraMoving().set(true)
            listener?.fireMoveBegin()
        }

        override fun onMoveEnd(detector: MoveGestureDetector) {
            getCameraMoving().set(false)
            listener?.fireMoveEnd()
        }
    }

    /**
     * Returns null when the style or its clustered sources are unavailable, or when no source
     * answers with a cluster. Otherwise the result is the first value any source callback completes with.
     */
    private suspend fun findClusterFeature(
        feature: Feature,
        zoomInternally: Boolean,
        mapClickLocation: Point
    ): MapObject.ClusterItem? {
        // Only the first complete call counts, and later callbacks check isCompleted and return,
        // so concurrent source callbacks cannot overwrite the result.
        val completable = CompletableDeferred<MapObject.ClusterItem?>()

        val style = getMapBoxMap().style
        val styleSources = style?.styleSources

        // Keeps only GeoJSON sources that have clustering on; a null style ends here with null.
        val geoJsonClustersIds = styleSources
            ?.filter { it.type == "geojson" }
            ?.mapNotNull {
                getMapBoxMap().style?.getGeoJsonSource(it.id)
            }?.filter {
                it.cluster == true
            } ?: run {
            completable.complete(null)
            return completable.await()
        }

        if (geoJsonClustersIds.isEmpty()) {
            return null
        }
        // Counts down only on sources whose features lack the cluster. With three sources that all
        // miss it goes 2, 1, 0, and the last one completes with null.
        val pendingSources = AtomicInteger(geoJsonClustersIds.size)

        for (source in geoJsonClustersIds) {
            // Each clustered source is queried on the render thread with no layer filter and a
            // null filter value.
            getMapBoxMap().executeOnRenderThread {
                getMapBoxMap().querySourceFeatures(
                    source.sourceId,
                    SourceQueryOptions(null, Value.nullValue())
                ) { expected ->
                    if (completable.isCompleted) {
                        return@querySourceFeatures
                    }

                    // Without zooming, the first answering source completes with the clicked
                    // feature's own cluster_id, whatever the query returned.
                    if (!zoomInternally) {
                        completable.complete(
                            MapObject.ClusterItem(
                                feature
                                    .getNumberProperty("cluster_id")
                                    .toString()
                            )
                        )
                        return@querySourceFeatures
                    }

                    // Matches on cluster_id so that only a source that really holds the clicked
                    // cluster can drive the zoom.
                    val queriedFeature = expected.value?.find {
                        it.feature.getNumberProperty("cluster_id") == feature.getNumberProperty("cluster_id")
                    }

                    if (queriedFeature == null) {
                        if (pendingSources.decrementAndGet() == 0) {
                            completable.complete(null)
                        }
                        return@querySourceFeatures
                    }

                    queriedFeature?.let {
                        // A source that holds the cluster asks for its expansion zoom and uses 14
                        // when no number comes back. For example, an expansion of 12 moves the
                        // camera to zoom 13.0 at the feature, or at the click point if the feature
                        // has no location.
                        getMapBoxMap().getGeoJsonClusterExpansionZoom(source.sourceId, feature) { expectedValue ->
                            val expansion = expectedValue
                                .value
                                ?.value
                                ?.contents as? Number ?: 14L

                            moveCamera(
                                MapCamera.CameraOperation.PointLocation(
                                    feature.toLatLngOrDefault(mapClickLocation),
                                    expansion.toDouble() + 1,
                                    Animation2.Normal(),
                                ),
                                MapPaddingSize.getDefault()
                            )

                            completable.complete(
                                MapObject.ClusterItem(
                                    feature
                                        .getNumberProperty("cluster_id")
                                        .toString()
                                )
                            )
                        }
                    }
                }
            }
        }

        // Suspends the calling coroutine until one source callback completes the deferred.
        return completable.await()
    }

    /**
     * Returns null when the feature has no marker_id, there is no marker manager, or the id is
     * unknown to it.
     */
    private fun markerFromFeature(feature: Feature): MapObject.Marker? {
        val markerId = feature.getStringProperty("marker_id") ?: return null
        val markerInfo = geoMarkersManager?.getMarker(markerId) ?: return null
        return MapObject.Marker(
            info = markerInfo,
        )
    }

    /**
     * Markers without an info window come back as stored. For those with one, a new marker info is
     * built with withInfoWindow, added to the marker manager, and returned in place of the stored
     * one.
     */
    private fun markerItemFromFeature(feature: Feature): MapObject.Marker? {
        val markerId = feature.getStringProperty("marker_id") ?: return null
        val markerInfo = geoMarkersManager?.getMarker(markerId) ?: return null
        val infoWindow = markerInfo.markerInfoWindow

        return if (infoWindow == null) {
            MapObject.Marker(
                markerInfo,
            )
        } else {
            val markerItems = MapMarkerInfo.MapMarkerInfoBuilder()
                .withInfoWindow(markerInfo)
                .build()

            geoMarkersManager?.addMarkers(listOf(markerItems))

            MapObject.Marker(
                markerItems,
            )
        }
    }

    /**
     * An empty list removes the circles instead of setting none.
     */
    override fun setCircles2(circles: List<MapAreaCircle>) {
        if (circles.isEmpty()) {
            removeCircles()
        } else {
            setCircles(circles)
        }
    }

    override fun setHiddenPois(hiddenPois: List<MapPoiInfo>) {
        hidePois(hiddenPois)
    }

    /**
     * An empty list goes through registerClearOperation instead of showing no routes.
     */
    override fun setRoutes2(routes: List<MapRoute>) {
        if (routes.isEmpty()) {
            registerClearOperation()
        } else {
            showRoutes(routes)
        }
    }

    /**
     * Every non-null callback gets a fresh wrapper that carries the injected dispatchers.
     */
    override fun setMapListener(callback: MapInteractionCallback?) {
        listener = if (callback == null) {
            null
        } else {
            OnMapInteractionListener(contextProvider, callback)
        }
    }

    /**
     * An empty list schedules a clear instead of adding nothing.
     */
    override fun setMarkers(markers: List<MapMarkerInfo>) {
        if (markers.isEmpty()) {
            scheduleClear()
        } else {
            addMarkers(markers)
        }
    }

    override fun handleDestroy() {
        // The base teardown runs first, then the three gesture listeners added in loadMapStyle are
        // removed.
        super.handleDestroy()
        getMapBoxMap().removeOnMapClickListener(mapClickListener)
        getMapBoxMap().removeOnMapLongClickListener(mapLongClickListener)
        getMapBoxMap().removeOnMoveListener(moveListener)
    }

    override fun loadMapStyle() {
        super.loadMapStyle()
        // The listeners are registered only once the base has loaded the style, which is when
        // findClusterFeature can read style sources.
        getMapBoxMap().addOnMapClickListener(mapClickListener)
        getMapBoxMap().addOnMapLongClickListener(mapLongClickListener)
        getMapBoxMap().addOnMoveListener(moveListener)
        // Waits for the AreaManager event. Running it dispatches the Initialized event.
        operations.addOperation(
            Operation(
                operation = {
                    operations.setCurrentEvent(OperationEvent.Initialized)
                },
                stateRequired = OperationEvent.AreaManager,
            )
        )
    }

}
