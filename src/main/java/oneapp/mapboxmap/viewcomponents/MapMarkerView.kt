/*
 * Shows app markers and hidden-POI filters on a Mapbox map and reports which features lie under a
 * tapped point. The public entry points addMarkers, hidePois and scheduleClear only enqueue work
 * on the inherited operations queue, and each operation names the state it requires. A separate
 * operation registered at construction waits for the MapStyle state, creates the marker cluster
 * manager, then moves the queue to SymbolManager. Marker updates hand the markers to that manager
 * and start jump animations on info-window layers, tracked per marker id in markerAnimations.
 * queryFeaturesAt turns Mapbox's callback-based rendered-feature query into a suspend result.
 */
package oneapp.mapboxmap.viewcomponents

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.animation.BounceInterpolator
import android.view.animation.DecelerateInterpolator
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import map.layers.DefaultMapLayersProvider
import marker.geojson.MarkerLayerData.GeoJsonMarkerAnimation
import kotlinx.coroutines.CompletableDeferred
import app.mapbox.ui.toMapLayers
import mapconfig.MapLayersProvider
import app.map3.MapObject
import app.map.MarkerConfigurable
import app.map.marker.MapMarkerInfo
import app.map.marker.MarkerAnimation
import app.map.marker.MarkerWrapper
import oneapp.data.maps.map.operation.OperationEvent
import oneapp.domain.dto.map.MapLatLng
import oneapp.utils.extensions.getIntOrNull
import oneapp.utilsnative.extensions.orEmpty
import oneapp.utilsnative.extensions.orEmptyList
import app.operation.queue.Operation
import map.overlay.ClusterConfig
import map.overlay.MarkerClusterManager
import map.overlay.MarkerOverlay
import app.poi.MapPoiInfo
import app.domain.map.PoiLocalName
import app.domain.map.PoiName
import app.res.StyleableIds
import app.map.style.applyOffsetAnimation
import app.map.style.getSymbolLayer
import app.map.style.toLatLngOrDefault
import java.util.UUID

/**
 * Durations in milliseconds for the two phases of a jump: the rise to the peak offset, then the
 * bounce back down.
 */
private const val ANIMATION_OFFSET_DURATION = 200L
private const val ANIMATION_BOUNCE_DURATION = 800L

/**
 * Feature property keys read when sorting and naming the features found by queryFeaturesAt.
 */
private const val PROPERTY_NAME = "name"
private const val PROPERTY_NAME_LOCAL = "name_local"
internal const val PROPERTY_CLUSTER_ID = "cluster_id"
private const val PROPERTY_MARKER_INFO_SHOW = "markerInfoView_show"

