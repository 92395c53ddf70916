/*
 * Carries each resource emitted by the seen-banner observation flow, so its errors can be
 * collected.
 */
package banner

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

data class ObserveWelsaVelSeenAggregator(
        val sourceData: Resource<BannerRequest>
) : SourceActionAggregator() {

    /**
     * Only the BannerRequest resource is checked, and the errors are whatever filterAggregators
     * returns for it.
     */
    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(sourceData)
    }
}
