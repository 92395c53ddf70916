/*
 * Maps the status strings of charging requests onto enum constants, matching case-insensitively
 * and falling back to UNKNOWN for any unmatched value.
 */
package oneapp.domain.dto.unifiedmap.poi

import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.equalsIgnoreCase

/**
 * A status of charging requests
 */
enum class ChargingRequestStatus(val apiValue: String) {
    UNKNOWN(String.empty()),
    REQUESTED("requested"),
    IN_PROGRESS("inprogress"),
    COMPLETED("completed");

    companion object {
        fun fromApiValue(apiValue: String): ChargingRequestStatus {
            // For example "InProgress" yields IN_PROGRESS.
            return entries.firstOrNull { it.apiValue equalsIgnoreCase apiValue } ?: UNKNOWN
        }
    }
}
