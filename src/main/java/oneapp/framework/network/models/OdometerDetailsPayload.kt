/*
 * Gson model for an odometer reading: fuel and battery levels, charging status, fuel type and a
 * timestamp, with odometer and distance-to-empty each held as a value-plus-unit pair.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

import org.joda.time.DateTime

/**
 * Every property is nullable and defaults to null, so any key missing from the JSON simply stays
 * null.
 */
data class OdometerDetailsPayload(
    @SerializedName(value = "fuelLevel")
    val fuelLevel: Int? = null,
    @SerializedName(value = "batteryLevel")
    val batteryLevel: Int? = null,
    @SerializedName(value = "chargingStatus")
    val chargingStatus: String? = null,
    @SerializedName(value = "distanceToEmpty")
    val distanceToEmpty: ValueUnit? = null,
    @SerializedName(value = "fuelType")
    val fuelType: String? = null,
    @SerializedName(value = "odometer")
    val odometer: ValueUnit? = null,
    @SerializedName(value = "timestamp")
    val timestamp: DateTime? = null
) {
    data class ValueUnit(
        @SerializedName(value = "unit")
        val unit: String? = null,
        @SerializedName(value = "value")
        val value: Int? = null
    )
}
