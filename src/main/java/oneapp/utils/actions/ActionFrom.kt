/*
 * Enumerates the five origins an action can be started from.
 */
package oneapp.utils.actions

enum class ActionFrom {
    MY_CAR,
    CHARGING_STATION,
    HYDROGEN_STATION,
    MY_DESTINATIONS,
    MAP_POI
}
