package app.progress

import androidx.annotation.FloatRange

/**
 * Normalizes a list of [ColorStop]s by ensuring they are sorted and have position values of 0.0 and 1.0 at the start and end, respectively.
 *
 * This function performs the following steps:
 * 1. If the list is empty, it creates a default list of color stops using [ColorStop.getDefaultStops].
 * 2. If the list is not empty, it sorts the list based on each stop's position.
 * 3. It converts the list to a mutable list for further modification.
 * 4. It examines the first and last colors in the list and adjusts their positions to 0.0 and 1.0, respectively.
 *    If the first or last color's position is not 0.0 or 1.0, respectively, it adds a new color stop with the same color and the adjusted position.
 *
 * @return A new list of [ColorStop]s that is sorted and includes color stops at positions 0.0 and 1.0.
 */
internal fun List<ColorStop>.normalizeStops(): List<ColorStop> {
    // Empty input becomes two default stops, so first() and last() below always succeed.
    val stops = if (isEmpty()) ColorStop.getDefaultStops().toMutableList()
    else sortedBy { it.position }.toMutableList()

    // Example: stops at 0.2 and 0.7 become 0.0, 0.2, 0.7, 1.0. The added end stops reuse their
    // neighbours' color sources.
    val firstStop = stops.first()
    val lastStop = stops.last()

    // lastStop was captured before this insert, so adding at index 0 cannot change which stop gets
    // the 1.0 copy.
    if (firstStop.position != 0f) stops.add(0, ColorStop(firstStop.colorSource, 0f))
    if (lastStop.position != 1f) stops.add(ColorStop(lastStop.colorSource, 1f))

    return stops
}

/**
 * Finds the two color stops in a list that bracket a given position.
 *
 * This function iterates through the list of color stops and returns the first two stops where the 
 * given position lies within their range (inclusive). If the position is beyond the range of all stops, 
 * it returns the last two stops in the list. This method assumes that the list of stops is sorted by position.
 *
 * @param position The position to find the bracketing stops for, expressed as a float between 0.0 and 1.0.
 * @return A pair containing the two stops that bracket the given position. The first element of the pair is 
 *         the stop at or before the position, and the second element is the stop at or after the position.
 */
internal fun List<ColorStop>.findStopPair(@FloatRange(from = 0.0, to = 1.0) position: Float): Pair<ColorStop, ColorStop> {
    // Expects at least two stops sorted by position, as normalizeStops returns. Example: with
    // stops 0, 0.5, 1, positions 0.3 and 0.5 both give (0, 0.5) because the upper bound is
    // inclusive.
    this.forEachIndexed { startIndex, startStop ->
        val endIndex = startIndex + 1

        if (startIndex < this.size - 1) {
            val endStop = this[endIndex]

            if (position <= endStop.position) {
                return Pair(startStop, endStop)
            }
        } else {
            // Reached only when the position lies beyond every stop after the first; the last two
            // stops are returned.
            return Pair(this[startIndex - 1], startStop)
        }
    }

    // Only reached when the list is empty.
    return Pair(this[this.size - 2], last())
}
