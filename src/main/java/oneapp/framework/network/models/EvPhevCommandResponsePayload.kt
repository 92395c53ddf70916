/*
 * Command reply body: request number and return code, both nullable and defaulting to null.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class EvPhevCommandResponsePayload(
    @SerializedName(value = "appRequestNo")
    val appRequestNo: String? = null,
    @SerializedName(value = "returnCode")
    val returnCode: String? = null
)
