/*
 * Reply body with a request number and return code, each null when its JSON key is missing.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class EvModifyChargingScheduleResponsePayload(
    @SerializedName(value = "appRequestNo")
    val appRequestNo: String? = null,
    @SerializedName(value = "returnCode")
    val returnCode: String? = null
)
