/*
 * Use case that records a PaymentRecord and reports the outcome as a flow of PaymentRecordResult
 * states.
 */
package app.payments.usecases

import app.payment.PaymentRecord
import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface PaymentRecordUseCase: UseCase {
    fun recordPayment(paymentRecord: PaymentRecord): Flow<PaymentRecordResult>
}
