package mapconfig

/**
 * Interface representing specifications for a map layer.
 */
interface MapLayerSpec {
    val layerId: String
    /**
     * Only layerId is required; zoom, opacity, order and scale may be null.
     */
    val minZoom: Int?
    val maxZoom: Int?
    val opacity: Double?
    val order: Int?
    val scale: Double?
}
