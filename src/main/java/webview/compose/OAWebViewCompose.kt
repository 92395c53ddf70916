/*
 * Wraps OAWebView for Compose through AndroidView. Each lifecycle stage hands the view to its own
 * callback, and each callback defaults to calling AnalyticsTracker.track().
 */
package webview.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import oneapp.design.widgets.webview.OAWebView
import app.util4.AnalyticsTracker

@Composable
fun WebView(
    modifier: Modifier = Modifier,
    onCreate: (OAWebView) -> Unit = {
        AnalyticsTracker.track()
    },
    onUpdate: (OAWebView) -> Unit = {
        AnalyticsTracker.track()
    },
    onReset: (OAWebView) -> Unit = {
        AnalyticsTracker.track()
    },
    onRelease: (OAWebView) -> Unit = {
        AnalyticsTracker.track()
    }
) {
    AndroidView(
        factory = { context ->
            OAWebView(context).apply {
                // Runs inside the factory, so onCreate sees each newly built OAWebView once,
                // before update first applies.
                onCreate(this)
            }
        },
        modifier = modifier,
        onReset = { onReset(it) },
        onRelease = { onRelease(it) },
        update = { onUpdate(it) }
    )
}
