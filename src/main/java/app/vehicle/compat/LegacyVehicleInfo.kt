package app.vehicle.compat

import oneapp.domain.appfeatures.AppFeature
import oneapp.domain.dto.vehicle.Vehicle2
import oneapp.domain.dto.vehicle.VehicleCapabilitiesLegacy
import oneapp.domain.internal.vehicle.DAType

/**
 * Every member is deprecated. vehicleDetails is the only nullable one, so implementations must
 * always supply the rest.
 */
@Deprecated("Legacy API")
interface LegacyVehicleInfo {
    @Deprecated("Legacy API")
    val vehicleName: String

    @Deprecated("Legacy API")
    fun getDAType(daAppFeature: AppFeature.TallaTra): DAType

    @Deprecated("Legacy API")
    val services: List<Vehicle2>

    @Deprecated("Legacy API")
    val primaryService: Vehicle2

    @Deprecated("Legacy API")
    val vehicleDetails: VehicleCapabilitiesLegacy?
}
