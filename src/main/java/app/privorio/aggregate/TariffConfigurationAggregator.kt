/*
 * Wraps a remote TariffConfiguration result so the aggregation base can collect its errors,
 * passing that lone source through filterAggregators.
 */
package app.privorio.aggregate

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource
import app.privorio.model.TariffConfiguration

data class TariffConfigurationAggregator(
    val remoteSource: Resource<TariffConfiguration>
): SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(
            remoteSource
        )
    }
}
