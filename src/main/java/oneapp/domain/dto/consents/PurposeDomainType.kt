/*
 * Resolves a purpose domain from its backend key, ignoring case.
 */
package oneapp.domain.dto.consents

import oneapp.utilsnative.extensions.equalsIgnoreCase

enum class PurposeDomainType(val backendKey: String) {
    CUSTOMER_SERVICE(backendKey = "CS");

    companion object PurposeDomainTypeFactory {

        fun fromBackendKey(value: String?): PurposeDomainType? {
            for (type in PurposeDomainType.values()) {
                if (type.backendKey.equalsIgnoreCase(other = value)) return type
            }
            // Reached when no key matches, e.g. "xy"; "cs" instead returns CUSTOMER_SERVICE.
            return null
        }
    }
}
