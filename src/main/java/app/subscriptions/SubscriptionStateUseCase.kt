/*
 * Streams SubscriptionState for a possibly null vehicle, given a possibly null list of deactivated
 * subscription strings.
 */
package app.subscriptions

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.vehicle.VehicleAggregator
import oneapp.domain.internal.bases.usecase.UseCase

public interface SubscriptionStateUseCase : UseCase {
  public fun observeSubscriptions(vehicle: VehicleAggregator?, deactivatedSubscriptions: List<String>?): Flow<SubscriptionState>
}
