/*
 * Defines the analytics path constants for adding a vehicle. Fixed routes are objects. The success
 * and details routes are data classes whose path is built at construction from a flag, using the
 * private connectionMethod helper and the ConnectionMethod enum.
 */
package oneapp.analytics.flows

object AddVehicleAnalyticsFlow {

    val path = "/add-vehicle"

    sealed class AddVehicleRoute(val path: String) {
        object AddVehicleIntroRoute : AddVehicleRoute(path = "/intro")
        object DownloadAppRoute : AddVehicleRoute(path = "/vin/result/download-myt-app")
        object ScanVinRoute : AddVehicleRoute(path = "/vin/scan-vin")
        object EnterVinRoute : AddVehicleRoute(path = "/vin/enter-vin")
        object ScanQrResultRoute : AddVehicleRoute(path = "/vin/result/scan-qr-code")
        object ScanQrCodeRoute : AddVehicleRoute(path = "/qr-code/scan-qr-code")
        object ManualCodeEntryRoute : AddVehicleRoute(path = "/manual-code/enter-manual-code")
        /**
         * With isManualCode true the path is /manual-code/success; with false it is
         * /qr-code/success, so equal flags give equal instances.
         */
        data class VehicleSuccess(val isManualCode: Boolean) : AddVehicleRoute(path = "/" + connectionMethod(isManualCode) + "/success")
        data class VehicleDetails(val isManualCode: Boolean) : AddVehicleRoute(path = "/" + connectionMethod(isManualCode) + "/vehicle-details")
    }

    enum class AssetType(val type: String) {
        AddCarVin(type = "add-car-vin"),
        AddCarQR(type = "add-car-qr"),
    }

    enum class ConnectionMethod(val type: String) {
        QRCode(type = "qr-code"),
        ManualCode(type = "manual-code"),
    }

    /**
     * Maps the flag to a ConnectionMethod and returns its type string, so the route segments
     * always match the enum values.
     */
    private fun connectionMethod(manualCode: Boolean) = if (manualCode) {
        ConnectionMethod.ManualCode
    } else {
        ConnectionMethod.QRCode
    }.type
}
