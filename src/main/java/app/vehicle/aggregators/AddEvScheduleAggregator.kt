/*
 * Wraps the Boolean remote result of adding an EV schedule and passes that one source to the
 * aggregation base.
 */
package app.vehicle.aggregators

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

data class AddEvScheduleAggregator(
    private val remoteSource: Resource<Boolean>,
) : SourceActionAggregator() {
    override fun collectSources() = filterAggregators(
        remoteSource,
    )
}
