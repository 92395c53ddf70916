/*
 * Wraps one remote Boolean schedule-update result. No other source feeds collectSources.
 */
package app.vehicle.aggregators

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

data class UpdateEvScheduleAggregator(
	private val remoteSource: Resource<Boolean>
) : SourceActionAggregator() {

	override fun collectSources(): List<Resource.Error<*>> {
		return filterAggregators(remoteSource)
	}

}
