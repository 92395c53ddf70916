/*
 * Gson model of one accident's details: its id, the vehicle, the time it was recorded, a title and
 * description, and nested crash details. The vehicle and the crash location reuse nested types of
 * AccidentsResponse.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * One accident with its crash details. Every field is nullable, so a key absent from the JSON
 * stays null; the vehicle has the shape of the accident list's.
 */
data class AccidentDetailsResponse(
    @SerializedName("accidentId")
    val accidentId: String? = null,
    @SerializedName("vehicle")
    val vehicle: AccidentsResponse.AccidentResponse.AccidentVehicle? = null,
    @SerializedName("crashDetails")
    val crashDetails: AccidentCrashDetails? = null,
    @SerializedName("recordedAt")
    val recordedAt: DateTime? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null
) {
    /**
     * Where and how the crash happened. Speed pairs a value with its unit, severity and impact
     * direction are plain strings, and positions is a list of numbered points that stays null when
     * the key is absent.
     */
    data class AccidentCrashDetails(
        @SerializedName("location")
        val location: AccidentsResponse.AccidentResponse.AccidentLocation? = null,
        @SerializedName("speed")
        val speed: AccidentSpeed? = null,
        @SerializedName("severity")
        val severity: String? = null,
        @SerializedName("impactDirection")
        val impactDirection: String? = null,
        @SerializedName("positions")
        val positions: List<AccidentPosition>? = null
    ) {
        /**
         * The value and unit are kept apart; nothing here converts between units.
         */
        data class AccidentSpeed(
            @SerializedName("value")
            val value: Float? = null,
            @SerializedName("unit")
            val unit: String? = null
        )

        /**
         * One entry of positions: its number in the sequence and its latitude and longitude, each
         * of which can be null.
         */
        data class AccidentPosition(
            @SerializedName("position")
            val position: Int? = null,
            @SerializedName("lat")
            val lat: Double? = null,
            @SerializedName("lng")
            val lng: Double? = null
        )
    }
}
