/*
 * Wraps one remote climate-control result. remoteSource is public, so callers can read the result
 * itself as well as the errors collected from it.
 */
package app.vehicle.aggregators

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.vehicle.remote.RemoteClimateControlResult
import oneapp.domain.internal.bases.source.Resource

data class SendRemoteClimateControlAggregator(
	val remoteSource: Resource<RemoteClimateControlResult>
) : SourceActionAggregator() {

	override fun collectSources(): List<Resource.Error<*>> {
		return filterAggregators(remoteSource)
	}

}
