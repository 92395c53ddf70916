/*
 * Temperature units, each holding a one-letter lowercase symbol: c or f.
 */
package oneapp.domain.models.units

enum class TempUnit(val symbol: String) {
    CELSIUS("c"),FAHRENHEIT("f"),
}
