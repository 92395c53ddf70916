/*
 * Carries the remote contract state result and hands it to the shared aggregator base as its one
 * source.
 */
package app.poi.aggregate

import app.aggregation.SourceActionAggregator
import app.contract.ContractState
import oneapp.domain.internal.bases.source.Resource

data class ContractSourceAggregator(
    val remoteSource: Resource<ContractState>
) : SourceActionAggregator() {

    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(
            remoteSource
        )
    }
}
