/*
 * Location payload where vin and lastTimestamp sit at the top level, while the nested
 * vehicleLocation object maps onto Details.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

data class VehicleLocationPayload(

    @SerializedName("lastTimestamp")
    val lastTimestamp: DateTime? = null,

    @SerializedName("vehicleLocation")
    val details: Details? = null,

    @SerializedName("vin")
    val vin: String? = null
) {
    /**
     * Both coordinates are nullable Doubles, so callers must check latitude and longitude before
     * using a position.
     */
    data class Details(

        @SerializedName("displayName")
        val displayName: String? = null,

        @SerializedName("latitude")
        val latitude: Double? = null,

        @SerializedName("locationAcquisitionDatetime")
        val locationAcquisitionDatetime: DateTime? = null,

        @SerializedName("longitude")
        val longitude: Double? = null
    )
}
