/*
 * Serves payment methods from a local copy first. It reads the local source, and when that holds
 * no records it fetches them remotely and writes them back locally before returning. Delete,
 * update and iframe calls go only to the remote source and leave the local copy as it was, so that
 * copy changes only when a remote fetch runs. Each remote response is wrapped unchanged in its
 * domain result type.
 */
package oneapp.data.payments

import app.payment.IFrameParams
import app.payment.PaymentMethods
import app.payment.PaymentRecord
import app.payment.UpdatePaymentMethod
import app.payments.source.PaymentMethodsRemoteSource
import app.payments.source.PaymentMethodsSource
import oneapp.domain.payments.DeletePaymentResult
import oneapp.domain.payments.IFrameMetadataResult
import oneapp.domain.payments.IFrameUrlResult
import oneapp.domain.payments.PaymentMethodsRepository
import oneapp.domain.payments.PaymentsResult
import oneapp.domain.payments.UpdatePaymentResult
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.orEmpty

class PaymentsRepository(
    private val paymentsRemoteSource: PaymentMethodsRemoteSource,
    private val paymentsLocalSource: PaymentMethodsSource
) : PaymentMethodsRepository {

    override suspend fun getPaymentMethods(forceRefresh: Boolean): PaymentsResult {
        // Skipping the local read is the only path here that picks up remote changes once records
        // are stored locally, because delete and update never touch local storage.
        if (forceRefresh) {
            return getRemotePayments()
        }
        // Try to get payment methods from local storage first
        val localResult = paymentsLocalSource.fetchPaymentMethods()
        // A null result and an empty record list both count as no local data, so either one falls
        // through to the remote fetch.
        if (!localResult.data?.records.isNullOrEmpty()) {
            return PaymentsResult(localResult)
        }
        // If no local payment methods are found, fetch them from the remote source
        return getRemotePayments()
    }

    override suspend fun deletePaymentRecord(paymentRecord: PaymentRecord): DeletePaymentResult {
        // A null record id still triggers the delete, sent as orEmpty's value instead of being
        // rejected here.
        return DeletePaymentResult(paymentsRemoteSource.deletePaymentMethod(paymentRecord.id.orEmpty()))
    }

    override suspend fun fetchIFrameMetadata(paymentType: String): IFrameMetadataResult {
        return IFrameMetadataResult(paymentsRemoteSource.fetchPaymentDetails(paymentType))
    }

    override suspend fun fetchIFrame(params: IFrameParams): IFrameUrlResult {
        return IFrameUrlResult(paymentsRemoteSource.createPaymentMethodId(params))
    }

    override suspend fun updatePaymentMethod(
        id: String,
        updatePaymentMethod: UpdatePaymentMethod
    ): UpdatePaymentResult {
        return UpdatePaymentResult(paymentsRemoteSource.updatePaymentMethod(id, updatePaymentMethod))
    }

    private suspend fun getRemotePayments(): PaymentsResult {
        val result = paymentsRemoteSource.fetchPaymentMethods()
        // If the remote call returns no data, an empty PaymentMethods overwrites the local copy.
        // The original remote result, error included, is still what gets returned.
        val dateToUpdate = result.data ?: PaymentMethods(emptyList(), String.empty)
        paymentsLocalSource.updatePaymentMethods(dateToUpdate)
        return PaymentsResult(result)
    }
}
