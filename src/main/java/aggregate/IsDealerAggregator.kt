/*
 * Holds the Boolean dealer-check resource; collectSources passes that single resource to
 * filterAggregators to gather its errors.
 */
package aggregate

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

data class IsDealerAggregator (
    val isDealerSourceData: Resource<Boolean>
): SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(isDealerSourceData)
    }
}
