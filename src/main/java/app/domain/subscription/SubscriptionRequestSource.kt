/*
 * Declares the suspend calls of a subscription request source: fetch external and vehicle
 * subscriptions, submit subscriptions, and deactivate subscriptions. Each call returns a Resource
 * whose value may be null.
 */
package app.domain.subscription

import subscription.ExternalSubscriptions
import subscription.SubmitSubscriptions
import subscription.VehicleSubscriptions
import oneapp.domain.dto.vehicle.VehicleAggregator
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source

interface SubscriptionRequestSource : Source {

    suspend fun fetchExternalSubscriptions(vehicle: VehicleAggregator, timestampUTC: Long): Resource<ExternalSubscriptions?>

    /**
     * Unlike the other calls, which take a VehicleAggregator, this one identifies the vehicle only
     * by vin; v2Api is passed through to the implementation.
     */
    suspend fun submitSubscriptions(
        dateTime: Long,
        submitSubscriptions: SubmitSubscriptions,
        vin: String,
        v2Api: Boolean
    ): Resource<Boolean?>

    suspend fun deactivateSubscriptions(
        vehicle: VehicleAggregator,
        guid: String,
        time: Long,
        deactivatedSubscriptions: List<String>,
    ): Resource<Boolean?>

    suspend fun fetchVehicleSubscriptions(
        vehicle: VehicleAggregator,
        processName: String,
        time: Long
    ): Resource<VehicleSubscriptions?>
}
