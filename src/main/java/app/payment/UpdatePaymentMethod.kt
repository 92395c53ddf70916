/*
 * Carries only the defaultPaymentMethod flag for a payment method update.
 */
package app.payment

data class UpdatePaymentMethod(
    val defaultPaymentMethod: Boolean
) {

}