abstract class MapMarkerView(
    context: Context,
) : MapBitmap(context),
    MarkerConfigurable {
    /**
     * Created once per process and shared by every instance; each id tags a kind of queued
     * operation, and marker updates and clears share markersOperationId.
     */
    companion object {
        private val markersOperationId = UUID.randomUUID()
        private val hiddenPoisOperationId = UUID.randomUUID()
    }

    /**
     * Pairs the animation id running for a marker with its animator, so a repeat request can be
     * recognised and a different one can cancel it.
     */
    data class MarkerAnimationData(val animationId: Int, val valueAnimator: ValueAnimator)

    /**
     * Result of a tap query; clusters, infoWindows and markers are raw Mapbox features and can
     * overlap, for example an info-window feature without a cluster id also lands in markers.
     */
    data class Features(
        val clusters: List<Feature>,
        val infoWindows: List<Feature>,
        val markers: List<Feature>,
        val otherFeatures: List<MapObject>,
        val position: MapObject.Position,
    )

    /**
     * Set by initGeoMarkersManager after the style loads and set back to null only in
     * handleDestroy; marker updates return without effect while it is null.
     */
    protected var geoMarkersManager: MarkerOverlay? = null

    /**
     * Null when there is no marker manager or it has no layer yet.
     */
    @get:JvmName("firstMarkersLayerIdValue")
    protected val firstMarkersLayerId: String?
        get() = geoMarkersManager?.layerIds?.firstOrNull()

    /**
     * Read only when the manager is created, so a later setMarkerConfig does not reach an existing
     * manager.
     */
    private var markerConfig: MapLayersProvider = DefaultMapLayersProvider()
    /**
     * Keyed by marker id; entries are replaced but never removed, so a finished animation still
     * counts as current for its marker.
     */
    private val markerAnimations = mutableMapOf<String, MarkerAnimationData>()
    private val transparentPlaceholderBitmap: Bitmap by lazy { createPlaceholderBitmap() }

    /**
     * Keeps its default unless applyAttributes receives an attribute set.
     */
    private var clusterConfig: ClusterConfig = ClusterConfig()

    // Combines the layer's default filter with an exclusion for every given POI id.
    private fun buildLayerFilter(defaultFilters: Expression?, pois: List<MapPoiInfo>?): Expression {
        // Example: default filter f and POIs with ids 7 and 9 give all(f, id != 7, id != 9); with
        // no default and no POIs the result is all() with no arguments.
        val filters = mutableListOf<Expression>()
        defaultFilters?.let { filters += it }
        pois?.forEach {
            filters += Expression.neq(Expression.id(), Expression.literal(it.id))
        }
        return Expression.all(*filters.toTypedArray())
    }

    private fun observeMapStyle() {
        // After creating the manager the queue is moved to SymbolManager even when the style was
        // missing and no manager was made.
        operations.addOperation(
            Operation(
                stateRequired = OperationEvent.MapStyle,
                operation = {
                    initGeoMarkersManager()
                    operations.setCurrentEvent(OperationEvent.SymbolManager)
                },
            ),
        )
    }

    init {
        // Passes no attribute set, so cluster settings keep their defaults and only the style
        // observer is registered.
        applyAttributes(null)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val typedArray =
                context.theme.obtainStyledAttributes(attrs, StyleableIds.OAMapView, 0, 0)

            try {
                // Zoom is clamped to 0..25, so 30 becomes 25; a missing attribute stays null and
                // reaches ClusterConfig as null.
                val maxZoom =
                    typedArray.getIntOrNull(StyleableIds.OAMapView_clusterMaxZoom)
                        ?.coerceIn(0, 25)
                        ?.toLong()
                val radius =
                    typedArray.getIntOrNull(StyleableIds.OAMapView_clusterRadius)?.toLong()

                clusterConfig = ClusterConfig(maxZoom, radius)
            } finally {
                // Recycled in finally so the typed array is released even when reading an
                // attribute throws.
                typedArray.recycle()
            }
        }

        // Runs whether or not attributes were read, so manager setup is queued in every case.
        observeMapStyle()
    }

    private fun updateHiddenPois(hiddenPois: List<MapPoiInfo>) {
        // Each interactive layer gets only its own hidden POIs; a layer with none gets a null list
        // and its filter returns to its default.
        val hiddenPoisPerLayer = hiddenPois.groupBy { it.layer }

        interactiveLayers.forEach { mapboxLayer ->
            val pois = hiddenPoisPerLayer[mapboxLayer.toMapLayers()]
            // A missing style or symbol layer skips only the current layer; the remaining layers
            // are still updated.
            val style = getMapBoxMap().style ?: return@forEach
            val layer = style.getSymbolLayer(mapboxLayer.symbolLayerId) ?: return@forEach
            // A non-null filter read the first time a layer is seen is reused afterwards, so each
            // call rebuilds from it instead of stacking exclusions from earlier calls.
            val defaultFilter = defaultFiltersForLayers.getOrPut(mapboxLayer, layer::getFilter)

            layer.filter(buildLayerFilter(defaultFilter, pois))
        }
    }

    private fun updateMarkers(markers: List<MapMarkerInfo>) {
        // Without a manager the markers are dropped, not queued again.
        val manager = geoMarkersManager ?: return

        manager.setMarkers(markers)

        val markerStyle = manager.markerStyle ?: return

        // Only info-window layers named by a marker-style animation are considered; a layer
        // missing from the style is skipped.
        markerStyle.animations?.forEach { animation ->
            val markerInfoWindowId = manager.infoWindowLayerId(animation.geoJsonId)

            getMapBoxMap().style
                ?.getSymbolLayer(markerInfoWindowId)
                ?.let { infoWindow ->
                    animateIfNeeded(animation, infoWindow)
                }
        }
    }

    private fun initGeoMarkersManager() {
        // Prevents a second manager if the style operation runs again; a missing style leaves the
        // field null.
        if (geoMarkersManager != null) return

        getMapBoxMap().style?.let {
            // addBitmaps is passed as a callback so the manager can register its marker images
            // through this view.
            geoMarkersManager = MarkerClusterManager(
                it,
                clusterConfig,
                context,
                ::addBitmaps,
                markerConfig,
                mapConfig,
            )
        }
    }

    private fun clearGeoMarkers() {
        geoMarkersManager?.clear()
    }

    private fun animateIfNeeded(
        animation: GeoJsonMarkerAnimation,
        layer: SymbolLayer,
    ) {
        // Only jump animations start; any other kind leaves the layer unchanged.
        if (animation.markerAnimation is MarkerAnimation.JumpAnimation) {
            startMarkerAnimation(animation, layer)
        }
    }

    private fun startMarkerAnimation(
        animation: GeoJsonMarkerAnimation,
        layer: SymbolLayer,
    ) {
        if (!animation.needsRestart()) return

        val sourceId = animation.markerId
        val animationId = animation.markerAnimation.animationId

        // The offset is applied to the whole symbol layer, so every symbol in the info-window
        // layer rises together from 0 to -40.
        val animator = ValueAnimator.ofFloat(0f, -40f).apply {
            duration = ANIMATION_OFFSET_DURATION
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                layer.applyOffsetAnimation((it.animatedValue as Float).toDouble())
                val fraction = it.animatedFraction
                // The final frame reports a fraction of exactly 1, which chains the bounce phase
                // onto the rise.
                if (fraction == 1f) {
                    startBounceAnimation(animation, layer)
                }
            }
        }

        animator.start()

        // Stored under the marker id; the bounce later overwrites this entry with the same
        // animation id.
        markerAnimations[sourceId] = MarkerAnimationData(animationId, animator)
    }

    private fun startBounceAnimation(
        animation: GeoJsonMarkerAnimation,
        layer: SymbolLayer,
    ) {
        val sourceId = animation.markerId
        val animationId = animation.markerAnimation.animationId

        // Falls from the -40 peak back to 0 with a bounce curve.
        val animator = ValueAnimator.ofFloat(-40f, 0f).apply {
            duration = ANIMATION_BOUNCE_DURATION
            interpolator = BounceInterpolator()
            addUpdateListener {
                layer.applyOffsetAnimation((it.animatedValue as Float).toDouble())
            }
        }

        animator.start()

        markerAnimations[sourceId] = MarkerAnimationData(animationId, animator)
    }

    // Cancels a running animation of another id; returns false only when the same animation is already running.
    private fun GeoJsonMarkerAnimation.needsRestart(): Boolean {
        // Example: stored id 3 and requested id 5 cancel the old animator and return true; stored
        // 5 and requested 5 return false and leave it running; no entry returns true with nothing
        // to cancel.
        val oldAnimationData = markerAnimations[markerId]
        val needsRestart =
            oldAnimationData == null || oldAnimationData.animationId != markerAnimation.animationId
        if (oldAnimationData?.animationId != markerAnimation.animationId) {
            oldAnimationData?.valueAnimator?.cancel()
        }

        return needsRestart
    }

    /**
     * A 1x1 bitmap that holds only an alpha channel.
     */
    private fun createPlaceholderBitmap(): Bitmap =
        Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8)

    /**
     * Keys each marker info by its markerId, so a repeated id keeps the last entry; with no
     * manager, style or info the map is empty.
     */
    private fun getMarkers(): HashMap<String, MarkerWrapper> =
        hashMapOf(
            *(geoMarkersManager?.markerStyle?.markerInfo
                ?.associate { it.markerId to MarkerWrapper(it) } ?: emptyMap()).toList()
                .toTypedArray(),
        )

    /**
     * The list is applied when the queued operation runs, not at this call.
     */
    protected fun hidePois(hiddenPois: List<MapPoiInfo>) {
        operations.addOperation(
            Operation(
                stateRequired = OperationEvent.Initialized,
                type = hiddenPoisOperationId,
                priority = 3,
                operation = {
                    updateHiddenPois(hiddenPois)
                },
            ),
        )
    }

    /**
     * Markers are applied only when the queued operation runs; if the manager is still null then,
     * updateMarkers drops them.
     */
    protected fun addMarkers(markers: List<MapMarkerInfo>) {
        operations.addOperation(
            Operation(
                stateRequired = OperationEvent.Initialized,
                type = markersOperationId,
                priority = 3,
                operation = {
                    updateMarkers(markers)
                },
            ),
        )
    }

    /**
     * Converts the tap to a screen pixel, runs the query on the render thread and suspends until
     * its callback completes the deferred.
     */
    protected suspend fun queryFeaturesAt(mapClickLocation: Point): Features {
        val pixels = getMapBoxMap().pixelForCoordinate(mapClickLocation)
        return CompletableDeferred<Features>().apply {
            getMapBoxMap().executeOnRenderThread {
                // Options with no layer list and no filter return features from every rendered
                // layer at that pixel; clusters are those carrying cluster_id.
                getMapBoxMap().queryRenderedFeatures(
                    RenderedQueryGeometry(pixels),
                    RenderedQueryOptions(null, null),
                ) { featuresResult ->
                    val clusters =
                        featuresResult
                            .value
                            ?.map { it.feature }
                            ?.filter { it.hasProperty(PROPERTY_CLUSTER_ID) }
                    // A feature counts only when markerInfoView_show is true; a missing flag does
                    // not count.
                    val infoWindows =
                        featuresResult
                            .value
                            ?.map { it.feature }
                            ?.filter { it.getBooleanProperty(PROPERTY_MARKER_INFO_SHOW) == true }
                    // Any feature without cluster_id, so this list also holds info windows and
                    // features from other layers.
                    val markers =
                        featuresResult
                            .value
                            ?.map { it.feature }
                            ?.filter { !it.hasProperty(PROPERTY_CLUSTER_ID) }
                    // Features whose source layer matches an interactive layer become POIs when
                    // they have an id and clusters otherwise, with the tap location passed as the
                    // fallback to toLatLngOrDefault.
                    val otherFeatures =
                        featuresResult.value?.mapNotNull { queriedFeature ->
                            interactiveLayers.firstOrNull { layer ->
                                layer.sourceLayerId == queriedFeature.sourceLayer
                            }?.let { queriedFeature to it }
                        }?.map { (queriedFeature, soureLayer) ->
                            queriedFeature.feature.id()?.toLong()?.let { id ->
                                MapObject.Poi(
                                    MapPoiInfo(
                                        id = id,
                                        layer = soureLayer.toMapLayers(),
                                        location = queriedFeature.feature.toLatLngOrDefault(
                                            mapClickLocation,
                                        ),
                                        name = PoiName(
                                            queriedFeature.feature.getStringProperty(
                                                PROPERTY_NAME,
                                            ).orEmpty(),
                                        ),
                                        localName = PoiLocalName(
                                            queriedFeature.feature.getStringProperty(
                                                PROPERTY_NAME_LOCAL,
                                            ).orEmpty(),
                                        ),
                                    ),
                                )
                            } ?: MapObject.Cluster(
                                layer = soureLayer.toMapLayers(),
                                position = queriedFeature.feature.toLatLngOrDefault(
                                    mapClickLocation,
                                ),
                            )
                        }
                    // A failed query gives a null value, so every list falls back to empty while
                    // position still holds the tap point.
                    val featuers = Features(
                        clusters = clusters.orEmptyList(),
                        infoWindows = infoWindows.orEmptyList(),
                        markers = markers.orEmptyList(),
                        otherFeatures = otherFeatures ?: emptyList(),
                        position = MapObject.Position(
                            MapLatLng(mapClickLocation.latitude(), mapClickLocation.longitude()),
                        ),
                    )
                    complete(featuers)
                }
            }
        }.await()
    }

    /**
     * Queued under the same type as addMarkers, with removeFirstWithSameType set.
     */
    protected fun scheduleClear() {
        operations.addOperation(
            Operation(
                stateRequired = OperationEvent.Initialized,
                type = markersOperationId,
                priority = 3,
                operation = {
                    clearGeoMarkers()
                },
            ),
            removeFirstWithSameType = true,
        )
    }

    /**
     * Animators are cancelled and the manager cleared before the superclass teardown; nulling the
     * field lets initGeoMarkersManager build a new one if the style operation runs again.
     */
    override fun handleDestroy() {
        transparentPlaceholderBitmap.recycle()
        // Cancelling stops the update listeners from changing layer offsets after teardown.
        markerAnimations.values.forEach { it.valueAnimator.cancel() }
        geoMarkersManager?.clear()
        geoMarkersManager = null

        super.handleDestroy()
    }

    /**
     * Returns the info-window layer id derived from the first marker layer, unlike
     * firstMarkersLayerId, whose getter is renamed with JvmName because its default JVM name would
     * clash with this function.
     */
    protected fun getFirstMarkersLayerId(): String? =
        geoMarkersManager?.layerIds?.firstOrNull()?.let { geoMarkersManager?.infoWindowLayerId(it) }

    /**
     * A null config resets to the default provider; only a manager created after this call
     * receives it.
     */
    override fun setMarkerConfig(config: MapLayersProvider?) {
        markerConfig = config ?: DefaultMapLayersProvider()
    }
}
