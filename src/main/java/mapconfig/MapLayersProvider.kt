package mapconfig

import app.mapdata.model.MapDataModel

/**
 * Interface representing the provider for map layers and data.
 */
interface MapLayersProvider {

    /**
     * Provides a list of map layer specifications.
     *
     * @return List of MapLayerSpec objects.
     */
    val layers: List<MapLayerSpec>

    /**
     * Provides the map data model.
     *
     * @return MapDataModel object.
     */
    fun mapData(): MapDataModel

    /**
     * Checks if the map layers are enabled.
     *
     * @return True if enabled, false otherwise.
     */
    fun isEnabled(): Boolean

    /**
     * Whether marker layers go under the location indicator.
     */
    val placeBelowLocationIndicator: Boolean

    /**
     * The zoom level the marker layers are shown up to, or null for no limit.
     */
    fun zoomLevel(): Double?
}
