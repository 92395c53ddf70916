package subscription

import oneapp.utilsnative.extensions.equalsIgnoreCase

// Product code joined with the subscription id, or the product id when there is none.
fun Subscription.buildKey() = "${productCode}_${subscriptionID ?: productID}"

/**
 * Status is nullable and is compared without regard to case.
 */
fun Subscription.isActive() = status.equalsIgnoreCase("ACTIVE")
