/*
 * Wraps the Resource from deleting a payment record; collectSources takes its errors only from it.
 */
package oneapp.domain.payments

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

data class DeletePaymentResult(val resource: Resource<Unit>) : SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> = resource.filterAggregators()
}
