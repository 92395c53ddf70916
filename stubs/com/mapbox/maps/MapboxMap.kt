// Stand-in for Mapbox Maps: the map of a MapView. It keeps the camera and the style it is given, projects with Web Mercator, and answers feature queries from the style's GeoJSON sources; it renders nothing.
package com.mapbox.maps

import android.os.Handler
import android.os.Looper
import com.mapbox.bindgen.Expected
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.plugin.delegates.listeners.CameraChangedEventData
import com.mapbox.maps.plugin.delegates.listeners.OnCameraChangeListener
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.hypot
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.max
import kotlin.math.min
import kotlin.math.tan

class MapboxMap internal constructor(private val mapView: MapView) {
    private val mainHandler = Handler(Looper.getMainLooper())
    private val cameraListeners = CopyOnWriteArrayList<OnCameraChangeListener>()
    internal val gesturesPlugin = GesturesPlugin()

    @Volatile
    private var loadedStyle: Style? = null

    @Volatile
    private var camera = CameraState(Point.fromLngLat(0.0, 0.0), EdgeInsets(0.0, 0.0, 0.0, 0.0), 0.0)

    @Volatile
    private var destroyed = false

    val isValid: Boolean get() = !destroyed

    @get:JvmName("currentStyle")
    val style: Style? get() = loadedStyle

    fun getStyle(): Style? = loadedStyle

    val cameraState: CameraState get() = camera

    /** Starts a new, empty style; [onStyleLoaded] is called once it is ready. */
    fun loadStyleUri(styleUri: String, onStyleLoaded: Style.OnStyleLoaded) {
        // The URI is never fetched, so the style starts with no sources or layers, unlike the
        // library, which loads them from it.
        val style = Style(styleUri)
        mainHandler.post {
            if (destroyed) return@post
            loadedStyle = style
            onStyleLoaded.onStyleLoaded(style)
        }
    }

    fun setCamera(cameraOptions: CameraOptions) {
        val current = camera
        camera = CameraState(
            cameraOptions.center ?: current.center,
            cameraOptions.padding ?: current.padding,
            (cameraOptions.zoom ?: current.zoom).coerceIn(MIN_ZOOM, MAX_ZOOM),
        )
        val event = CameraChangedEventData(camera)
        cameraListeners.forEach { it.onCameraChanged(event) }
    }

    /** The camera that shows all [coordinates] inside the view less [padding]. */
    fun cameraForCoordinates(coordinates: List<Point>, padding: EdgeInsets): CameraOptions {
        if (coordinates.isEmpty()) return CameraOptions.Builder().padding(padding).build()
        val xs = coordinates.map { mercatorX(it.longitude()) }
        val ys = coordinates.map { mercatorY(it.latitude()) }
        val width = max(1.0, viewWidth() - padding.left - padding.right)
        val height = max(1.0, viewHeight() - padding.top - padding.bottom)
        val spanX = xs.max() - xs.min()
        val spanY = ys.max() - ys.min()
        val zoom = if (spanX <= 0.0 && spanY <= 0.0) {
            camera.zoom
        } else {
            log2(min(width / max(spanX, 1e-12), height / max(spanY, 1e-12)) / TILE_SIZE).coerceIn(MIN_ZOOM, MAX_ZOOM)
        }
        val center = Point.fromLngLat(longitude((xs.max() + xs.min()) / 2), latitude((ys.max() + ys.min()) / 2))
        return CameraOptions.Builder().center(center).zoom(zoom).padding(padding).build()
    }

    /** The area seen with [cameraOptions] (unset values taken from the current camera). */
    fun coordinateBoundsForCamera(cameraOptions: CameraOptions): CoordinateBounds {
        val center = cameraOptions.center ?: camera.center
        val worldSize = worldSize(cameraOptions.zoom ?: camera.zoom)
        val cx = mercatorX(center.longitude())
        val cy = mercatorY(center.latitude())
        val halfX = viewWidth() / 2 / worldSize
        val halfY = viewHeight() / 2 / worldSize
        return CoordinateBounds(
            Point.fromLngLat(longitude(cx - halfX), latitude(min(1.0, cy + halfY))),
            Point.fromLngLat(longitude(cx + halfX), latitude(max(0.0, cy - halfY))),
        )
    }

