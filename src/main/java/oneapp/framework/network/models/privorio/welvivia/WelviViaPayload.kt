/*
 * Gson model of a command payload holding a total duration, a total consumption, metadata and the
 * sessions read from the JSON key "data". Every field is nullable and defaults to null, so keys
 * missing from the response stay null.
 */
package oneapp.framework.network.models.privorio.welvivia

import app.geo2.MetadataResponse
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

data class WelviViaPayload(
    @SerializedName("totalDuration") val totalDuration: TotalDuration? = null,
    @SerializedName("totalConsumption") val totalConsumption: Double? = null,
    @SerializedName("metadata") val metadata: MetadataResponse? = null,
    @SerializedName("data") val sessions: List<ChargingSession>? = null,
) {

    /**
     * Hours and minutes arrive as separate fields and are not combined here.
     */
    data class TotalDuration(
        @SerializedName("minute") val minute: Int? = null,
        @SerializedName("hour") val hour: Int? = null,
    )

    data class ChargingSession(
        @SerializedName("mode") val mode: String? = null,
        @SerializedName("consumption") val consumption: Double? = null,
        @SerializedName("startTime") val startTime: DateTime? = null,
        @SerializedName("stopTime") val stopTime: DateTime? = null,
        @SerializedName("description") val description: String? = null,
    )
}
