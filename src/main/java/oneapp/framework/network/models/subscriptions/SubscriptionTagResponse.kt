/*
 * Gson model pairing a parent and a child string, each null when absent.
 */
package oneapp.framework.network.models.subscriptions

import com.google.gson.annotations.SerializedName

data class SubscriptionTagResponse(
    @SerializedName("parent") val parent: String? = null,
    @SerializedName("child") val child: String? = null,
)
