/*
 * Status response with a top-level ReturnCode string and an optional RequestResult that pairs
 * numeric phase and status codes with their text descriptions.
 */
package oneapp.framework.network.models.evreza

import com.google.gson.annotations.SerializedName

data class DKUnlockHSMStatusResponse(
    @SerializedName("RequestResult") val requestResult: RequestResult? = null,
    @SerializedName("ReturnCode") val returnCode: String? = null
) {
    /**
     * Keys mix capitalized names with hyphenated lowercase ones, and each must match the JSON
     * exactly or that field stays null.
     */
    data class RequestResult(
        @SerializedName("Phase") val phase: Int? = null,
        @SerializedName("phase-description") val phaseDescription: String? = null,
        @SerializedName("Status") val status: Int? = null,
        @SerializedName("status-description") val statusDescription: String? = null
    )
}
