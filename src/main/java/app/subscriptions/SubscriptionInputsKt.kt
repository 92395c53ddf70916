/*
 * Derives subscription facts from a SubscriptionInputs snapshot. subscriptionStateOf looks up a
 * product code first in products, then in externalSubscriptions, and maps the result to
 * Subscribed, External or None. Each private lookup comes in two overloads: the
 * SubscriptionProduct one unwraps value and delegates to the String one. hasSubscriptions and
 * hasNoSubscriptions only test whether either list is non-empty.
 */
package app.subscriptions

import oneapp.domain.dto.subscriptions.ExternalSubscription
import subscription.Subscription
import subscription.SubscriptionProduct

public fun SubscriptionInputs.subscriptionStateOf(productCode: SubscriptionProduct): ProductSubscriptionState {
    // A match in products wins even when an external subscription with the same code also exists.
    findSubscription(productCode)?.let { return ProductSubscriptionState.Subscribed(it) }
    return when (val external = findExternalSubscription(productCode)) {
        null -> ProductSubscriptionState.None
        else -> ProductSubscriptionState.External(external)
    }
}

private fun SubscriptionInputs.findSubscription(productCode: String): Subscription? =
    products.firstOrNull { it.productCode == productCode }

private fun SubscriptionInputs.findSubscription(productCode: SubscriptionProduct): Subscription? =
    findSubscription(productCode.value)

public val SubscriptionInputs.hasSubscriptions: Boolean
    get() = products.isNotEmpty() || externalSubscriptions.isNotEmpty()

public val SubscriptionInputs.hasNoSubscriptions: Boolean
    get() = !hasSubscriptions

/**
 * External subscriptions hold a wrapped productCode, so its value is what gets compared with the
 * plain string.
 */
private fun SubscriptionInputs.findExternalSubscription(productCode: String): ExternalSubscription? =
    externalSubscriptions.firstOrNull { it.productCode.value == productCode }

private fun SubscriptionInputs.findExternalSubscription(productCode: SubscriptionProduct): ExternalSubscription? =
    findExternalSubscription(productCode.value)
