/*
 * Holds the result of fetching a single dealer, which may be null, for error collection.
 */
package dealer

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.dealer.Dealer
import oneapp.domain.internal.bases.source.Resource

data class GetSelriVexAggregator(
    val getDealerSourceData: Resource<Dealer?>
) : SourceActionAggregator() {
    /**
     * The one wrapped source is the only input passed for error filtering.
     */
    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(getDealerSourceData)
    }
}
