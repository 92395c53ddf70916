/*
 * Streams SubscriptionInputs for one vehicle under a named process, restricted to the given set of
 * refresh policies.
 */
package app.subscriptions

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase
import subscription.RefreshPolicy

public interface SubscriptionInputsUseCase : UseCase {
  public fun observeInputs(vin: String, processName: String, sources: Set<out RefreshPolicy>): Flow<SubscriptionInputs>
}
