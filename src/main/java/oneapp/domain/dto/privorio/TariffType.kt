/*
 * Parses tariff type names into constants and never returns null.
 */
package oneapp.domain.dto.privorio

import oneapp.utilsnative.extensions.equalsIgnoreCase

enum class TariffType {
    FLAT,
    VARIABLE,
    OFF_PEAK,
    UNRECOGNIZED,

    ;

    companion object {
        /**
         * Matches constant names via equalsIgnoreCase. Anything unmatched, such as "FIXED",
         * becomes UNRECOGNIZED.
         */
        fun fromName(energyTariffType: String): TariffType =
            values().firstOrNull {
                it.name equalsIgnoreCase energyTariffType
            } ?: UNRECOGNIZED
    }
}
