/*
 * An empty marker type with no members to implement.
 */
package app.vehicle.headunit

@Deprecated("use correct model from VehiclesListResponse/VehicleAggregator")
interface VehicleDetailsMarker
