/*
 * Carries errors, a loading flag and an optional PaymentMethods value, which getConfig hands back
 * unchanged to ConfigResult callers.
 */
package oneapp.usecases.payments

import oneapp.domain.internal.bases.source.Resource
import app.payment.PaymentMethods
import app.payments.usecases.ConfigResult

internal data class GetPaymentMethodState(
    override val errors: List<Resource.Error<*>>,
    override val isLoading: Boolean,
    val paymentMethod: PaymentMethods? = null
) : ConfigResult {
    override fun getConfig(): PaymentMethods? = paymentMethod
}
