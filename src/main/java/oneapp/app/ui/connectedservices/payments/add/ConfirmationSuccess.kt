/*
 * Payload marker on the success dialog shown after adding a payment method.
 */
package oneapp.app.ui.connectedservices.payments.add

data object ConfirmationSuccess
