/*
 * Payload marker on the generic error dialog shown by AddPaymentMethodVM.
 */
package oneapp.app.ui.connectedservices.payments.add

data object ConfirmationError
