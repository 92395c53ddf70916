/*
 * Adapts web view page events to the screen's lambdas and hides the keyboard when Enter is
 * released.
 */
package oneapp.app.ui.connectedservices.payments.add

import android.content.Context
import android.view.KeyEvent
import oneapp.design.widgets.webview.PageCallback
import oneapp.utils.extensions.hideKeyboard
import oneapp.utilsnative.extensions.orEmpty

internal class WebPageListener(
    private val onPageLoadStart: () -> Unit,
    private val onPageLoadFinish: (String) -> Unit,
    private val context: Context
) : PageCallback() {

    override fun onPageFinished(
        url: String?,
        isBlankPage: Boolean
    ) {
        // Blank pages are skipped; a null url goes through orEmpty so the callback receives a
        // String.
        if (!isBlankPage) {
            onPageLoadFinish(url.orEmpty())
        }
    }

    override fun onReload() = onPageLoadStart.invoke()

    override fun onKeyEvent(event: KeyEvent?) {
        event?.let {
            // Only Enter's key-up hides the keyboard, so it runs once per press.
            if (it.keyCode == KeyEvent.KEYCODE_ENTER && it.action == KeyEvent.ACTION_UP) {
                context.hideKeyboard()
            }
        }
    }
}
