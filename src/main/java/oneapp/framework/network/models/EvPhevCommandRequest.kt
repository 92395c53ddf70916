/*
 * Builds the JSON body for a charging command: a required command string plus an optional
 * reservation window and an optional charging time. Each nested type maps its own keys.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class EvPhevCommandRequest(
    @SerializedName(value = "command")
    val command: String,
    @SerializedName(value = "reservationCharge")
    val reservationCharge: ReservationCharge?,
    @SerializedName(value = "chargingTime")
    val chargingTime: Time?
) {
    /**
     * Charge type, day, start and end are all nullable, so any of them can be left out of the
     * window.
     */
    data class ReservationCharge(
        @SerializedName(value = "chargeType")
        val chargeType: String?,
        @SerializedName(value = "day")
        val day: String?,
        @SerializedName(value = "startTime")
        val startTime: Time?,
        @SerializedName(value = "endTime")
        val endTime: Time?,
    ) {
        /**
         * Two string constants whose values equal their names.
         */
        companion object {
            const val SET_CHARGING_END_TIME = "SET_CHARGING_END_TIME"
            const val SET_CHARGING_START_TIME = "SET_CHARGING_START_TIME"
        }
    }

    /**
     * Hour and minute are not range-checked here and are serialized as given.
     */
    data class Time(
        @SerializedName(value = "hour")
        val hour: Int,
        @SerializedName(value = "minute")
        val minute: Int
    )

}
