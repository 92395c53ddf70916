/*
 * Carries both remote and local EV/PHEV status results; only localSource is public, and both go to
 * the base in remote-then-local order.
 */
package app.vehicle.aggregators

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.domain.internal.bases.source.Resource

data class GetEvPhevStatusAggregator(
    private val remoteSource: Resource<EvPhevStatus>,
    val localSource: Resource<EvPhevStatus>,
) : SourceActionAggregator() {
    override fun collectSources() = filterAggregators(
        remoteSource,
        localSource,
    )
}
