package oneapp.design.widgets.recyclerpager

import android.view.View

/**
 * State of a visible page, relative to the center of the screen
 *
 */
class PageState  (
    /**
     * Equivalent to an adapter index.
     */
    var index: Int,

    /**
     * Reference to the view on screen.
     */
     var view: View,

    /**
     * X coordinate of this page's center.
     */
    var viewCenterX: Int,

    /**
     * Distance (in pixels) from this page's center to the center of the screen.
     */
    var distanceToSettledPixels: Int,

    /**
     * (viewCenterX + half page width) divided by (screen center + half page width).
     */
    var distanceToSettled: Float
) {

    /**
     * Floats compare with compareTo, so NaN equals NaN and 0.0 differs from -0.0, matching
     * Float.hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageState) return false

        if (index != other.index) return false
        if (view != other.view) return false
        if (viewCenterX != other.viewCenterX) return false
        if (distanceToSettledPixels != other.distanceToSettledPixels) return false
        return distanceToSettled.compareTo(other.distanceToSettled) == 0
    }

    /**
     * All fields are mutable and change on every scroll, so instances make unstable keys in
     * hash-based collections.
     */
    override fun hashCode(): Int {
        var result = index.hashCode()
        result = 31 * result + view.hashCode()
        result = 31 * result + viewCenterX.hashCode()
        result = 31 * result + distanceToSettledPixels.hashCode()
        result = 31 * result + distanceToSettled.hashCode()
        return result
    }

    override fun toString(): String {
        return "OAVisiblePageState(" +
                "index=$index, " +
                "view=$view, " +
                "viewCenterX=$viewCenterX, " +
                "distanceToSettledPixels=$distanceToSettledPixels, " +
                "distanceToSettled=$distanceToSettled" +
                ")"
    }
}
