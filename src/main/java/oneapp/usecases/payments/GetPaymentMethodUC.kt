/*
 * Narrows the refreshed payment-methods stream to a single record by id: each emitted state keeps
 * its errors and loading flag, and its data is replaced by the matching record alone.
 */
package oneapp.usecases.payments

import kotlinx.coroutines.flow.map
import oneapp.utilsnative.extensions.equalsIgnoreCase
import app.payment.PaymentMethods
import app.payments.usecases.ConfigResult
import app.payments.usecases.PaymentByIdUseCase
import app.payments.usecases.RefreshUseCase
import app.payments.usecases.StatusResult

class GetPaymentMethodUC(private val getPaymentMethodsUC: RefreshUseCase) : PaymentByIdUseCase {

    override fun getById(
        id: String,
        forceRefresh: Boolean
    ) = getPaymentMethodsUC.refresh(forceRefresh = forceRefresh).map { buildState(it, id) }

    private fun buildState(
        state: StatusResult,
        id: String
    ): ConfigResult = GetPaymentMethodState(
        state.errors,
        state.isLoading,
        state.getStatus()?.let { filterById(it, id) }
    )

    /**
     * The id match ignores case, and only the first match is kept, wrapped with the original
     * paymentMethodId; no match gives null data.
     */
    private fun filterById(paymentMethods: PaymentMethods, id: String) =
        paymentMethods.records.find { it.id equalsIgnoreCase id }?.let {
            PaymentMethods(listOf(it), paymentMethods.paymentMethodId)
        }
}
