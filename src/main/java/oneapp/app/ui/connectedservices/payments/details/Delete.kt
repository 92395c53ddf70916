/*
 * Declares Delete, a memberless singleton with data-object equals and toString.
 */
package oneapp.app.ui.connectedservices.payments.details

data object Delete
