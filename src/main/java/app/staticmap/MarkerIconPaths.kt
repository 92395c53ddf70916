package app.staticmap

import oneapp.mapdata.staticmap.ToyotaMarkerType

abstract class MarkerIconPaths {
    abstract fun getBasePath(): String
    abstract fun getUserIcon(): String
    abstract fun getVehicleIcon(): String
    abstract val departureIcon: String
    abstract val destinationIcon: String
    abstract val chargingStationIcon: String

    /**
     * The when is exhaustive, so a new ToyotaMarkerType fails to compile until it gets an icon
     * here.
     */
    fun getMarkerIconPath(markerType: ToyotaMarkerType): String {
        val iconName = when (markerType) {
            ToyotaMarkerType.USER     -> getUserIcon()
            ToyotaMarkerType.VEHICLE  -> getVehicleIcon()
            ToyotaMarkerType.DEPARTURE -> departureIcon
            ToyotaMarkerType.DESTINATION -> destinationIcon
            ToyotaMarkerType.CHARGING_STATION -> chargingStationIcon
        }
        return buildIconPath(iconName)
    }

    /**
     * Plain concatenation, so the base path must carry its own trailing separator: "icons/" plus
     * "car" gives "icons/car.png".
     */
    private fun buildIconPath(iconName: String) = "${getBasePath()}$iconName.png"

    companion object
}
