/*
 * Converts consent status from a boolean or from backend text compared without regard to case;
 * unrecognised text gives null rather than a default.
 */
package oneapp.domain.dto.consents

import oneapp.utilsnative.extensions.equalsIgnoreCase

enum class ConsentPurposeStatus(val backendKey: String) {
    CONFIRMED(backendKey = "CONFIRMED"),
    WITHDRAWN(backendKey = "WITHDRAWN");

    companion object ConsentPurposeStatusFactory {

        private const val BACKEND_KEY_ACTIVE = "ACTIVE"

        fun fromBoolean(value: Boolean): ConsentPurposeStatus {
            return if (value) CONFIRMED else WITHDRAWN
        }

        fun fromBackendKey(value: String?): ConsentPurposeStatus? {
            return when {
                CONFIRMED.backendKey.equalsIgnoreCase(other = value) -> CONFIRMED
                WITHDRAWN.backendKey.equalsIgnoreCase(other = value) -> WITHDRAWN
                // ACTIVE is accepted as a synonym, so "active" yields CONFIRMED; any other
                // unmatched string yields null.
                BACKEND_KEY_ACTIVE.equalsIgnoreCase(other = value) -> CONFIRMED
                else -> null
            }
        }
    }
}
