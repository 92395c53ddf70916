/*
 * Gson model for one subscription package in a network response. Every property is nullable and
 * defaults to null, so a key that is missing or null in the JSON leaves that field null instead of
 * failing the parse.
 */
package oneapp.framework.network.models.subscriptions

import com.google.gson.annotations.SerializedName

/**
 * Term arrives as a number beside its unit string, while price and discount are Doubles with
 * currency kept separately. Nothing here validates or derives values, so callers must handle
 * nulls.
 */
data class SubscriptionPackageResponse(
    @SerializedName("productID") val productID: String? = null,
    @SerializedName("productCode") val productCode: String? = null,
    @SerializedName("packageID") val packageID: String? = null,
    @SerializedName("ratePlanID") val ratePlanID: String? = null,
    @SerializedName("term") val term: Int? = null,
    @SerializedName("termUnit") val termUnit: String? = null,
    @SerializedName("subscriptionTerm") val subscriptionTerm: String? = null,
    @SerializedName("displaySubscriptionTerm") val displaySubscriptionTerm: String? = null,
    @SerializedName("subscriptionStartDate") val subscriptionStartDate: String? = null,
    @SerializedName("subscriptionEndDate") val subscriptionEndDate: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("price") val price: Double? = null,
    @SerializedName("discount") val discount: Double? = null,
    @SerializedName("currency") val currency: String? = null,
    @SerializedName("displayOneTime") val displayOneTime: String? = null,
    @SerializedName("displayOneTimeDtl") val displayOneTimeDtl: String? = null,
)
