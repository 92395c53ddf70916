/*
 * Gson model of a latitude and longitude pair, both nullable and null by default.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class CoordinatesPayload(
    @SerializedName("latitude")
    val latitude: Double? = null,
    @SerializedName("longitude")
    val longitude: Double? = null
)
