/*
 * Wraps one local Boolean update result so the aggregation base class can collect its errors.
 */
package app.vehicle.aggregators

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

data class UpdateEvPhevStatusAggregator(
	private val localSource: Resource<Boolean>
) : SourceActionAggregator() {

	override fun collectSources(): List<Resource.Error<*>> {
		return filterAggregators(localSource)
	}
}
