/*
 * Payload marker on the incomplete-setup warning dialog chosen by handleErrors.
 */
package oneapp.app.ui.connectedservices.payments.add

data object ConfirmationWarning
