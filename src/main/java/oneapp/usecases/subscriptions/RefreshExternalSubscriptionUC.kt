/*
 * Produces a stream of external-subscription states for a vehicle. It starts with a loading state,
 * then handles each emission of the vehicle rule lookup for the VIN, yielding either an error
 * state or a state holding the subscription re-fetched from the subscription service. The
 * refreshed entry is matched by product code, and throwables become a state carrying one use-case
 * error.
 */
package oneapp.usecases.subscriptions

import app.datetime.DateFormatter
import app.subscription.SubscriptionAggregatorService
import app.subscriptions.ExternalSubscriptionState
import app.subscriptions.ExternalSubscriptionUseCase
import app.vehicle.VehicleRuleByVinUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import oneapp.domain.dto.subscriptions.ExternalSubscription
import oneapp.domain.dto.vehicle.VehicleAggregator
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource

/**
 * Holds no mutable state, so each call to observeExternalSubscription builds its own independent
 * flow.
 */
internal class RefreshExternalSubscriptionUC(
    private val dateTimeManager: DateFormatter,
    private val subscriptionsRepository: SubscriptionAggregatorService,
    private val getVehicleUC: VehicleRuleByVinUseCase
) : ExternalSubscriptionUseCase {

    /**
     * Wraps the throwable as a one-element error list tagged with a use-case data source, keeping
     * the caller's subscription in the state.
     */
    private fun exceptionState(subscription: ExternalSubscription, throwable: Throwable): ExternalSubscriptionState =
        RefreshExternalSubscriptionState(
            subscription = subscription,
            errors = listOf(Resource.Error<Nothing>(throwable, DataSource2.UseCase()))
        )

    private fun errorState(subscription: ExternalSubscription, errors: List<Resource.Error<*>>): ExternalSubscriptionState =
        RefreshExternalSubscriptionState(subscription = subscription, errors = errors)

    private fun loadingState(subscription: ExternalSubscription): ExternalSubscriptionState =
        RefreshExternalSubscriptionState(isLoading = true, subscription = subscription)

    /**
     * Fetches the vehicle's subscriptions at the current time and picks the one whose product code
     * matches. A null data payload counts as an empty list, which leads to the given subscription
     * being returned unchanged.
     */
    private suspend fun getRefreshedSubscription(vehicle: VehicleAggregator, subscription: ExternalSubscription): ExternalSubscriptionState? =
        subscriptionsRepository
            .fetchExternalSubscriptions(
                true,
                vehicle,
                dateTimeManager.getCurrentMillis()
            )
            .sourceData
            .data?.subscriptions.orEmpty()
            .find { it.productCode == subscription.productCode }
            .let { refreshedSubscription ->
                // Falls back to the given subscription when the refreshed list does not contain it
                RefreshExternalSubscriptionState(subscription = refreshedSubscription ?: subscription)
            }

    private fun observeSuccessState(vin: String, subscription: ExternalSubscription): Flow<ExternalSubscriptionState> =
        getVehicleUC
            .observeRulesForVin(false, vin, VehicleAggregatorRule.General)
            .loadingFlow()
            .map { vehicleAggregatorProvider ->
                val aggregator = vehicleAggregatorProvider.aggregator
                when {
                    // Reported errors take precedence, so they are surfaced even when an
                    // aggregator is present.
                    vehicleAggregatorProvider.errors.isNotEmpty() -> errorState(subscription, vehicleAggregatorProvider.errors)
                    // With no errors and no aggregator, this yields an error state whose error
                    // list is empty.
                    aggregator == null -> errorState(subscription, vehicleAggregatorProvider.errors)
                    else -> getRefreshedSubscription(aggregator, subscription)
                        ?: errorState(subscription, vehicleAggregatorProvider.errors)
                }
            }

    /**
     * Passes the loading state as the start value and routes any throwable through exceptionState.
     */
    override fun observeExternalSubscription(
        vin: String,
        subscription: ExternalSubscription
    ): Flow<ExternalSubscriptionState> = runFlow(
        startWith = loadingState(subscription),
        onError = {
            exceptionState(
                subscription = subscription,
                throwable = it
            )
        },
        stream = { observeSuccessState(vin, subscription) }
    )
}
