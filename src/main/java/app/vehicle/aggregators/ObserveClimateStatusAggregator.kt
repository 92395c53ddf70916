/*
 * Pairs local and remote climate status results; only localSource is public, and both go to the
 * base in local-then-remote order.
 */
package app.vehicle.aggregators

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.vehicle.remote.ClimateStatus
import oneapp.domain.internal.bases.source.Resource

data class ObserveClimateStatusAggregator(
    val localSource: Resource<ClimateStatus>,
    private val remoteSource: Resource<ClimateStatus>
) : SourceActionAggregator() {
    override fun collectSources() = filterAggregators(
        localSource,
        remoteSource,
    )
}
