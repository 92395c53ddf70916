/*
 * Logs WebView navigation, resource, error and authentication callbacks, then in most of them
 * defers to the default WebViewClient behavior. The deprecated URL-override hook returns false
 * instead of calling super. When a page finishes, the class clears its loading flag and passes the
 * view and URL to each stored page-finished listener. Being open, it can be subclassed to add
 * behavior on top of this logging.
 */
package app.webview

import android.graphics.Bitmap
import android.os.Message
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import oneapp.utilsnative.extensions.logInfo
import oneapp.utilsnative.extensions.logMessage

open class LoggingWebViewClient : WebViewClient() {
    /**
     * Listeners return a nullable Unit that is ignored; they run in list order after each finished
     * page.
     */
    private val pageFinishedListeners: MutableList<(WebView?, String?) -> Unit?> = mutableListOf()

    private var loading = false

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        logInfo(javaClass, "URL ---shouldOverrideUrlLoading deprecated: URL = $url")
        // Returning false lets the WebView load the URL itself rather than the app handling it.
        return false
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        logInfo(javaClass, "URL ---shouldOverrideUrlLoading: URL = ${request?.url}")
        // This request-based variant is the one WebView uses on API 24 and later.
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun onFormResubmission(view: WebView?, dontResend: Message?, resend: Message?) {
        logInfo(
            javaClass,
            "URL ---onFormResubmission: dontResend = ${dontResend?.obj} + resend = ${resend?.obj}"
        )
        // The default behavior does not resend the form data.
        super.onFormResubmission(view, dontResend, resend)
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        logInfo(javaClass, "URL ---onLoadResource: URL = $url")
        super.onLoadResource(view, url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        logInfo(javaClass, "URL ---onPageFinished: URL = $url")
        loading = false
        // Listeners run after super and after the flag is cleared, once per onPageFinished call,
        // which can happen more than once per navigation.
        pageFinishedListeners.forEach { listener ->
            listener(view, url)
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        logInfo(javaClass, "URL ---onPageStarted: URL = $url")
        super.onPageStarted(view, url, favicon)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // Errors are logged through logMessage rather than logInfo, as are HTTP errors below.
        logMessage(javaClass, "URL ---onReceivedError: URL = ${request?.url} + Error: ${error?.description}")
        super.onReceivedError(view, request, error)
    }

    override fun onReceivedHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler?,
        host: String?,
        realm: String?
    ) {
        logInfo(javaClass, "URL ---onReceivedHttpAuthRequest host: $host ---- realm: $realm")
        // The default implementation cancels the request, so no credentials are supplied.
        super.onReceivedHttpAuthRequest(view, handler, host, realm)
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        logMessage(
            javaClass,
            "URL ---onReceivedHttpError error: ${request?.url} + errorResponse: ${errorResponse?.statusCode}"
        )
        super.onReceivedHttpError(view, request, errorResponse)
    }

    override fun onReceivedLoginRequest(
        view: WebView?,
        realm: String?,
        account: String?,
        args: String?
    ) {
        logInfo(
            javaClass,
            "URL ---onReceivedLoginRequest account: $account ---- realm: $realm ---- args: $args"
        )
        super.onReceivedLoginRequest(view, realm, account, args)
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        // This runs for every request the WebView issues and on a background thread, so it logs
        // heavily.
        logInfo(
            javaClass,
            "URL ---shouldInterceptRequest: URL = ${request?.url} + isRedirect: ${request?.isRedirect}"
        )
        // super returns null, so the WebView fetches the resource normally.
        return super.shouldInterceptRequest(view, request)
    }
}
