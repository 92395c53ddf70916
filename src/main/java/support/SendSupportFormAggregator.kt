/*
 * Wraps the Boolean result of sending a support form so that failures surface through
 * collectSources.
 */
package support

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

data class SendSupportFormAggregator(
    val sendSupportFormSourceData: Resource<Boolean>
) : SourceActionAggregator() {
    /**
     * Only the one send result is checked.
     */
    override fun collectSources(): List<Resource.Error<*>> {
        return filterAggregators(sendSupportFormSourceData)
    }
}
