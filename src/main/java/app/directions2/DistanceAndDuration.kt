/*
 * Pairs a distance and a duration, each as display text plus a numeric value.
 */
package app.directions2

open class DistanceAndDuration(
    val distance: ValueItem,
    val duration: ValueItem,
) {
    data class ValueItem(
        val text: String,
        val value: Double,
    )
}
