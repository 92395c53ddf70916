/*
 * Describes an engine status reading for one vehicle: a timestamp, an integer status code and a
 * timer value.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * Parsing date into a Joda DateTime only works if the Gson instance has an adapter registered for
 * that type.
 */
data class EngineStatusPayload(
    @SerializedName("date")
    val date: DateTime? = null,

    @SerializedName("status")
    val status: Int? = null,

    @SerializedName("timer")
    val timer: Float? = null,

    @SerializedName("vin")
    val vin: String? = null,
)
