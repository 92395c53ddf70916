/*
 * Holds the errors and loading flag from deleting a payment method, as a PaymentRecordResult.
 */
package oneapp.usecases.payments

import oneapp.domain.internal.bases.source.Resource
import app.payments.usecases.PaymentRecordResult

internal data class DeletePaymentMethodState(
    override val errors: List<Resource.Error<*>>,
    override val isLoading: Boolean
): PaymentRecordResult
