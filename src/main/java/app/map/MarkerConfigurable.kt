package app.map

import mapconfig.MapLayersProvider

/**
 * Marker settings arrive as a single MapLayersProvider on each call.
 */
interface MarkerConfigurable {

    /**
     * Sets the marker configuration
     */
    fun setMarkerConfig(config: MapLayersProvider?)
}
