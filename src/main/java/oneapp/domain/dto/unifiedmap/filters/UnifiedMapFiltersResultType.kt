/*
 * Identifies by numeric id which map results a filter shows.
 */
package oneapp.domain.dto.unifiedmap.filters

enum class UnifiedMapFiltersResultType(val id: Int) {
    DISABLED(0),
    CHARGING_STATIONS(1),
    HYDROGEN_STATIONS(2);

    companion object {
        /**
         * An unknown id such as 5 falls back to DISABLED, and the call never throws.
         */
        fun fromId(id: Int): UnifiedMapFiltersResultType {
            return values().find { it.id == id } ?: DISABLED
        }
    }
}
