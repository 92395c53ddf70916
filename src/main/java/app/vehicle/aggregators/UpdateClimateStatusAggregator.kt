/*
 * Wraps one remote climate-status result and exposes its errors only through filterAggregators on
 * that source.
 */
package app.vehicle.aggregators

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.vehicle.remote.ClimateStatus
import oneapp.domain.internal.bases.source.Resource

data class UpdateClimateStatusAggregator(
	private val remoteSource: Resource<ClimateStatus>
) : SourceActionAggregator() {

	override fun collectSources(): List<Resource.Error<*>> {
		return filterAggregators(remoteSource)
	}

}
