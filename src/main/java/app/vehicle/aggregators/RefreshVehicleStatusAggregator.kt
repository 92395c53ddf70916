/*
 * Wraps one remote refresh-command result so the aggregation base class can collect its errors.
 */
package app.vehicle.aggregators

import app.aggregation.SourceActionAggregator
import command.response.CommandResponseStatus
import oneapp.domain.internal.bases.source.Resource

data class RefreshVehicleStatusAggregator(
	private val remoteSource: Resource<CommandResponseStatus<Boolean>>
) : SourceActionAggregator() {

	/**
	 * Only the single remote source is passed to filterAggregators, and its list is returned
	 * unchanged.
	 */
	override fun collectSources(): List<Resource.Error<*>> {
		return filterAggregators(remoteSource)
	}
}
