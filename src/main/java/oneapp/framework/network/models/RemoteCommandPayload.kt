/*
 * Payload of a remote command result, mapped by Gson through the given JSON keys; every field is
 * nullable and defaults to null.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class RemoteCommandPayload(
    @SerializedName("appRequestNo") val appRequestNo: String? = null,
    @SerializedName("correlationId") val correlationId: String? = null,
    @SerializedName("returnCode") val returnCode: String? = null
)
