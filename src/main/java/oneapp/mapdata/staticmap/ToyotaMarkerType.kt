/*
 * Enumerates the kinds of location that a static map marker can stand for.
 */
package oneapp.mapdata.staticmap

enum class ToyotaMarkerType {
    USER,
    VEHICLE,
    DEPARTURE,
    DESTINATION,
    CHARGING_STATION
}
