/*
 * Units for speed values, each holding a short lowercase symbol: mi or km.
 */
package oneapp.domain.models.units

enum class SpeedUnit(val symbol: String) {
    MILES("mi"),KILOMETERS("km")
}
