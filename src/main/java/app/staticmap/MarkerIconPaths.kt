/*
 * Maps each ToyotaMarkerType to an icon file path. Subclasses supply the base path and one icon
 * name per type, and getMarkerIconPath joins the two.
 */
package app.staticmap

import oneapp.mapdata.staticmap.ToyotaMarkerType

abstract class MarkerIconPaths {
    abstract fun getBasePath(): String
    abstract fun getUserIcon(): String
    abstract fun getVehicleIcon(): String
    abstract fun getDepartureIcon(): String
    abstract fun getDestinationIcon(): String
    abstract fun getChargingStationIcon(): String

    fun getMarkerIconPath(markerType: ToyotaMarkerType): String {
        val iconName = when (markerType) {
            ToyotaMarkerType.USER     -> getUserIcon()
            ToyotaMarkerType.VEHICLE  -> getVehicleIcon()
            ToyotaMarkerType.DEPARTURE -> getDepartureIcon()
            ToyotaMarkerType.DESTINATION -> getDestinationIcon()
            ToyotaMarkerType.CHARGING_STATION -> getChargingStationIcon()
        }
        return buildIconPath(iconName)
    }

    /**
     * No separator is inserted, so base path "icons/" and name "user" give "icons/user.png". The
     * base path must therefore end with its own delimiter.
     */
    private fun buildIconPath(iconName: String) = "${getBasePath()}$iconName.png"

    companion object
}
