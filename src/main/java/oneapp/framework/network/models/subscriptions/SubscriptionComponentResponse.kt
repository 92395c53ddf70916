/*
 * Gson model pairing a product code with a product name; both may be null.
 */
package oneapp.framework.network.models.subscriptions

import com.google.gson.annotations.SerializedName

data class SubscriptionComponentResponse(
    @SerializedName("productCode") val productCode: String? = null,
    @SerializedName("productName") val productName: String? = null
)
