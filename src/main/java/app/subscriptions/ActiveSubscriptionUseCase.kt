/*
 * Use case contract that streams, for the vehicle given by vin, whether its subscription is
 * active.
 */
package app.subscriptions

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

public interface ActiveSubscriptionUseCase : UseCase {
  public fun observeActive(vin: String): Flow<SubscriptionActiveState>
}
