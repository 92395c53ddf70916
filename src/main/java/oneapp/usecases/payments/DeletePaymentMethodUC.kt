/*
 * Deletes a payment record through the repository and reports the outcome as states: a loading
 * state first, then a final state carrying the repository's errors, or a single wrapped error if
 * the call throws.
 */
package oneapp.usecases.payments

import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.payment.PaymentRecord
import oneapp.domain.payments.PaymentMethodsRepository
import app.payments.usecases.PaymentRecordResult
import app.payments.usecases.PaymentRecordUseCase

class DeletePaymentMethodUC(
    private val paymentsRepository: PaymentMethodsRepository
) : PaymentRecordUseCase {

    /**
     * A loading state is supplied up front. A thrown failure becomes a non-loading state carrying
     * one error tagged with DataSource2.UseCase.
     */
    override fun recordPayment(paymentRecord: PaymentRecord) =
        runSuspend<PaymentRecordResult>(
            startWith = loadingState(),
            onError = { toErrorState(it) }
        ) {
            getState(paymentRecord)
        }

    /**
     * The state holds only errors and a loading flag, so an empty errors list from the repository
     * result is the only sign of success.
     */
    private suspend fun getState(paymentRecord: PaymentRecord): PaymentRecordResult =
        paymentsRepository.deletePaymentRecord(paymentRecord).run {
            toState(errors)
        }

    /**
     * Starts with an empty errors list and loading set to true.
     */
    private fun loadingState(): PaymentRecordResult = DeletePaymentMethodState(listOf(), true)

    private fun toState(errors: List<Resource.Error<*>>): PaymentRecordResult =
        DeletePaymentMethodState(errors, false)

    private fun toErrorState(throwable: Throwable): PaymentRecordResult =
        toState(listOf(Resource.Error<PaymentRecord>(throwable, DataSource2.UseCase())))
}
