/*
 * Request body whose productCodes list is sent under the JSON key activeProductCodes, plus an
 * optional remoteUser flag.
 */
package oneapp.framework.network.models.banners

import com.google.gson.annotations.SerializedName

data class NotificationBannersRequest(
    @SerializedName("activeProductCodes")
    val productCodes: List<String>? = null,
    @SerializedName("remoteUser")
    val remoteUser: Boolean? = null
)
