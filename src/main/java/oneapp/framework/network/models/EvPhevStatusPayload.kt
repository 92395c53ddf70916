/*
 * Gson model of an EV/PHEV status response, holding levels, ranges and charging state, with nested
 * types for times, weekdays, schedules and the next charging event. Every property is nullable
 * with a null default, so a JSON field that is absent deserializes to null instead of failing, and
 * callers must null-check each value. @SerializedName fixes each JSON key, so renaming a Kotlin
 * property leaves the wire format unchanged.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class EvPhevStatusPayload(
    @SerializedName("fuelLevel") val fuelLevel: Int? = null,
    @SerializedName("batteryLevel") val batteryLevel: Int? = null,
    @SerializedName("chargingStatus") val chargingStatus: String? = null,
    @SerializedName("remainingChargeTime") val remainingChargeTime: Int? = null,
    @SerializedName("evRange") val evRange: Range? = null,
    @SerializedName("fuelRange") val fuelRange: Range? = null,
    @SerializedName("evRangeWithAc") val evRangeWithAc: Range? = null,
    @SerializedName("canSetNextChargingEvent") val canSetNextChargingEvent: Boolean? = null,
    @SerializedName("nextChargingEvent") val nextChargingEvent: NextChargingEvent? = null,
    @SerializedName("chargingSchedules") val chargingSchedules: List<ChargingSchedule>? = null,
    @SerializedName("chargingTime") val chargingTime: Time? = null
) {

    /**
     * Hour and minute are kept as separate nullable ints with no range check, so values pass
     * through as sent.
     */
    data class Time(
        @SerializedName("hour") val hour: Int? = null,
        @SerializedName("minute") val minute: Int? = null
    )

    /**
     * Holds one Int per weekday; this class does not interpret what the numbers mean.
     */
    data class Days(
        @SerializedName("mon") val mon: Int? = null,
        @SerializedName("tue") val tue: Int? = null,
        @SerializedName("wed") val wed: Int? = null,
        @SerializedName("thu") val thu: Int? = null,
        @SerializedName("fri") val fri: Int? = null,
        @SerializedName("sat") val sat: Int? = null,
        @SerializedName("sun") val sun: Int? = null
    )

    /**
     * The value is paired with its unit string and never converted, so compare units before
     * comparing two ranges.
     */
    data class Range(
        @SerializedName("unit") val unit: String? = null,
        @SerializedName("value") val value: Double? = null
    )

    /**
     * The start and end times reuse Time, so either part of either time may be null on its own.
     */
    data class ChargingSchedule(
        @SerializedName("id") val id: Int? = null,
        @SerializedName("enabled") val enabled: Boolean? = null,
        @SerializedName("type") val type: String? = null,
        @SerializedName("startTime") val startTime: Time? = null,
        @SerializedName("endTime") val endTime: Time? = null,
        @SerializedName("days") val days: Days? = null
    )

    data class NextChargingEvent(
        @SerializedName("type") val type: String? = null,
        @SerializedName("weekDay") val weekDay: Int? = null,
        @SerializedName("startTime") val startTime: Time? = null,
        @SerializedName("endTime") val endTime: Time? = null
    )
}
