/*
 * Lists accident impact sides, each with the string the backend sends for it.
 */
package oneapp.domain.dto.acn

import oneapp.utilsnative.extensions.equalsIgnoreCase

enum class AccidentImpactDirection(
    val backendValue: String,
) {
    FRONT_IMPACT(backendValue = "FRONT_IMPACT"),
    REAR_IMPACT(backendValue = "REAR_IMPACT"),
    LEFT_IMPACT(backendValue = "LEFT_IMPACT"),
    RIGHT_IMPACT(backendValue = "RIGHT_IMPACT"),
    ;

    companion object {
        fun fromBackendValue(backendValue: String?): AccidentImpactDirection? {
            val names = values()
            for (name in names) {
                // Matching ignores case, so "front_impact" yields FRONT_IMPACT.
                if (name.backendValue.equalsIgnoreCase(other = backendValue)) {
                    return name
                }
            }
            // An unrecognised value yields null, so callers must handle a missing direction.
            return null
        }
    }
}
