/*
 * Wraps one remote climate-schedule update result. collectSources returns the base class's
 * filterAggregators list for that source alone.
 */
package app.vehicle.aggregators

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.vehicle.remote.UpdateClimateSchedule
import oneapp.domain.internal.bases.source.Resource

data class UpdateClimateScheduleAggregator(
	private val remoteSource: Resource<UpdateClimateSchedule>
) : SourceActionAggregator() {

	override fun collectSources(): List<Resource.Error<*>> {
		return filterAggregators(remoteSource)
	}

}
