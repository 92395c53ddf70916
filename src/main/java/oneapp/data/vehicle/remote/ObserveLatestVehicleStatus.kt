/*
 * Streams the stored status for one VIN to the caller as aggregators, first reporting a failed
 * remote fetch if there was one.
 */
package oneapp.data.vehicle.remote

import app.vehicle.aggregators.GetVehicleStatusAggregator
import app.vehicle.aggregators.ObserveVehicleStatusAggregator as VehicleStatusAggregator
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import oneapp.domain.internal.bases.source.Resource

internal suspend fun FlowCollector<VehicleStatusAggregator>.observeLatestVehicleStatus(
    repository: RemoteFeaturesRepository,
    vehicleVin: String,
    aggregator: GetVehicleStatusAggregator,
) {
    val source = repository.localSource
        .observeVehicleStatus(vehicleVin = vehicleVin)
        .map(::VehicleStatusAggregator)
        .onStart {
            // onStart runs before the local flow is collected, so on a remote error the stale
            // stored status is cleared and the error reaches the caller first.
            if (aggregator.remoteSource is Resource.Error) {
                repository.localSource.clearVehicleStatus(vehicleVin = vehicleVin)
                emit(VehicleStatusAggregator(aggregator.remoteSource))
            }
        }
    // Suspends the caller while the combined flow is being collected.
    emitAll(source)
}
