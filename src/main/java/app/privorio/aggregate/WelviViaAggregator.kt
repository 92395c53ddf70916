/*
 * Holds paging data rather than a Resource, so collectSources always returns an empty list and
 * this aggregator never reports source errors.
 */
package app.privorio.aggregate

import app.aggregation.SourceActionAggregator
import androidx.paging.PagingData
import oneapp.chargehistory.WelviViaEntry
import oneapp.domain.internal.bases.source.Resource

data class WelviViaAggregator(
    val pagination: PagingData<WelviViaEntry>
) : SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> {
        return emptyList()
    }
}
