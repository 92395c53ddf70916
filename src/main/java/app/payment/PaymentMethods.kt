/*
 * Pairs a list of payment records with one payment method id.
 */
package app.payment

data class PaymentMethods(
    val records: List<PaymentRecord>,
    val paymentMethodId: String,
)
