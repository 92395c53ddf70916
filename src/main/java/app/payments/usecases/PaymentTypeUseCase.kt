/*
 * Use case that takes an IFrameMetadata payment type and returns a flow of UrlResult states, each
 * with a possibly null url.
 */
package app.payments.usecases

import app.payment.IFrameMetadata
import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface PaymentTypeUseCase: UseCase {
    fun fetchPaymentType(paymentType: IFrameMetadata.PaymentType): Flow<UrlResult>
}
