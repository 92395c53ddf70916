/*
 * Keeps map markers by id and draws them as GeoJSON groups, each shown either with cluster layers
 * or with plain marker layers. addMarkers merges into the held markers and setMarkers replaces
 * them. Both then run refreshMarkers under a lock. That step can prepare the markers for
 * clustering, builds the layer data, hands the marker icons to addIconToMapAction and, in its
 * callback, redraws every group in priority order. markerStyle and layerIds record what was drawn,
 * so stale layers can be removed and unused sources emptied on the next refresh or on clear.
 */
package map.overlay

import android.content.Context
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.Style
import kotlin.reflect.KFunction
import mapconfig.MapConfig
import mapconfig.MapLayersProvider
import app.map.marker.MapMarkerInfo
import app.map.style.buildLayers
import app.map.style.getGeoJsonSource
import app.map.style.prepareMarkers
import marker.geojson.MarkerGeoJson
import marker.geojson.MarkerLayerData
import oneapp.utilsnative.extensions.equalsIgnoreCase

class MarkerClusterManager(
    override val style: Style,
    override val clusterConfig: ClusterConfig,
    override val context: Context,
    private val addIconToMapAction: KFunction<Unit>,
    private val layerStyleConfig: MapLayersProvider,
    val mapConfig: MapConfig
) : MarkerOverlay, ClusterlessOverlay, ClusterLayerOverlay {
    override val styleConfig get() = layerStyleConfig
    /**
     * Read from the layer config on every access, not cached.
     */
    override val maxZoom: Double?
        get() {
            return styleConfig.zoomLevel()
        }
    override var markerStyle: MarkerLayerData? = null
    override var layerIds: Set<String> = emptySet()

    /**
     * A clustered group is drawn with the cluster layers, any other with the plain marker layers.
     */
    override fun renderGeoJson(geoJson: MarkerGeoJson, belowLayerId: String?) {
        if (geoJson.clustered) addClusterLayer(geoJson, belowLayerId)
        else addMarkerLayer(geoJson, belowLayerId)
    }

    /**
     * Calls the ClusterLayerOverlay default rendering directly, bypassing the dispatch in
     * renderGeoJson.
     */
    private fun addClusterLayer(geoJson: MarkerGeoJson, belowLayerId: String?) =
        super<ClusterLayerOverlay>.renderGeoJson(geoJson, belowLayerId)

    private fun addMarkerLayer(geoJson: MarkerGeoJson, belowLayerId: String?) =
        super<ClusterlessOverlay>.renderGeoJson(geoJson, belowLayerId)
    private val lock = Any()
    private val markersById = HashMap<String, MapMarkerInfo>()

    override fun addMarkers(markers: List<MapMarkerInfo>) {
        synchronized(lock) {
            // Markers whose id is already held are replaced, and all others stay.
            markersById.putAll(markers.map { it.markerId to it })
            refreshMarkers()
        }
    }

    override fun clear() {
        synchronized(lock) {
            // Sources are emptied and the layers listed in markerStyle are removed before both
            // records are reset, because removeStaleLayers reads markerStyle.
            clearSources(layerIds)
            removeStaleLayers()
            markerStyle = null
            layerIds = emptySet()

            markersById.clear()
        }
    }

    override fun getMarker(id: String) = markersById[id]

    override fun setMarkers(markers: List<MapMarkerInfo>) {
        synchronized(lock) {
            markersById.clear()
            markersById.putAll(markers.map { it.markerId to it })
            refreshMarkers()
        }
    }

    private fun clearSources(ids: Set<String>) {
        ids.map(::sourceId).forEach { sourceId ->
            style.getGeoJsonSource(sourceId)?.apply {
                featureCollection(FeatureCollection.fromFeatures(emptyArray<Feature>()))
            }
        }
    }

    // ── Stale layer removal ───────────────────────────────────────────────────

    private fun removeStaleLayers() {
        // A clustered group owns four layers and any other group owns two. Nothing is removed
        // while markerStyle is null.
        markerStyle?.geoJsons?.forEach {
            val staleLayerIds = if (it.clustered)
                listOf(
                    infoWindowLayerId(it.id),
                    numberLayerId(it.id),
                    symbolLayerId(it.id),
                    circleLayerId(it.id),
                )
            else listOf(infoWindowLayerId(it.id), circleLayerId(it.id))

            staleLayerIds.forEach { layerId ->
                style.removeStyleLayer(layerId)
            }
        }
    }

    // ── Layer routing ─────────────────────────────────────────────────────────

    private fun previousLayerId(previousItem: MarkerGeoJson?): String? = when {
        // The returned id is used as the below-layer id for the next group. Each group is placed
        // against the previous group's number layer if that group is clustered, and against its
        // info-window layer otherwise.
        previousItem == null -> null
        previousItem.clustered -> numberLayerId(previousItem.id)
        else -> infoWindowLayerId(previousItem.id)
    }

    // ── Refresh ───────────────────────────────────────────────────────────────

    private fun refreshMarkers() {

        val markersToUse = if(mapConfig.clusteringEnabled) markersById.prepareMarkers() else markersById
        val newStyle = markersToUse.values.buildLayers(context)
        val getNewestMarkersIds = LinkedHashSet<String>()
        // The action is cast to take the icon list and a completion callback. Whether that
        // callback runs before or after markerStyle is set below depends on the action, and
        // removeStaleLayers inside the callback reads markerStyle.
        @Suppress("UNCHECKED_CAST")
        val addIcons = addIconToMapAction as Function2<List<*>, Function0<Unit>, Unit>
        // The layers are rebuilt once the marker icons have been handed over
        addIcons(newStyle.markers + newStyle.createMarkers(context)) {
            val allItems = newStyle.geoJsons.sortedBy { it.priority }
            // Because && binds before ||, the old layers are removed when the first group id
            // differs from a non-empty layerIds, or when the group count changes. Example:
            // layerIds {a, b} with sorted groups [a, b, c] gives 3 ≠ 2, so the layers are removed,
            // while [a, b] leaves them in place.
            if (layerIds.isNotEmpty() &&
                allItems.firstOrNull()?.id != layerIds.firstOrNull()
                || allItems.size != layerIds.size
            ) removeStaleLayers()

            // Each layer is placed relative to the previous item's layer; a top-priority item
            // uses the location indicator layer unless it is the selected marker
            allItems.forEachIndexed { index, item ->
                val previousLayerId = if(item.priority == Int.MAX_VALUE)
                {
                    // Only the first feature's markerId is checked.
                    if (!item.features.firstOrNull()?.properties?.markerId.equalsIgnoreCase("selected.marker.id")) "mapbox-location-indicator-layer"
                    else previousLayerId(allItems.getOrNull(index - 1))
                }
                else previousLayerId(allItems.getOrNull(index - 1))

                if (item.clustered) addClusterLayer(item, previousLayerId)
                else addMarkerLayer(item, previousLayerId)
                getNewestMarkersIds.add(item.id)
            }
            // For groups drawn last time but absent now, only the sources are emptied here; their
            // layers are left to removeStaleLayers.
            clearSources(layerIds - getNewestMarkersIds)
            layerIds = getNewestMarkersIds
        }
        markerStyle = newStyle
    }
}
