/*
 * Exposes postMessage to page JavaScript; each call passes its three arguments unchanged to the
 * submit lambda.
 */
package oneapp.app.ui.connectedservices.payments.add

import android.webkit.JavascriptInterface

internal class PaymentMessageBridge(private val onSubmit: (String, String, Boolean) -> Unit) {

    @JavascriptInterface
    fun postMessage(message: String, rfid: String, defaultPayment: Boolean) {
        onSubmit(message, rfid, defaultPayment)
    }
}
