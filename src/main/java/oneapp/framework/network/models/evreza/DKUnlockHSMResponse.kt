/*
 * Response body whose tsc-request-id value stays null when the JSON omits it.
 */
package oneapp.framework.network.models.evreza

import com.google.gson.annotations.SerializedName

data class DKUnlockHSMResponse(
    @SerializedName("tsc-request-id") val tscRequestId: String? = null
)
