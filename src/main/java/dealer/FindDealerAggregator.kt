/*
 * Wraps the result of a dealer-list lookup so its errors can be collected.
 */
package dealer

import app.aggregation.SourceActionAggregator
import oneapp.domain.dto.dealer.Dealer
import oneapp.domain.internal.bases.source.Resource

data class FindDealerAggregator(
    val dealerSourceData: Resource<List<Dealer>>
) : SourceActionAggregator() {
    /**
     * Returns the Resource.Error list that filterAggregators builds from the one wrapped source.
     */
    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(dealerSourceData)
    }
}
