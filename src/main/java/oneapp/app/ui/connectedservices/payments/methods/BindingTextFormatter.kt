package oneapp.app.ui.connectedservices.payments.methods

import app.payment.PaymentRecord

/**
 * Payload of the delete confirmation alert: the record whose deletion the alert asks about.
 */
internal data class BindingTextFormatter(val paymentRecord: PaymentRecord)
