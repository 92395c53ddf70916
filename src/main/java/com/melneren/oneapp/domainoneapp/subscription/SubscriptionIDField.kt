/*
 * Holds a mutable, nullable list of subscription ID strings, null by default.
 */
package com.melneren.oneapp.domainoneapp.subscription

data class SubscriptionIDField(
    var subscriptionIds: List<String>? = null
)
