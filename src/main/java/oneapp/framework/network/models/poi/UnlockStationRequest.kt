/*
 * Gson body for unlocking a charging station; both fields are nullable and default to null.
 */
package oneapp.framework.network.models.poi

import com.google.gson.annotations.SerializedName

data class UnlockStationRequest(
    @SerializedName("type") val type: String? = null,
    @SerializedName("chargingStationId") val chargingStationId: String? = null
)
