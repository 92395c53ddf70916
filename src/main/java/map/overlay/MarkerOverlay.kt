/*
 * Gives marker overlays shared layer helpers and id naming over a Mapbox Style. Layers enter the
 * style in one of two ways. ensureSymbolLayer adds at the top of the style, while
 * addLayerWithPlacement positions the layer relative to a given layer or the location indicator.
 * All ids come from one geojson id by suffix, so the same source and layers are found again on
 * later renders.
 */
package map.overlay

import app.map.marker.MapMarkerInfo
import app.map.style.applyMarkerInfoStyle
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.addLayerAbove
import com.mapbox.maps.extension.style.layers.addLayerBelow
import com.mapbox.maps.extension.style.layers.generated.symbolLayer
import com.mapbox.maps.extension.style.layers.getLayer
import mapconfig.MapLayersProvider
import marker.geojson.MarkerLayerData

interface MarkerOverlay {
    val style: Style
    val markerStyle: MarkerLayerData?
    val layerIds: Set<String>
    val maxZoom: Double?

    fun addMarkers(markers: List<MapMarkerInfo>)
    fun setMarkers(markers: List<MapMarkerInfo>)
    fun getMarker(id: String): MapMarkerInfo?
    fun clear()

    /**
     * Does nothing if the layer id is already in the style, so repeated calls add the layer once.
     */
    fun ensureSymbolLayer(layerId: String, sourceId: String) {
        if (style.getLayer(layerId) != null) return
        val layer = symbolLayer(layerId, sourceId) { applyMarkerInfoStyle() }
        style.addLayer(layer)
    }

    fun addLayerWithPlacement(layer: Layer, belowId: String?, provider: MapLayersProvider) {
        when {
            // An existing belowId puts the new layer directly above that layer; a missing or
            // absent one falls through to the provider's setting.
            belowId != null && style.getLayer(belowId) != null -> style.addLayerAbove(layer, belowId)
            provider.placeBelowLocationIndicator -> {
                // Keep the layer under the location puck when the puck is on the map
                if (style.getLayer("mapbox-location-indicator-layer") != null) {
                    style.addLayerBelow(layer, "mapbox-location-indicator-layer")
                } else {
                    style.addLayer(layer)
                }
            }
            else -> style.addLayer(layer)
        }
    }

    /**
     * For example, geojson id "pin" gives "pin_source", "pin_circleLayer" and "pin_numberLayer".
     */
    fun sourceId(geoJsonId: String): String = "${geoJsonId}_source"
    fun circleLayerId(geoJsonId: String): String = "${geoJsonId}_circleLayer"
    fun infoWindowLayerId(geoJsonId: String): String = "${geoJsonId}_infoWindowLayer"
    fun symbolLayerId(geoJsonId: String): String = "${geoJsonId}_symbolLayer"
    fun numberLayerId(geoJsonId: String): String = "${geoJsonId}_numberLayer"
}
