package oneapp.domain.payments

import app.aggregation.SourceActionAggregator
import oneapp.domain.internal.bases.source.Resource

/**
 * data is the list of errors, the name UpdatePaymentMethodUC reads.
 */
data class UpdatePaymentResult(val resource: Resource<Unit>) : SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> = resource.filterAggregators()

    val data: List<Resource.Error<*>>
        get() = errors
}
