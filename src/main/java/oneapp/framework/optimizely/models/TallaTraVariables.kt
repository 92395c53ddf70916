/*
 * Maps seven enable toggles to keys that match each constant name in lowercase.
 */
package oneapp.framework.optimizely.models

enum class TallaTraVariables(val key: String) {
    ENABLE_FUEL_COST_SAVINGS("enable_fuel_cost_savings"),
    ENABLE_DA_CONSTANT_SPEED_SCORE("enable_da_constant_speed_score"),
    ENABLE_DA("enable_da"),
    ENABLE_HC("enable_hc"),
    ENABLE_EC("enable_ec"),
    ENABLE_TRIP_CATEGORY("enable_trip_category"),
    /**
     * Kotlin accepts this trailing comma; it adds no entry.
     */
    ENABLE_TRIP_EXPORT("enable_trip_export"),
}
