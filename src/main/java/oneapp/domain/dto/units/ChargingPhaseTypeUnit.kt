/*
 * Lists the two charging phase types, AC and DC.
 */
package oneapp.domain.dto.units

enum class ChargingPhaseTypeUnit {
    AC, DC;
}
