/*
 * Use-case state that may carry PaymentMethods as its configuration, or null.
 */
package app.payments.usecases

import app.payment.PaymentMethods
import oneapp.domain.internal.bases.usecase.UseCaseState

interface ConfigResult: UseCaseState {
    fun getConfig(): PaymentMethods?
}
