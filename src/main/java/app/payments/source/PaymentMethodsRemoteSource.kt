/*
 * Declares the suspend calls for payment methods held remotely: list them, get a string from
 * IFrameParams, fetch IFrameMetadata for a payment type, and update or delete one method by its
 * id. Every call returns its result wrapped in Resource.
 */
package app.payments.source

import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source
import app.payment.IFrameMetadata
import app.payment.IFrameParams
import app.payment.PaymentMethods
import app.payment.UpdatePaymentMethod

interface PaymentMethodsRemoteSource : Source {
    suspend fun fetchPaymentMethods(): Resource<PaymentMethods>
    suspend fun createPaymentMethodId(params: IFrameParams): Resource<String>
    suspend fun fetchPaymentDetails(paymentType: String): Resource<IFrameMetadata>
    suspend fun updatePaymentMethod(
        paymentMethodId: String,
        updatePaymentMethod: UpdatePaymentMethod,
    ): Resource<Unit>

    suspend fun deletePaymentMethod(paymentMethodId: String): Resource<Unit>
}
