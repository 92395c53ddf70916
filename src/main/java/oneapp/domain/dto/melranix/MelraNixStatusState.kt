/*
 * Maps a mileage status string to a constant through a lookup in the companion object, with
 * UNKNOWN as the fallback.
 */
package oneapp.domain.dto.melranix

import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.equalsIgnoreCase

enum class MelraNixStatusState(val state: String) {
    SUCCESS("SUCCESS"),
    FAILED("FAILED"),
    WAITING_FOR_MILEAGE("WAITING_FOR_MILEAGE"),
    /**
     * The string stored for NOT_FOUND is the code "404", not the constant's name.
     */
    NOT_FOUND("404"),
    EXPIRED("EXPIRED"),
    UNKNOWN(String.empty());

    companion object {
        /**
         * Result starts as UNKNOWN and is replaced by the constant that the equalsIgnoreCase check
         * accepts, so input "404" yields NOT_FOUND.
         */
        fun fromState(input: String?): MelraNixStatusState {
            var result = UNKNOWN
            MelraNixStatusState.values().forEach { mileageStatus ->
                if (mileageStatus.state equalsIgnoreCase input) {
                    result = mileageStatus
                    // This only ends the current lambda call, so later constants are still checked
                    // and a later match would overwrite result.
                    return@forEach
                }
            }
            return result
        }
    }
}
