/*
 * Holds the settings for a map screen. By default gestures, compass, attribution, clustering and
 * the single-info-window rule are on, traffic is off, and no layers are interactive.
 */
package mapconfig

import oneapp.mapdata.layers.MapLayers

/**
 * A configuration object that sets up the properties of a map screen
 */
data class MapConfig(
    val isGesturesEnabled: Boolean = true,
    val isCompassEnabled: Boolean = true,
    val isAttributionEnabled: Boolean = true,
    val isTrafficEnabled: Boolean = false,
    val compassGravity: Int? = null,
    val compassMargin: Margin? = null,
    val onlyOneInfoWindowVisible: Boolean = true,
    val interactiveLayers: Set<MapLayers> = emptySet(),
    val clusteringEnabled: Boolean = true,
) {

    /**
     * Compass margin with each side nullable, so a caller can set only some sides.
     */
    data class Margin(
        val left: Float? = null,
        val top: Float? = null,
        val right: Float? = null,
        val bottom: Float? = null
    )
}
