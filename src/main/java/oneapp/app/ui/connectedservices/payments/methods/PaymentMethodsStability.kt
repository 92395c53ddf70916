/*
 * Declares an empty singleton object with no members and no state.
 */
package oneapp.app.ui.connectedservices.payments.methods

object PaymentMethodsStability
