/*
 * Declares per-VIN reads and writes of external and vehicle subscriptions. The save calls accept
 * null data and return a Resource of Unit, so only the Resource state carries the outcome.
 */
package app.domain.subscription

import subscription.ExternalSubscriptions
import subscription.VehicleSubscriptions
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source

interface SubscriptionSource : Source {

    suspend fun getExternalSubscriptions(vin: String): Resource<ExternalSubscriptions?>

    suspend fun getVehicleSubscriptions(vin: String): Resource<VehicleSubscriptions?>

    suspend fun saveExternalSubscriptions(vin: String, externalSubscriptions: ExternalSubscriptions?): Resource<Unit?>

    suspend fun saveVehicleSubscriptions(vin: String, vehicleSubscriptions: VehicleSubscriptions?): Resource<Unit?>
}
