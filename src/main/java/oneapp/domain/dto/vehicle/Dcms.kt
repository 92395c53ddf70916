/*
 * Describes a device by a nullable type and id. DcmsType maps backend strings to constants and
 * falls back to UNKNOWN when nothing matches.
 */
package oneapp.domain.dto.vehicle

import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.equalsIgnoreCase

data class Dcms(
    val deviceType: DcmsType?,
    val deviceId: String?,
) {
    enum class DcmsType(val backendValue: String) {
        UNKNOWN(String.empty()),
        HOTSPOT("AVMAP"),
        ECALL("eCall"),
        KFT("KFT"),
        PIN4("AVMAP_PIN4"),
        PIN4I("AVMAP_PIN4_I"),
        TAS600("TAS600"),
        MM21("MM21"),
        PSAEK("PSA_ATB_EK"),
        AVMAP_DCM600("AVMAP_DCM600");

        companion object {
            fun fromBackendValue(backendValue: String?): DcmsType {
                // The first match in declaration order wins. Any unmatched input returns UNKNOWN,
                // so the result is never null, unlike the Cyvilix lookup.
                DcmsType.values().forEach { if (it.backendValue.equalsIgnoreCase(backendValue)) return it }
                return UNKNOWN
            }
        }
    }
}
