/*
 * Reads and writes the whole PaymentMethods set as one value; each suspending call returns a
 * Resource, and there are no per-id calls.
 */
package app.payments.source

import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source
import app.payment.PaymentMethods

interface PaymentMethodsSource : Source {
    suspend fun fetchPaymentMethods(): Resource<PaymentMethods>
    suspend fun updatePaymentMethods(paymentMethods: PaymentMethods): Resource<Unit>
}
