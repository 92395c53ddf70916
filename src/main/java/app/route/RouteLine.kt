package app.route

import androidx.annotation.DimenRes

/**
 * The width of a route's line on the map: a raw value, or a dimension resource that wins over it
 * when set.
 */
class RouteLine(
    val dimension: Double?,
    @DimenRes val dimensionRes: Int?,
) {

    /**
     * A line of a raw width, with no dimension resource.
     */
    class Width(private val width: Double) {
        fun build(): RouteLine = RouteLine(width, null)
    }
}
