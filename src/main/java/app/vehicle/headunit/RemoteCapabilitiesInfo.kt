package app.vehicle.headunit

/**
 * The remote services a vehicle offers, as the legacy vehicle model reads them.
 */
@Deprecated("use correct model from VehiclesListResponse/VehicleAggregator")
interface RemoteCapabilitiesInfo : VehicleDetailsMarker {
    val guestDriverCapable: Boolean
    val vehicleFinderCapable: Boolean
    val estartStopCapable: Boolean
    val hazardCapable: Boolean
    val dlockUnlockCapable: Boolean
}
