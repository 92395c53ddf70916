/*
 * Models a JSON array of accident records for Gson, where the list type itself is the payload.
 * Each element carries an id, severity, title and recorded time, plus nested vehicle and location
 * objects. Every field is nullable, so a key missing from the JSON reads as null.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

class AccidentsResponse : ArrayList<AccidentsResponse.AccidentResponse>() {
    /**
     * Each of these overrides only forwards to ArrayList, so lookups and removal behave as on a
     * plain list.
     */
    override fun contains(element: AccidentResponse) = super.contains(element)

    override fun indexOf(element: AccidentResponse) = super.indexOf(element)

    override fun lastIndexOf(element: AccidentResponse) = super.lastIndexOf(element)

    override fun remove(element: AccidentResponse) = super.remove(element)

    data class AccidentResponse(
        @SerializedName("accidentId")
        val accidentId: String? = null,
        @SerializedName("vehicle")
        val vehicle: AccidentVehicle? = null,
        @SerializedName("severity")
        val severity: String? = null,
        @SerializedName("location")
        val location: AccidentLocation? = null,
        @SerializedName("recordedAt")
        val recordedAt: DateTime? = null,
        @SerializedName("title")
        val title: String? = null
    ) {
        // Coordinates are stored as separate nullable longitude and latitude, so either may be
        // absent.
        data class AccidentLocation(
            @SerializedName("lng")
            val lng: Double? = null,
            @SerializedName("lat")
            val lat: Double? = null
        )

        // Model year is an Int; vin and model stay strings.
        data class AccidentVehicle(
            @SerializedName("vin")
            val vin: String? = null,
            @SerializedName("model")
            val model: String? = null,
            @SerializedName("year")
            val year: Int? = null
        )
    }
}
