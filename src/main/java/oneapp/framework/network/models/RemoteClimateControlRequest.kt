package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

/**
 * Request model for remote climate control command.
 */
data class RemoteClimateControlRequest(
    @SerializedName("command") val command: String? = null,
    @SerializedName("remoteHvac") val remoteHvac: RemoteHvac? = null
) {
    /**
     * HVAC settings for engine start time.
     */
    data class RemoteHvac(
        @SerializedName("engineStartTime") val engineStartTime: Int? = null
    )
}
