/*
 * Offers KW as the only charging power unit.
 */
package oneapp.domain.dto.units

enum class ChargingPowerUnit {
    KW;
}
