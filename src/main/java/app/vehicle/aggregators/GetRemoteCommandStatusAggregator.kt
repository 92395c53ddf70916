/*
 * Publicly exposes the locally stored remote-command map wrapper and passes that single source to
 * the aggregation base.
 */
package app.vehicle.aggregators

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.vehicle.remote.AlviRaCommandMapWrapper
import oneapp.domain.internal.bases.source.Resource

data class GetRemoteCommandStatusAggregator(
    val localSource: Resource<AlviRaCommandMapWrapper>,
) : SourceActionAggregator() {
    override fun collectSources() = filterAggregators(
        localSource,
    )
}
