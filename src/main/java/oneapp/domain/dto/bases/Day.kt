/*
 * Maps weekdays to and from the backend key string and a number from 1 for Monday up to 7 for
 * Sunday.
 */
package oneapp.domain.dto.bases

import oneapp.utilsnative.extensions.equalsIgnoreCase

/**
 * Represents various days of the week.
 */
enum class Day(val backendKey: String, val intValue: Int) {
    MONDAY(backendKey = "MONDAY", intValue = 1),
    TUESDAY(backendKey = "TUESDAY", intValue = 2),
    WEDNESDAY(backendKey = "WEDNESDAY", intValue = 3),
    THURSDAY(backendKey = "THURSDAY", intValue = 4),
    FRIDAY(backendKey = "FRIDAY", intValue = 5),
    SATURDAY(backendKey = "SATURDAY", intValue = 6),
    SUNDAY(backendKey = "SUNDAY", intValue = 7),
    ;

    companion object {
        /**
         * The key is matched ignoring case, so "monday" yields MONDAY; an unknown key yields null.
         */
        fun fromBackendKey(backendKey: String?): Day? {
            val values = values()
            for (value in values) {
                if (value.backendKey.equalsIgnoreCase(other = backendKey)) {
                    return value
                }
            }
            return null
        }

        /**
         * A null input, or any number outside 1 to 7, such as 0 or 8, yields null; for example 6
         * yields SATURDAY.
         */
        fun fromIntValue(intValue: Int?): Day? {
            val values = values()
            for (value in values) {
                if (intValue != null && value.intValue == intValue) {
                    return value
                }
            }
            return null
        }
    }
}
