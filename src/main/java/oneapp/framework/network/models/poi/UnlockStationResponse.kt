/*
 * Gson model of an unlock-station reply: an id and a status string, plus nested details that carry
 * a charging station id.
 */
package oneapp.framework.network.models.poi

import com.google.gson.annotations.SerializedName

data class UnlockStationResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("requestDetails") val requestDetails: UnlockRequestDetailsResponse? = null
)
