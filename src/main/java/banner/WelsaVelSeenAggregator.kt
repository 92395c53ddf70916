/*
 * Holds the Boolean resource returned when a banner is marked seen, so its errors can be
 * collected.
 */
package banner

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

data class WelsaVelSeenAggregator(
        private val sourceData: Resource<Boolean>
) : SourceActionAggregator() {

    /**
     * Errors come only from the one Boolean resource passed to filterAggregators.
     */
    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(sourceData)
    }
}
