/*
 * Keeps the app's payment methods in the local Room database behind the PaymentMethodsSource
 * interface. Reads convert the stored entity into the domain PaymentMethods, and writes convert it
 * back into an entity.
 */
package oneapp.framework.sources.payments

import app.payment.PaymentMethods
import app.payments.source.PaymentMethodsSource
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.framework.db.daos.payments.PaymentMethodsDAO
import oneapp.framework.db.daos.payments.PaymentRecordDAO
import oneapp.framework.transformations.toPaymentMethods
import oneapp.framework.transformations.toPaymentMethodsEntity

/**
 * Both reads and writes go through executeRequest marked as a local source.
 */
class PaymentsRoomSource(private val paymentMethodsDAO: PaymentMethodsDAO, private val paymentRecordDAO: PaymentRecordDAO) :
    PaymentMethodsSource {
    override suspend fun fetchPaymentMethods(): Resource<PaymentMethods> = executeRequest(DataSource2.Local()) {
        // The safe calls yield null when no row is stored or the row has no paymentMethods, so the
        // conversion is skipped.
        paymentMethodsDAO.findFirst()?.paymentMethods?.toPaymentMethods()
    }

    override suspend fun updatePaymentMethods(paymentMethods: PaymentMethods): Resource<Unit> = executeRequest(DataSource2.Local()) {
        // replaceAll receives the converted entity together with paymentRecordDAO, so a single
        // call handles both DAOs.
        paymentMethodsDAO.replaceAll(paymentMethods.toPaymentMethodsEntity(), paymentRecordDAO)
    }
}
