package app.subscriptions

import oneapp.domain.dto.subscriptions.ExternalSubscription
import subscription.Subscription

/**
 * What one product code resolves to for a vehicle: one of its own subscriptions, an external
 * subscription, or nothing.
 */
public sealed interface ProductSubscriptionState {
  public data class Subscribed(public val value: Subscription) : ProductSubscriptionState

  public data class External(public val value: ExternalSubscription) : ProductSubscriptionState

  public object None : ProductSubscriptionState
}
