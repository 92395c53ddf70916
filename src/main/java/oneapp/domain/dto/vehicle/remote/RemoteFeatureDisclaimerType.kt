/*
 * Names the climate disclaimer variants, with UNKNOWN for any unmatched name.
 */
package oneapp.domain.dto.vehicle.remote

import oneapp.utilsnative.extensions.equalsIgnoreCase

enum class RemoteFeatureDisclaimerType {
    BASIC_CLIMATE,
    FULL_CLIMATE,

    UNKNOWN; // fallback

    companion object {
        /**
         * Takes the first constant whose name passes equalsIgnoreCase, otherwise UNKNOWN, instead
         * of failing as valueOf would.
         */
        fun fromName(name: String): RemoteFeatureDisclaimerType {
            val result = RemoteFeatureDisclaimerType.values()
                .firstOrNull { it.name.equalsIgnoreCase(name) }
                ?: UNKNOWN

            return result
        }
    }


}
