/*
 * Serves subscription data by pairing a remote request source with a local cache keyed by VIN.
 * Fetches of vehicle and external subscriptions go to the remote source when forceRefresh is set.
 * Otherwise they read the cache and fall back to the remote source when the cached data is empty
 * or stale. Every remote fetch writes its data, or an empty placeholder, back into the cache.
 * Create and cancel calls go only to the remote source and leave the cache untouched, so a later
 * non-forced fetch may still return pre-change cached data.
 */
package oneapp.data.subscriptions

import app.datetime.DateFormatter
import app.domain.subscription.SubscriptionRequestSource
import app.domain.subscription.SubscriptionSource
import app.subscription.CancelSubscriptionSourceAggregator
import app.subscription.CreateSubscriptionSourceAggregator
import app.subscription.GetExternalSubscriptionsSourceAggregator
import app.subscription.GetSubscriptionSourceAggregator
import app.subscription.SubscriptionAggregatorService
import oneapp.domain.dto.vehicle.VehicleAggregator
import oneapp.utilsnative.extensions.orEmpty
import oneapp.utilsnative.extensions.parseLocalDate
import subscription.SubmitSubscriptions
import subscription.VehicleSubscriptions
import subscription.isActive

class SubscriptionsRepository(
    private val subscriptionRemoteSource: SubscriptionRequestSource,
    private val subscriptionLocalSource: SubscriptionSource,
    private val dateTimeManager: DateFormatter,
) : SubscriptionAggregatorService {
    override suspend fun fetchExternalSubscriptions(
        forceRefresh: Boolean,
        vehicle: VehicleAggregator,
        timestampUTC: Long,
    ): GetExternalSubscriptionsSourceAggregator {
        // A forced call skips the cache read, but the remote path still overwrites the cached
        // entry.
        if (forceRefresh) {
            return getRemoteExternalSubscriptions(vehicle, timestampUTC)
        } else {
            val localExternalSubscriptions = subscriptionLocalSource.getExternalSubscriptions(vehicle?.vin.orEmpty())
            // Null data, null subscriptions and an empty list all count as a miss, so a VIN that
            // truly has no external subscriptions reaches the remote source on every non-forced
            // call.
            return if (
                localExternalSubscriptions.data?.subscriptions?.isNotEmpty() == true
            ) {
                GetExternalSubscriptionsSourceAggregator(localExternalSubscriptions)
            } else {
                getRemoteExternalSubscriptions(vehicle, timestampUTC)
            }
        }
    }

    private suspend fun getRemoteExternalSubscriptions(
        vehicle: VehicleAggregator,
        timestampUTC: Long
    ): GetExternalSubscriptionsSourceAggregator {
        val remoteSubscriptions =
            subscriptionRemoteSource.fetchExternalSubscriptions(vehicle, timestampUTC)

        // When the remote result has no data, an empty ExternalSubscriptions is saved, replacing
        // whatever was cached for that VIN.
        subscriptionLocalSource.saveExternalSubscriptions(
            vin = vehicle?.vin.orEmpty(),
            externalSubscriptions = remoteSubscriptions.data
                ?: subscription.ExternalSubscriptions(emptyList())
        )

        // The caller gets the remote response as received, even when the cache got the empty
        // placeholder.
        return GetExternalSubscriptionsSourceAggregator(remoteSubscriptions)
    }

    override suspend fun createSubscription(
        dateTime: Long,
        submitSubscriptions: SubmitSubscriptions,
        vin: String,
    ): CreateSubscriptionSourceAggregator {
        // The v2 API is always used, and the local cache is not updated.
        val submitSubscriptionsResponse = subscriptionRemoteSource.submitSubscriptions(
            dateTime = dateTime,
            submitSubscriptions = submitSubscriptions,
            vin = vin,
            v2Api = true,
        )

        return CreateSubscriptionSourceAggregator(submitSubscriptionsResponse)
    }

    override suspend fun fetchSubscription(
        forceRefresh: Boolean,
        vehicle: VehicleAggregator,
        processName: String,
        time: Long
    ): GetSubscriptionSourceAggregator {
        if (forceRefresh) {
            return getRemoteVehicleSubscriptions(vehicle, processName, time)
        } else {
            val localSubscriptions = subscriptionLocalSource.getVehicleSubscriptions(vehicle?.vin.orEmpty())
            // needsRefresh treats null cached data as needing a refresh, so a cache miss also goes
            // remote.
            return if (needsRefresh(localSubscriptions.data)) {
                getRemoteVehicleSubscriptions(vehicle, processName, time)
            } else {
                GetSubscriptionSourceAggregator(localSubscriptions)
            }
        }
    }

    private suspend fun getRemoteVehicleSubscriptions(
        vehicle: VehicleAggregator,
        processName: String,
        time: Long
    ): GetSubscriptionSourceAggregator {
        val remoteSubscriptions =
            subscriptionRemoteSource.fetchVehicleSubscriptions(vehicle, processName, time)
        // With no remote data, a placeholder with empty lists and null fields replaces the cached
        // entry for the VIN.
        subscriptionLocalSource.saveVehicleSubscriptions(
            vin = vehicle?.vin.orEmpty(),
            vehicleSubscriptions = remoteSubscriptions.data ?: VehicleSubscriptions(
                emptyList(),
                emptyList(),
                emptyList(),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
            )
        )
        return GetSubscriptionSourceAggregator(remoteSubscriptions)
    }

    override suspend fun cancelSubscriptions(
        vehicle: VehicleAggregator,
        guid: String,
        time: Long,
        deactivatedSubscriptions: List<String>
    ): CancelSubscriptionSourceAggregator {
        // The cache is not updated here.
        val cancelledSubscriptionResponse =
            subscriptionRemoteSource.deactivateSubscriptions(vehicle, guid, time, deactivatedSubscriptions)
        return CancelSubscriptionSourceAggregator(cancelledSubscriptionResponse)
    }

    /**
     * Cached subscriptions need a refresh when missing, without trial subscriptions,
     * or when an inactive trial subscription's start date lies before today.
     */
    private fun needsRefresh(vehicleSubscriptions: VehicleSubscriptions?): Boolean {
        val trialSubscriptions = vehicleSubscriptions?.trialSubscriptions

        if (vehicleSubscriptions == null || trialSubscriptions.isNullOrEmpty()) return true

        // Active trials are skipped, and so are trials without a start date. If every inactive
        // trial lacks a start date, this list is empty and the cache is used. Despite the name, it
        // holds parsed start dates.
        val subscriptionIds = trialSubscriptions
            .filterNot { it.isActive() }
            .mapNotNull { it.subscriptionStartDate }
            .map { it.parseLocalDate() }

        // The comparison is strict. For example, an inactive trial starting yesterday triggers a
        // refresh, while one starting today or later does not.
        return subscriptionIds.any { it.isBefore(dateTimeManager.getToday()) }
    }
}
