/*
 * Use-case state that may carry PaymentMethods as a status, or null.
 */
package app.payments.usecases

import app.payment.PaymentMethods
import oneapp.domain.internal.bases.usecase.UseCaseState

interface StatusResult: UseCaseState {
    fun getStatus(): PaymentMethods?
}
