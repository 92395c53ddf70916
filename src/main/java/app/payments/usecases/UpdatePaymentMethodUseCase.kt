/*
 * Use case that applies an UpdatePaymentMethod to the payment method with the given id and emits
 * MarkerResult states as a flow.
 */
package app.payments.usecases

import app.payment.UpdatePaymentMethod
import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface UpdatePaymentMethodUseCase: UseCase {
    fun updateMethod(paymentMethodId: String, updatePaymentMethod: UpdatePaymentMethod): Flow<MarkerResult>
}
