package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

/**
 * Payload data for the climate control response.
 */
data class RemoteClimateControlPayload(
    @SerializedName("appRequestNo") val appRequestNo: String? = null,
    @SerializedName("correlationId") val correlationId: String? = null,
    @SerializedName("returnCode") val returnCode: String? = null,
    @SerializedName("requestNo") val requestNo: String? = null
)
