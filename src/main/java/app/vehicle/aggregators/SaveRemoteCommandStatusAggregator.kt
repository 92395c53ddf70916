/*
 * Wraps one local save result, a Boolean resource, so the aggregation base class can collect its
 * errors.
 */
package app.vehicle.aggregators

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

data class SaveRemoteCommandStatusAggregator(
	private val localSource: Resource<Boolean>
) : SourceActionAggregator() {

	override fun collectSources(): List<Resource.Error<*>> {
		return filterAggregators(localSource)
	}
}
