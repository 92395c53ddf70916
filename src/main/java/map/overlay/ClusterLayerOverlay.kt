/*
 * Renders a MarkerGeoJson as one clustered GeoJSON source and four layers, all keyed by the
 * geojson id. renderGeoJson first creates or refreshes the source. It then adds the cluster count
 * text, the cluster circles under it, the info window symbols under the circles, and last the
 * marker info symbols on top. Each layer is created only once: later calls for the same id return
 * early from every add step, so only the source data changes. The cluster layer spec from
 * styleConfig styles the text and circles, and clusterConfig sets clustering when the source is
 * first made.
 */
package map.overlay

import android.content.Context
import app.map.style.applyCircleStyle
import app.map.style.applyClusterTextStyle
import app.map.style.applyIconTextStyle
import app.map.style.filterNonClusters
import app.map.style.getGeoJsonSource
import com.google.gson.Gson
import com.mapbox.maps.extension.style.layers.addLayerBelow
import com.mapbox.maps.extension.style.layers.generated.CircleLayerDsl
import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl
import com.mapbox.maps.extension.style.layers.generated.circleLayer
import com.mapbox.maps.extension.style.layers.generated.symbolLayer
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import marker.geojson.MarkerGeoJson
import mapconfig.MapLayerSpec
import mapconfig.MapLayersProvider
import maplayers.MapLayerConfig
import oneapp.utilsnative.extensions.empty

/**
 * Draws a clustered source as four stacked layers, top to bottom: the marker info symbols, the
 * cluster count text, the cluster circles, and the unclustered info window symbols.
 */
interface ClusterLayerOverlay : MarkerOverlay {
    val context: Context
    val styleConfig: MapLayersProvider
    val clusterConfig: ClusterConfig

    /**
     * Each step places its layer relative to one added by an earlier step, so the calls must stay
     * in this order.
     */
    fun renderGeoJson(geoJson: MarkerGeoJson, belowLayerId: String?) {
        // Falls back to a layer spec with an empty id when none matches the cluster layer
        val clusterLayer: MapLayerSpec = styleConfig
            .layers
            .firstOrNull { it.layerId == geoJson.clusterLayerId }
            ?: MapLayerConfig(String.empty())

        // The source goes in before any layer that names its id.
        addGeoJsonSource(geoJson)

        addSymbolLayer(
            layerId = numberLayerId(geoJson.id),
            sourceId = sourceId(geoJson.id),
            belowLayerId = belowLayerId,
            clusterLayer = clusterLayer
        )

        // The circle layer takes the symbolLayerId name and sits directly under the count text;
        // the next step refers to it by that id.
        addCircleLayer(
            layerId = symbolLayerId(geoJson.id),
            sourceId = sourceId(geoJson.id),
            belowLayerId = numberLayerId(geoJson.id),
            clusterLayer = clusterLayer
        )

        addSymbolLayerBelow(
            layerId = infoWindowLayerId(geoJson.id),
            sourceId = sourceId(geoJson.id),
            belowLayerId = symbolLayerId(geoJson.id)
        )

        // The marker info symbols go on top, as in ClusterlessOverlay.
        ensureSymbolLayer(
            layerId = circleLayerId(geoJson.id),
            sourceId = sourceId(geoJson.id)
        )
    }

    private fun addCircleLayer(layerId: String, sourceId: String, belowLayerId: String, clusterLayer: MapLayerSpec) {
        // Returns early if the layer exists, so a later call with a different clusterLayer does
        // not restyle it.
        if (style.getLayer(layerId) != null) return
        val layer = circleLayer(layerId, sourceId = sourceId) {
            configureCircleLayer(clusterLayer)
        }
        style.addLayerBelow(layer, belowLayerId)
    }

    private fun CircleLayerDsl.configureCircleLayer(clusterLayer: MapLayerSpec) {
        applyCircleStyle(clusterLayer, context)
    }

    private fun addSymbolLayer(layerId: String, sourceId: String, belowLayerId: String?, clusterLayer: MapLayerSpec) {
        if (style.getLayer(layerId) != null) return
        val layer = symbolLayer(layerId, sourceId) {
            configureSymbolLayer(clusterLayer)
        }
        addLayerWithPlacement(layer, belowLayerId, styleConfig)
    }

    private fun SymbolLayerDsl.configureSymbolLayer(clusterLayer: MapLayerSpec) {
        applyClusterTextStyle(clusterLayer, context)
    }

    private fun addSymbolLayerBelow(layerId: String, sourceId: String, belowLayerId: String) {
        if (style.getLayer(layerId) != null) return
        val layer = symbolLayer(layerId, sourceId) {
            configureSymbolLayerStyle()
        }
        style.addLayerBelow(layer, belowLayerId)
    }

    private fun SymbolLayerDsl.configureSymbolLayerStyle() {
        applyIconTextStyle(maxZoom)
        filterNonClusters()
    }

    private fun addGeoJsonSource(geoJson: MarkerGeoJson) {
        // Serializes the whole MarkerGeoJson with a new Gson on each call; the resulting string
        // becomes the source's data.
        val geoJsonString = Gson().toJson(geoJson)
        val source =
            style
                .getGeoJsonSource(sourceId(geoJson.id))
        // An existing source only gets new data, so the cluster, max zoom and radius set at
        // creation stay. For example, a different clusterConfig on a later render leaves that
        // source's clustering as it was.
        when (source) {
            null -> {
                val newGeoJsonSource = geoJsonSource(sourceId(geoJson.id)) {
                    data(geoJsonString)
                    cluster(true)
                    clusterMaxZoom(clusterConfig.clusterMaxZoom)
                    clusterRadius(clusterConfig.clusterRadius)
                }
                style.addSource(newGeoJsonSource)
            }

            else -> source.data(geoJsonString)
        }
    }
}
