/*
 * Names the charging-station screens; two of them carry a filters/ or search/ path prefix.
 */
package app.screen

sealed class StationRoute private constructor(val screen: String) {
    object CarLocation : StationRoute("car-location")
    object ChargingStation : StationRoute("charging-station")
    object FilterChargingStation : StationRoute("filters/charging-station")
    object SearchChargingStation : StationRoute("search/charging-station")
}
