/*
 * Holds one remote feature disclaimer's guid, vehicle VIN, type and show flag.
 */
package oneapp.domain.dto.vehicle.remote

data class RemoteFeatureDisclaimer(
    val guid: String,
    val vehicleVin: String,
    val canShow: Boolean,
    val type: RemoteFeatureDisclaimerType
)
