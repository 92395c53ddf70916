/*
 * Declares a use case that maps an optional subscription payload and optional capability list to a
 * flow of subscription markers.
 */
package app.subscriptions

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.vehicle.VehicleFeatures
import oneapp.domain.internal.bases.usecase.UseCase
import subscription.SubscriptionPayload

interface VehicleSubscriptionUseCase : UseCase {

    fun subscribeToCapabilities(
        subscriptionPayload: SubscriptionPayload?, capabilities: List<VehicleFeatures.Capability>?
    ): Flow<SubscriptionUseCaseMarker>
}
