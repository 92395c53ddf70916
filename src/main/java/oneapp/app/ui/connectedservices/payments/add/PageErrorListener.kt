/*
 * Forwards the web view's fatal error callback to a plain lambda supplied by the screen.
 */
package oneapp.app.ui.connectedservices.payments.add

import oneapp.design.widgets.webview.ErrorCallback

internal class PageErrorListener(private val onPageError: () -> Unit) : ErrorCallback() {
    override fun onFatalError() = onPageError()
}
