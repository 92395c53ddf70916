/*
 * Wraps the Boolean remote result of deleting an EV schedule and hands that one source to the
 * base.
 */
package app.vehicle.aggregators

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

data class DeleteEvScheduleAggregator(
    private val remoteSource: Resource<Boolean>,
) : SourceActionAggregator() {
    override fun collectSources() = filterAggregators(
        remoteSource,
    )
}
