/*
 * Wraps the remote result of adding a climate schedule and passes that single source to the shared
 * aggregation base.
 */
package app.vehicle.aggregators

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.dto.vehicle.remote.UpdateClimateSchedule

data class AddClimateScheduleAggregator(
    private val remoteSource: Resource<UpdateClimateSchedule>,
) : SourceActionAggregator() {
    override fun collectSources() = filterAggregators(
        remoteSource,
    )
}
