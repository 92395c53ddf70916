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
    fun layers(): List<MapLayerSpec>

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
}
