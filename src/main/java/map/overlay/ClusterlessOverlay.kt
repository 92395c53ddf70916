/*
 * Renders a MarkerGeoJson as one non-clustered GeoJSON source with two symbol layers. The info
 * window symbols are placed through the style config, and the marker info symbols are then added
 * on top of the style.
 */
package map.overlay

import com.google.gson.Gson
import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl
import com.mapbox.maps.extension.style.layers.generated.symbolLayer
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import app.map.style.applyIconTextStyle
import app.map.style.getGeoJsonSource
import marker.geojson.MarkerGeoJson
import mapconfig.MapLayersProvider

interface ClusterlessOverlay : MarkerOverlay {
    val styleConfig: MapLayersProvider

    fun renderGeoJson(geoJson: MarkerGeoJson, belowLayerId: String?) {
        updateGeoJsonSource(geoJson)

        addSymbolLayer(
            layerId = infoWindowLayerId(geoJson.id),
            sourceId = sourceId(geoJson.id),
            belowLayerId = belowLayerId
        )
        ensureSymbolLayer(
            layerId = circleLayerId(geoJson.id),
            sourceId = sourceId(geoJson.id)
        )
    }

    private fun updateGeoJsonSource(marker: MarkerGeoJson) {
        val geoJsonString = Gson().toJson(marker)

        val sourceId = sourceId(marker.id)
        // Removes the source, and the layer whose id is the bare marker id, before the lookup
        // below chooses between creating a source and replacing its data.
        style.removeStyleSource(sourceId)
        style.removeStyleLayer(marker.id)
        val source = style.getGeoJsonSource(sourceId)
        // When no source is found, a new one is made with clustering off; otherwise only its data
        // is replaced.
        if (source == null) {
            val newSource = geoJsonSource(sourceId) {
                data(geoJsonString)
                cluster(false)
            }
            style.addSource(newSource)
        } else {
            source.data(geoJsonString)
        }
    }


    private fun addSymbolLayer(layerId: String, sourceId: String, belowLayerId: String?) {
        // Skips creation when the layer exists, so repeat renders keep the first style.
        if (style.getLayer(layerId) != null) return
        val layer = symbolLayer(layerId, sourceId) {
            configureSymbolLayer()
        }
        addLayerWithPlacement(
            layer,
            belowLayerId,
            styleConfig
        )
    }

    private fun SymbolLayerDsl.configureSymbolLayer() {
        applyIconTextStyle(maxZoom)
    }
}
