package maplayers

import mapconfig.MapLayerSpec

/**
 * A map layer specification; every value but the layer id is optional.
 */
data class MapLayerConfig(
    override val layerId: String,
    override val minZoom: Int? = null,
    override val maxZoom: Int? = null,
    override val opacity: Double? = null,
    override val order: Int? = null,
    override val scale: Double? = null,
    override val color: Int? = null,
    override val strokeColor: Int? = null,
    override val strokeWidth: Double? = null,
    override val radius: Double? = null,
    override val textColorRes: Int? = null,
) : MapLayerSpec
