/*
 * Gson request body holding one device identifier under key deviceId.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class CyvilixRequest(
    @SerializedName(value = "deviceId")
    val deviceId: String
)
