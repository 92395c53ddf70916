/*
 * Carries head-unit details, of which only the platform code is parsed into an enum.
 * fromBackendKey picks the entry whose key passes equalsIgnoreCase and returns UNKNOWN for any key
 * matching neither T60 nor M21.
 */
package oneapp.domain.dto.vehicle

import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.equalsIgnoreCase

data class VehicleHeadUnit(
    val mobilePlatformCode: PlatformCode,
    val huDescription: String?,
    val huGeneration: String?,
    val huVersion: String?,
    val multimediaType: String?,
) {

    enum class PlatformCode(val backendKey: String) {
        TAS600("T60"),
        MM21("M21"),
        UNKNOWN(String.empty()),
        ;

        companion object {
            fun fromBackendKey(key: String?): PlatformCode {
                return values().firstOrNull { it.backendKey.equalsIgnoreCase(key) } ?: UNKNOWN
            }
        }
    }
}
