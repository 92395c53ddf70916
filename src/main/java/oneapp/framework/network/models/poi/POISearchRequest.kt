/*
 * Describes the JSON body of a point-of-interest search, which Gson maps through the
 * @SerializedName keys. It carries two Coordinates values, a precision, a list of types, and
 * optional filters for charging stations and hydrogen stations.
 */
package oneapp.framework.network.models.poi

import com.google.gson.annotations.SerializedName

/**
 * chargingStation and hydrogenStation have no default values, so every caller must pass them, even
 * as null. hydrogenStation is written under the JSON key hrFuelStation rather than under its
 * property name.
 */
data class POISearchRequest(
    @SerializedName("coordinatesNW")
    val coordinatesNW: Coordinates? = null,
    @SerializedName("coordinatesSE")
    val coordinatesSE: Coordinates? = null,
    @SerializedName("precision")
    val precision: Int? = null,
    @SerializedName("types")
    val types: List<String>? = null,
    @SerializedName("chargingStation")
    val chargingStation: ChargingStationData?,
    @SerializedName("hrFuelStation")
    val hydrogenStation: HydrogenStationData?) {

    /**
     * Both lat and lon are nullable, so a Coordinates value can be built with either one missing.
     */
    data class Coordinates(
        @SerializedName("lat")
        val lat: Double?,
        @SerializedName("lon")
        val lon: Double?
    )

    /**
     * plugTypes, minPowerLevel, authMethods and cableAttached are non-null and must always be
     * supplied. maxPowerLevel, open24h and available may be null.
     */
    data class ChargingStationData (
        @SerializedName("plugTypes")
        val plugTypes: List<String>,
        @SerializedName("minPowerLevel")
        val minPowerLevel: Int,
        @SerializedName("maxPowerLevel")
        val maxPowerLevel: Int?,
        @SerializedName("authMethods")
        val authMethods: List<String>,
        @SerializedName("cableAttached")
        val cableAttached: List<String>,
        @SerializedName("open24h")
        val open24h: Boolean?,
        @SerializedName("available")
        val available: Boolean?
    )

    /**
     * Holds only a list of status strings, sent under the key status.
     */
    data class HydrogenStationData(
        @SerializedName("status")
        val status: List<String>)
}
