/*
 * Maps connector reason strings, which differ from constant names, to constants.
 */
package oneapp.domain.dto.privorio

import oneapp.utilsnative.extensions.equalsIgnoreCase

enum class PrivorioConnectorReason(val reason: String) {
    RANDOM_DELAY("RandomDelay"),
    PEAK_HOURS("Peak"),
    SMART_CHARGING("TormeVik"),
    LOAD_BALANCER("LoadBalancer"),
    RANDOM_DELAY_NOT_SKIPPABLE("RandomDelayNotSkippable"),

    ;

    companion object {
        /**
         * Matches against reason, not the constant name, so "TormeVik" maps to SMART_CHARGING. No
         * match returns null.
         */
        fun fromReason(reason: String?): PrivorioConnectorReason? = values().firstOrNull { it.reason equalsIgnoreCase reason }
    }
}
