/*
 * Publicly exposes the remote list of climate schedules and passes that single source to the
 * aggregation base.
 */
package app.vehicle.aggregators

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.vehicle.remote.ClimateSchedule
import oneapp.domain.internal.bases.source.Resource

data class GetClimateScheduleListAggregator(
    val remoteSource: Resource<List<ClimateSchedule>>,
) : SourceActionAggregator() {
    override fun collectSources() = filterAggregators(
        remoteSource,
    )
}
