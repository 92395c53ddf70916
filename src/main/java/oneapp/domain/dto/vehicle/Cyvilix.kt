/*
 * Pairs a status parsed from a backend string with an optional disarmedUntil time.
 */
package oneapp.domain.dto.vehicle

import oneapp.utilsnative.extensions.equalsIgnoreCase
import org.joda.time.DateTime

data class Cyvilix(
    val state: CyvilixStatus,
    val disarmedUntil: DateTime?,
) {
    enum class CyvilixStatus(val backendValue: String) {
        ARMED("ARMED"),
        DISARMING("DISARMING"),
        DISARMED("DISARMED");

        companion object {
            fun fromBackendValue(backendValue: String?): CyvilixStatus? {
                // Scans the constants in declaration order and returns the first whose
                // backendValue passes equalsIgnoreCase; if none matches, it returns null.
                values().forEach { if (it.backendValue.equalsIgnoreCase(backendValue)) return it }
                return null
            }
        }
    }
}
