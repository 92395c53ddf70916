/*
 * Streams subscription authorization state for a vehicle aggregate, which may be null.
 */
package app.subscriptions

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.vehicle.VehicleAggregator
import oneapp.domain.internal.bases.usecase.UseCase

public interface VehicleAuthorizationUseCase : UseCase {
  public fun observeAuthorization(vehicleAggregator: VehicleAggregator?): Flow<SubscriptionAuthState>
}
