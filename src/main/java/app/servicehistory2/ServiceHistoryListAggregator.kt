/*
 * Wraps one remote service history summary resource; collectSources passes it to the base class's
 * filterAggregators to get the error list.
 */
package app.servicehistory2

import app.aggregation.SourceActionAggregator
import app.servicehistory.ServiceHistorySummary
import oneapp.domain.internal.bases.source.Resource

data class ServiceHistoryListAggregator(
    val remoteSource: Resource<ServiceHistorySummary>,
) : SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> = filterAggregators(remoteSource)
}
