/*
 * Holds a vehicle's subscription data as read from JSON through Gson's SerializedName keys:
 * SubscriptionResponse lists split into available, trial and paid, plus an access token, an assets
 * base URL and several eligibility and feature flags.
 */
package oneapp.framework.network.models.subscriptions

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves null, and
 * callers need null checks before reading any list or flag.
 */
data class VehicleSubscriptionsPayload(
    @SerializedName("availableSubscriptions")
        val availableSubscriptions: List<SubscriptionResponse>? = null,
    @SerializedName("trialSubscriptions")
        val trialSubscriptions:List<SubscriptionResponse>? = null,
    @SerializedName("paidSubscriptions")
        val paidSubscriptions: List<SubscriptionResponse>? = null,
    @SerializedName("accessToken")
        val accessToken: String? = null,
    @SerializedName("isAzure")
        val isAzure: Boolean? = null,
    @SerializedName("assetsBaseURL")
        val assetsBaseURL: String? = null,
    @SerializedName("isTrialEligible")
        val isTrialEligible: Boolean? = null,
    @SerializedName("isCPOEligible")
        val isCPOEligible: Boolean? = null,
    @SerializedName("isPaidEnabled")
        val isPaidEnabled: Boolean? = null,
    @SerializedName("isBundlingEnabled")
        val isBundlingEnabled: Boolean? = null,
    @SerializedName("isAppUpdateRequired")
        val isAppUpdateRequired: Boolean? = null,
    @SerializedName("isPPOEligible")
        val isPPOEligible: Boolean? = null
)
