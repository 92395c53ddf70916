/*
 * Resolves an API contract-type string to UBI or FHI by equalsIgnoreCase on apiValue, and returns
 * null when nothing matches.
 */
package oneapp.domain.dto.insurance

import oneapp.utilsnative.extensions.equalsIgnoreCase

enum class ContractType(private val apiValue: String) {
    UBI("ubi"),
    FHI("fhi");

    companion object {
        fun fromApiValue(apiValue: String?): ContractType? =
            values().firstOrNull { it.apiValue.equalsIgnoreCase(apiValue) }
    }
}
