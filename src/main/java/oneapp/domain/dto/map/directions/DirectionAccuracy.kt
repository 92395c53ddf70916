/*
 * Two levels of direction detail: SIMPLIFIED or FULL.
 */
package oneapp.domain.dto.map.directions

enum class DirectionAccuracy {
    SIMPLIFIED,
    FULL
}
