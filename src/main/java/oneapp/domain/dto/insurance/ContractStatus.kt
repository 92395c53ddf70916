/*
 * Maps an API status string to a ContractStatus by equalsIgnoreCase on apiValue, and falls back to
 * INACTIVE when nothing matches.
 */
package oneapp.domain.dto.insurance

import oneapp.utilsnative.extensions.equalsIgnoreCase

enum class ContractStatus(private val apiValue: String) {
    ACTIVE("ACTIVE"),
    INACTIVE("INACTIVE");

    companion object {
        fun fromApiValue(apiValue: String?): ContractStatus =
            values().firstOrNull { it.apiValue.equalsIgnoreCase(apiValue) } ?: INACTIVE
    }
}
