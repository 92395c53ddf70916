package oneapp.domain.payments

import app.aggregation.SourceActionAggregator
import app.payment.PaymentMethods
import oneapp.domain.internal.bases.source.Resource

/**
 * The payment methods from the local or the remote source. isSuccess, data and error are the names
 * GetPaymentMethodsUC reads: isSuccess is true when the source is an error, data is the list of
 * errors and error is the source itself.
 */
data class PaymentsResult(val resource: Resource<PaymentMethods>) : SourceActionAggregator() {
    override fun collectSources(): List<Resource.Error<*>> = resource.filterAggregators()

    val isSuccess: Boolean
        get() = hasSources()

    val data: List<Resource.Error<*>>
        get() = errors

    val error: Resource<PaymentMethods>
        get() = resource
}
