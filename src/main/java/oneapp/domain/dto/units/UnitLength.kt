/*
 * Gives the two length variants, SHORT and LONG.
 */
package oneapp.domain.dto.units

enum class UnitLength {
    SHORT,

    LONG
}
