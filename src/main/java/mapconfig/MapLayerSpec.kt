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

    /**
     * Cluster styling: circle colour, stroke colour and width, radius, and the count's text
     * colour. A null value leaves the layer's own default.
     */
    val color: Int?
    val strokeColor: Int?
    val strokeWidth: Double?
    val radius: Double?
    val textColorRes: Int?
}
