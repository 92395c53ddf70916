/*
 * Snapshot of subscription data for a vehicle: owned products and external subscriptions, plus a
 * nullable vin, access token and list of error sources.
 */
package app.subscriptions

import oneapp.domain.dto.subscriptions.ExternalSubscription
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.usecase.UseCaseState
import subscription.Subscription

public interface SubscriptionInputs : UseCaseState {
  public val products: List<Subscription>
  public val accessToken: String?
  public val externalSubscriptions: List<ExternalSubscription>
  public val vin: String?
  public val sources: List<Resource.Error<*>>?
}
