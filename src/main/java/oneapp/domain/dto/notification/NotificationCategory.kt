/*
 * Maps a category key to an enum constant, comparing keys with equalsIgnoreCase.
 */
package oneapp.domain.dto.notification

import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.equalsIgnoreCase

enum class NotificationCategory(val key: String) {
    REMOTE_COMMAND("RemoteCommand"),
    VEHICLE_STATUS_ALERT("VehicleStatusAlert"),
    UNKNOWN(String.empty());

    companion object {
        /**
         * Null or blank keys give null; a non-blank key with no match, such as "Foo", gives
         * UNKNOWN.
         */
        fun fromKey(key: String?): NotificationCategory? =
            if (!key.isNullOrBlank()) {
                values().find {
                    it.key equalsIgnoreCase key
                } ?: UNKNOWN
            } else {
                null
            }
    }
}
