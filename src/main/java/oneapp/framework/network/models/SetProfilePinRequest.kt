/*
 * Request body that pairs a pin with a guid, and either one may be null.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

data class SetProfilePinRequest(
    @SerializedName("pin")
    val pin: String?,
    @SerializedName("guid")
    val guid: String?,
)
