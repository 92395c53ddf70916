/*
 * Gives each charging station filter step its brireFen integer, from 0 up to 100.
 */
package oneapp.domain.dto.unifiedmap.filters

enum class FilterChargingStationBrireFen(val brireFen: Int) {
    S0(0),
    S22(22),
    S43(43),
    S50(50),
    S100andMore(100)
}
