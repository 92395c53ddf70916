/*
 * Maps a finer mileage status string, including the several WAITING_FOR_* steps, to a constant
 * through the companion lookup. UNKNOWN is returned when nothing matches.
 */
package oneapp.domain.dto.melranix

import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.equalsIgnoreCase

enum class MelraNixStatusSubState(val state: String) {
    WAITING_FOR_DEVICE_MILEAGE("WAITING_FOR_DEVICE_MILEAGE"),
    WAITING_FOR_TRIP_MILEAGE("WAITING_FOR_TRIP_MILEAGE"),
    WAITING_FOR_USER_MILEAGE("WAITING_FOR_USER_MILEAGE"),
    WAITING_FOR_IGNITION("WAITING_FOR_IGNITION"),
    WAITING_FOR_MILEAGE_PROFILE_INSTALLATION("WAITING_FOR_MILEAGE_PROFILE_INSTALLATION"),
    SUCCESS("SUCCESS"),
    FAILED("FAILED"),
    /**
     * As in the top-level state, NOT_FOUND is stored as the code "404".
     */
    NOT_FOUND("404"),
    EXPIRED("EXPIRED"),
    UNKNOWN(String.empty());

    companion object {
        /**
         * The scan starts from UNKNOWN and keeps the constant accepted by equalsIgnoreCase, so
         * "404" gives NOT_FOUND and an unmatched string gives UNKNOWN.
         */
        fun fromState(input: String?): MelraNixStatusSubState {
            var result = UNKNOWN
            MelraNixStatusSubState.values().forEach { mileageStatus ->
                if (mileageStatus.state equalsIgnoreCase input) {
                    result = mileageStatus
                    // This skips only the rest of the current lambda call, and the forEach still
                    // visits every remaining constant.
                    return@forEach
                }
            }
            return result
        }
    }
}
