/*
 * Gson model for the request details nested in an unlock-station response; its single field may be
 * null.
 */
package oneapp.framework.network.models.poi

import com.google.gson.annotations.SerializedName

data class UnlockRequestDetailsResponse(
    @SerializedName("chargingStationId") val chargingStationId: String? = null
)
