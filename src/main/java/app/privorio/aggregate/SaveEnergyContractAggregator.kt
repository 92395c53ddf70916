/*
 * Result of saveEnergyContract: hides the remote Boolean outcome and surfaces only the errors that
 * filterAggregators collects from it.
 */
package app.privorio.aggregate

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

data class SaveEnergyContractAggregator(
    private val remoteSource: Resource<Boolean>
) : SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> {
        return remoteSource.filterAggregators()
    }
}
