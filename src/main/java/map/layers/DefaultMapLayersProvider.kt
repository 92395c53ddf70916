package map.layers

import app.mapdata.model.MapDataModel
import mapconfig.MapLayerSpec
import mapconfig.MapLayersProvider

/**
 * The provider used until a screen sets its own: no extra layers, markers drawn on top, no zoom
 * limit.
 */
class DefaultMapLayersProvider : MapLayersProvider {
    override val layers: List<MapLayerSpec> = emptyList()
    override val placeBelowLocationIndicator: Boolean = false

    override fun mapData(): MapDataModel = object : MapDataModel {}

    override fun isEnabled(): Boolean = true

    override fun zoomLevel(): Double? = null
}
