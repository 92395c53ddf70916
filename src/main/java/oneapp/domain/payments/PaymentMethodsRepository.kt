package oneapp.domain.payments

import app.payment.IFrameParams
import app.payment.PaymentRecord
import app.payment.UpdatePaymentMethod

/**
 * Payment methods of the user, the iframe metadata and the iframe URL used to add one.
 */
interface PaymentMethodsRepository {
    suspend fun getPaymentMethods(forceRefresh: Boolean): PaymentsResult

    suspend fun deletePaymentRecord(paymentRecord: PaymentRecord): DeletePaymentResult

    suspend fun fetchIFrameMetadata(paymentType: String): IFrameMetadataResult

    suspend fun fetchIFrame(params: IFrameParams): IFrameUrlResult

    suspend fun updatePaymentMethod(id: String, updatePaymentMethod: UpdatePaymentMethod): UpdatePaymentResult
}
