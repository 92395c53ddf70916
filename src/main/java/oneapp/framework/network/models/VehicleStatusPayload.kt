/*
 * Models the vehicle status body as a four-level tree: the payload holds Status categories, each
 * category holds Sections, and each section holds Values. Top-level fields add a position, a
 * caution count and timestamps.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * Every parameter has a default, so the list fields stay empty when their key is absent from the
 * JSON.
 */
data class VehicleStatusPayload(

    @SerializedName("cautionOverallCount")
    val cautionOverallCount: Int? = null,

    @SerializedName("latitude")
    val latitude: Double? = null,

    @SerializedName("locationAcquisitionDatetime")
    val locationAcquisitionDatetime: DateTime? = null,

    @SerializedName("longitude")
    val longitude: Double? = null,

    @SerializedName("occurrenceDate")
    val occurrenceDate: DateTime? = null,

    @SerializedName("vehicleStatus")
    val status: List<Status> = emptyList()
) {
    /**
     * Carries displayOrder next to category, but nothing in these models sorts by it.
     */
    data class Status(

        @SerializedName("category")
        val category: String? = null,

        @SerializedName("displayOrder")
        val displayOrder: Int? = null,

        @SerializedName("sections")
        val sections: List<Section> = emptyList()
    ) {
        data class Section(

            @SerializedName("section")
            val section: String? = null,

            @SerializedName("values")
            val values: List<Value> = emptyList()
        ) {
            /**
             * Leaf pair of an Int status code and a String value.
             */
            data class Value(

                @SerializedName("status")
                val status: Int? = null,

                @SerializedName("value")
                val value: String? = null
            )
        }
    }
}
