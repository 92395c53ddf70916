/*
 * Wraps one remote command result. collectSources hands only that public remoteSource to the base
 * class's filterAggregators.
 */
package app.vehicle.aggregators

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.vehicle.remote.RemoteCommandResult
import oneapp.domain.internal.bases.source.Resource

data class SendRemoteCommandAggregator(
	val remoteSource: Resource<RemoteCommandResult>
) : SourceActionAggregator() {

	override fun collectSources(): List<Resource.Error<*>> {
		return filterAggregators(remoteSource)
	}

}