    fun pixelForCoordinate(coordinate: Point): ScreenCoordinate {
        val worldSize = worldSize(camera.zoom)
        return ScreenCoordinate(
            (mercatorX(coordinate.longitude()) - mercatorX(camera.center.longitude())) * worldSize + viewWidth() / 2,
            (mercatorY(coordinate.latitude()) - mercatorY(camera.center.latitude())) * worldSize + viewHeight() / 2,
        )
    }

    internal fun coordinateForPixel(pixel: ScreenCoordinate): Point {
        val worldSize = worldSize(camera.zoom)
        val x = mercatorX(camera.center.longitude()) + (pixel.x - viewWidth() / 2) / worldSize
        val y = mercatorY(camera.center.latitude()) + (pixel.y - viewHeight() / 2) / worldSize
        return Point.fromLngLat(longitude(x), latitude(y.coerceIn(0.0, 1.0)))
    }

    fun executeOnRenderThread(runnable: Runnable) {
        // Runs at once on the calling thread; the library queues it onto the render thread.
        runnable.run()
    }

    /** The point features of the style's GeoJSON sources shown near [geometry], topmost layer first. */
    fun queryRenderedFeatures(geometry: RenderedQueryGeometry, options: RenderedQueryOptions, callback: QueryFeaturesCallback) {
        val style = loadedStyle
        if (style == null) {
            callback.run(Expected.failure("Style is not loaded"))
            return
        }
        // Only point features within TOUCH_RADIUS_PX of this point count, and options.filter and
        // layer filters are ignored; the library matches what is actually drawn and applies the
        // filter.
        val at = geometry.screenCoordinate
        val found = ArrayList<QueriedFeature>()
        val seen = HashSet<String>()
        val layers = synchronized(style) { style.layers.toList() }
        for (layer in layers.asReversed()) {
            if (options.layerIds != null && layer.layerId !in options.layerIds) continue
            val source = synchronized(style) { style.sources[layer.sourceId] } as? GeoJsonSource ?: continue
            if (!seen.add(source.sourceId)) continue
            for (feature in source.features()) {
                val point = feature.geometry() as? Point ?: continue
                val pixel = pixelForCoordinate(point)
                if (hypot(pixel.x - at.x, pixel.y - at.y) <= TOUCH_RADIUS_PX) {
                    found.add(QueriedFeature(feature, source.sourceId, null))
                }
            }
        }
        callback.run(Expected.success(found))
    }

    /** All features of the source [sourceId]. */
    fun querySourceFeatures(sourceId: String, options: SourceQueryOptions, callback: QueryFeaturesCallback) {
        // The options are ignored, so every feature of the source comes back; the library applies
        // the filter.
        val source = loadedStyle?.let { synchronized(it) { it.sources[sourceId] } } as? GeoJsonSource
        if (source == null) {
            callback.run(Expected.failure("Source $sourceId is not a GeoJSON source"))
        } else {
            callback.run(Expected.success(source.features().map { QueriedFeature(it, sourceId, null) }))
        }
    }

    /** Clusters are a rendering result, and nothing is rendered here: there is no cluster to expand. */
    fun getGeoJsonClusterExpansionZoom(sourceId: String, cluster: Feature, callback: QueryFeatureExtensionCallback) {
        callback.run(Expected.failure("No cluster $sourceId"))
    }

    fun addOnCameraChangeListener(listener: OnCameraChangeListener) {
        cameraListeners.add(listener)
    }

    fun removeOnCameraChangeListener(listener: OnCameraChangeListener) {
        cameraListeners.remove(listener)
    }

    internal fun destroy() {
        destroyed = true
        cameraListeners.clear()
    }

    private fun viewWidth(): Double = max(1, mapView.width).toDouble()

    private fun viewHeight(): Double = max(1, mapView.height).toDouble()

    private companion object {
        const val TILE_SIZE = 512.0
        const val MIN_ZOOM = 0.0
        const val MAX_ZOOM = 22.0
        const val TOUCH_RADIUS_PX = 24.0

        fun worldSize(zoom: Double) = TILE_SIZE * Math.pow(2.0, zoom)
        fun mercatorX(longitude: Double) = (longitude + 180.0) / 360.0
        fun mercatorY(latitude: Double): Double {
            val lat = Math.toRadians(latitude.coerceIn(-85.05112878, 85.05112878))
            return (1.0 - ln(tan(lat) + 1.0 / kotlin.math.cos(lat)) / PI) / 2.0
        }
        fun longitude(x: Double) = x * 360.0 - 180.0
        fun latitude(y: Double) = Math.toDegrees(atan(kotlin.math.sinh(PI * (1.0 - 2.0 * y))))
    }
}
