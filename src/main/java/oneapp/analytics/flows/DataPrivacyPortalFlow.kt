/*
 * Holds the data privacy portal prefix and its route suffixes; VehicleProtectingSettingsRoute
 * joins to "/profile/data-privacy-portal/vehicle/protecting-data/settings".
 */
package oneapp.analytics.flows

object DataPrivacyPortalFlow {
    private const val PATH = "/profile/data-privacy-portal"

    val path: String get() = PATH

    sealed class DataPrivacyRoute(val path: String) {

        companion object

        object SelectVehicleRoute : DataPrivacyRoute("/select-vehicle")

        object VehicleHomeRoute : DataPrivacyRoute("/vehicle")

        object VehicleProtectingSettingsRoute : DataPrivacyRoute("/vehicle/protecting-data/settings")
    }
}
