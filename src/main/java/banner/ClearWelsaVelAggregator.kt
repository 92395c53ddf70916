/*
 * Holds the resource returned when the critical banner is cleared, so its errors can be collected.
 */
package banner

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

data class ClearWelsaVelAggregator(
        private val sourceData: Resource<Unit>
) : SourceActionAggregator() {

    /**
     * The only source is the Unit resource, so the errors come from that one value.
     */
    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(sourceData)
    }
}
