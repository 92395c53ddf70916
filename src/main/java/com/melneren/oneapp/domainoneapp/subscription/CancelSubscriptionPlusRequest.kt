/*
 * Mutable request body for cancelling a subscription, naming the subscriber, vehicle, subscription
 * and external subscriptions, plus an optional cancel reason and refund method.
 */
package com.melneren.oneapp.domainoneapp.subscription

import com.melneren.oneapp.domainoneapp.Subscription

data class CancelSubscriptionPlusRequest(
    var subscriberGuid: String,
    var vin: String,
    var generation: String,
    var subscription: SubscriptionIDField,
    var externalSubscriptions: List<Subscription>,
    var canceledReason: String?,
    var refundPaymentMethodId: String?,
    var refundPaymentType: String?
) {
    /**
     * Declared in the class body, so every instance starts as CANCELED, and equals, hashCode and
     * copy ignore it.
     */
    var vehicleStatus: String = "CANCELED"
}
