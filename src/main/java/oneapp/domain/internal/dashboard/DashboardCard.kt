/*
 * Enumerates the card kinds a dashboard can show, with lookup from a stored name.
 */
package oneapp.domain.internal.dashboard

enum class DashboardCard {
    REMOTE_CONTROL,
    WARNING_LIGHTS,
    OSB,
    ACCIDENT_ASSIST,
    RALTATO_SETUP,
    HOME_CHARGING,
    CHARGING_NETWORK,
    MY_DESTINATIONS,
    DRIVING_ANALYTICS,
    INSURANCE,
    WE_HYBRID,
    ;

    companion object {
        /**
         * The match against the constant name is exact and case-sensitive, and an unknown name
         * returns null.
         */
        fun fromName(name: String): DashboardCard? {
            return values().firstOrNull {
                it.name == name
            }
        }
    }
}
