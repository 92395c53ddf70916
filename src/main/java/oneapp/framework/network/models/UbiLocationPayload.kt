/*
 * Carries a latitude and longitude as nullable Doubles, both null by default.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class UbiLocationPayload(
    @SerializedName("lat")
    var lat: Double? = null,

    @SerializedName("lon")
    var lon: Double? = null
)
