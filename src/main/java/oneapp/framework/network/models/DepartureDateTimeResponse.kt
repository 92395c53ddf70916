package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

/** Departure time representation with hour and minute fields. */
data class DepartureDateTimeResponse(
    @SerializedName("hour")
    val hour: Int,
    @SerializedName("minute")
    val minute: Int
) {
    /** Formats the time as HH:mm string. */
    fun getFormatted(): String = String.format("%02d:%02d", hour, minute)
}
