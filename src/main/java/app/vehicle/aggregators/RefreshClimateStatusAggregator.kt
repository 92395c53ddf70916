/*
 * Wraps the remote command-response status of a climate refresh and passes that single source to
 * the aggregation base.
 */
package app.vehicle.aggregators

import app.aggregation.SourceActionAggregator
import command.response.CommandResponseStatus
import oneapp.domain.internal.bases.source.Resource

data class RefreshClimateStatusAggregator(
    private val remoteSource: Resource<CommandResponseStatus<Boolean>>,
) : SourceActionAggregator() {
    override fun collectSources() = filterAggregators(
        remoteSource,
    )
}
