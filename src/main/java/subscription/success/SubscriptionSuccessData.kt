package subscription.success

import oneapp.domain.dto.subscriptions.SubscriptionActivationType

/**
 * Holds the activation type together with the subscription codes it applies to.
 */
data class SubscriptionSuccessData(
    val subscriptionActivationType: SubscriptionActivationType,
    val subscriptionCodes: List<String>
)
