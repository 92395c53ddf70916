/*
 * Gives total range in kilometres or miles.
 */
package oneapp.domain.dto.units

enum class TotalRangeTypeUnit {
    KM, MI;
}
