/*
 * Privately wraps a nullable Boolean store result; only collectSources exposes it, via
 * filterAggregators.
 */
package app.domain.aggregators

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

data class StoreCardsAggregator(private val saveSourceData: Resource<Boolean?>) : SourceActionAggregator() {

    override fun collectSources(): List<Resource.Error<*>> = filterAggregators(saveSourceData)
}
