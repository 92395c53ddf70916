/*
 * Gives an implementer a single name that is never null.
 */
package app.vehicle.headunit

@Deprecated("use correct model from VehiclesListResponse/VehicleAggregator")
interface NamedItem {
    val name: String
}
