/*
 * Suspend contract for fetching, creating and cancelling subscriptions. Each call returns an
 * aggregator that wraps one Resource, so callers read errors through collectSources instead of
 * catching exceptions.
 */
package app.subscription

import oneapp.domain.dto.vehicle.VehicleAggregator
import subscription.SubmitSubscriptions

interface SubscriptionAggregatorService {

    /**
     * forceRefresh is passed in explicitly on both fetch calls, since neither has a default value.
     */
    suspend fun fetchSubscription(
        forceRefresh: Boolean,
        vehicle: VehicleAggregator,
        processName: String,
        time: Long
    ): GetSubscriptionSourceAggregator

    suspend fun fetchExternalSubscriptions(
        forceRefresh: Boolean,
        vehicle: VehicleAggregator,
        timestampUTC: Long
    ): GetExternalSubscriptionsSourceAggregator

    suspend fun createSubscription(
        dateTime: Long,
        submitSubscriptions: SubmitSubscriptions,
        vin: String
    ): CreateSubscriptionSourceAggregator

    /**
     * Cancellation is addressed by guid and a list of subscription identifiers, and its result is
     * only a Boolean inside the Resource.
     */
    suspend fun cancelSubscriptions(
        vehicle: VehicleAggregator,
        guid: String,
        time: Long,
        deactivatedSubscriptions: List<String>
    ): CancelSubscriptionSourceAggregator
}
