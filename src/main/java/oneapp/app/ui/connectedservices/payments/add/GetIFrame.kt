/*
 * Payload marker on the alert shown when the iframe URL fetch fails.
 */
package oneapp.app.ui.connectedservices.payments.add

data object GetIFrame
