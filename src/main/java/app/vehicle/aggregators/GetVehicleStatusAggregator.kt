/*
 * Publicly exposes the remote vehicle status result and passes that single source to the
 * aggregation base for filtering.
 */
package app.vehicle.aggregators

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.vehicle.remote.VehicleStatus
import oneapp.domain.internal.bases.source.Resource

data class GetVehicleStatusAggregator(
    val remoteSource: Resource<VehicleStatus>,
) : SourceActionAggregator() {
    override fun collectSources() = filterAggregators(
        remoteSource,
    )
}
