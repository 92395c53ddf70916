/*
 * Wraps the critical banner data resource returned by both data lookups, so its errors can be
 * collected.
 */
package banner

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

data class WelsaVelDataAggregator(
        val sourceData: Resource<CriticalBannerData>
) : SourceActionAggregator() {

    /**
     * The single CriticalBannerData resource is the only input to filterAggregators.
     */
    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(sourceData)
    }
}
