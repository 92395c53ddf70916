/*
 * State emitted by GetPaymentMethodsUC: errors, a loading flag and an optional PaymentMethods
 * value, exposed through getStatus to StatusResult callers.
 */
package oneapp.usecases.payments

import oneapp.domain.internal.bases.source.Resource
import app.payment.PaymentMethods
import app.payments.usecases.StatusResult

internal data class GetPaymentMethodsState(
    override val errors: List<Resource.Error<*>>,
    override val isLoading: Boolean,
    val paymentMethods: PaymentMethods? = null
) : StatusResult {
    override fun getStatus(): PaymentMethods? = paymentMethods
}
