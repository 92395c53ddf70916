/*
 * Lists the ways a map label can be placed, either on a bare point or against an icon, and says
 * which of the two each uses.
 */
package oneapp.mapdata.text

/**
 * Anchor positioning for a map-rendered label.
 */
enum class MapTextAnchor {
    POINT_CENTER,
    POINT_BOTTOM,
    POINT_TOP,
    ICON_TOP,
    ICON_CENTER,
    ICON_BOTTOM,
    ICON_TOOLTIP,
    DESTINATION_ICON_CENTER;

    /**
     * The when has no else branch, so adding a constant fails to compile until it is classified
     * here.
     */
    val isRelativeToIcon: Boolean
        get() = when (this) {
            ICON_TOP,
            ICON_CENTER,
            ICON_BOTTOM,
            ICON_TOOLTIP,
            DESTINATION_ICON_CENTER -> true
            POINT_CENTER,
            POINT_BOTTOM,
            POINT_TOP -> false
        }
}
