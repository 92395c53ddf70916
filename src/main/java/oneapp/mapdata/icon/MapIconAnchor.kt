package oneapp.mapdata.icon

/**
 * Sets the anchor point for the icon marker.
 */
enum class MapIconAnchor(val displacementX: Float, val displacementY: Float) {
    /**
     * CENTER applies no displacement; the other anchors shift only along Y.
     */
    CENTER(0.0f, 0.0f),
    TOP(0.0f, 0.5f),
    BOTTOM(0.0f, -0.5f),
    DESTINATION_ICON(0.0f, -0.25f)
}
