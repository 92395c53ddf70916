/*
 * Logs every JavaScript console message from a WebView and finishes the hosting activity when a
 * message exactly equals a fixed retry text; alerts fall through to default handling.
 */
package app.webview

import android.app.Activity
import android.content.Context
import android.webkit.ConsoleMessage
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import oneapp.utilsnative.extensions.logInfo

class ConsoleLoggingChromeClient(
    private val context: Context,
) : WebChromeClient() {

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        logInfo(ConsoleLoggingChromeClient::class.java, consoleMessage.message())
        if ("User Need to Retry" == consoleMessage.message()) {
            (context as Activity).finish()
        }
        return true
    }

    override fun onJsAlert(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        return super.onJsAlert(view, url, message, result)
    }
}
