/*
 * Streams state for one external subscription on one vehicle, given both the vin and that
 * subscription.
 */
package app.subscriptions

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.subscriptions.ExternalSubscription
import oneapp.domain.internal.bases.usecase.UseCase

public interface ExternalSubscriptionUseCase : UseCase {
  public fun observeExternalSubscription(vin: String, subscription: ExternalSubscription): Flow<ExternalSubscriptionState>
}
