/*
 * Wraps the Resource holding the iframe metadata fetched for a payment type; collectSources draws
 * only on it.
 */
package oneapp.domain.payments

import app.aggregation.SourceActionAggregator
import app.payment.IFrameMetadata
import oneapp.domain.internal.bases.source.Resource

data class IFrameMetadataResult(val resource: Resource<IFrameMetadata>) : SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> = resource.filterAggregators()
}
