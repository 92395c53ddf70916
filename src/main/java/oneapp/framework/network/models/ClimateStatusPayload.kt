/*
 * Models a climate status reply as nested Gson-mapped data classes: the top level holds a numeric
 * status, a type, a start time and a duration, and nests the current temperature, the target
 * temperature and an options block. Every property is nullable and defaults to null, so any key
 * missing from the JSON stays null and readers must check each field.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

import org.joda.time.DateTime

data class ClimateStatusPayload(
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("startedAt")
    val startedAt: DateTime? = null,
    @SerializedName("duration")
    val duration: Float? = null,
    @SerializedName("currentTemperature")
    val currentTemperature: CurrentTemperature? = null,
    @SerializedName("targetTemperature")
    val targetTemperature: TargetTemperature? = null,
    @SerializedName("options")
    val options: Options? = null
) {
    /**
     * Unlike TargetTemperature, this carries a timestamp alongside its value and unit.
     */
    data class CurrentTemperature(
        @SerializedName("timestamp")
        val timestamp: DateTime? = null,
        @SerializedName("value")
        val value: Float? = null,
        @SerializedName("unit")
        val unit: String? = null
    )

    data class TargetTemperature(
        @SerializedName("value")
        val value: Float? = null,
        @SerializedName("unit")
        val unit: String? = null
    )

    /**
     * Each heater and defogger setting arrives as a raw string rather than a boolean or enum, so
     * its values are kept exactly as sent.
     */
    data class Options(
        @SerializedName("frontDriverSeatHeater")
        val frontDriverSeatHeater: String? = null,
        @SerializedName("frontPassengerSeatHeater")
        val frontPassengerSeatHeater: String? = null,
        @SerializedName("rearDriverSeatHeater")
        val rearDriverSeatHeater: String? = null,
        @SerializedName("rearPassengerSeatHeater")
        val rearPassengerSeatHeater: String? = null,
        @SerializedName("steeringHeater")
        val steeringHeater: String? = null,
        @SerializedName("frontDefogger")
        val frontDefogger: String? = null,
        @SerializedName("rearDefogger")
        val rearDefogger: String? = null,
        @SerializedName("mirrorHeater")
        val mirrorHeater: String? = null
    )
}
