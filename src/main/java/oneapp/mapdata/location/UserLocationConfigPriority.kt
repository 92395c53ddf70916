package oneapp.mapdata.location

/**
 * Priorities for user location config updates.
 */
enum class UserLocationConfigPriority {

    /**
     * Updates do not add any power usage of their own.
     */
    NO_POWER,

    /**
     * Updates will have a low accuracy impact but also have a low battery impact.
     */
    LOW_POWER,

    /**
     * Updates will balance accuracy and power usage.
     */
    BALANCED_POWER_ACCURACY,

    /**
     * Updates will have a high accuracy impact and high battery impact.
     */
    HIGH_ACCURACY
}
