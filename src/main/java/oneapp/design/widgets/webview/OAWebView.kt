/*
 * Hosts a platform WebView inflated from a layout and applies an OAWebViewConfig to it. It maps
 * the config's own enums onto WebSettings values and forwards page, key and error events to the
 * config's callbacks. setConfig must run before any content is loaded, because it installs the
 * client and ends by loading about:blank, which would replace anything loaded earlier. The
 * redirect flags route links the page opens to an email composer, the dialer, a custom tab or the
 * web view itself. Back navigation treats the blank page as the bottom of history, so
 * goBackIfPossible never returns to it.
 */
package oneapp.design.widgets.webview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.webkit.WebResourceErrorCompat
import androidx.webkit.WebViewClientCompat
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import app.intents.IntentLauncher
import app.res.LayoutIds
import app.res.ViewIds
import oneapp.utilsnative.extensions.orZero
import oneapp.utilsnative.extensions.safeLet

class OAWebView : FrameLayout {

    /**
     * When false, requestChildFocus is swallowed, so focus moving into the inner web view is never
     * reported to this layout's parents.
     */
    var allowRequestChildFocus: Boolean = false

    private val webView: WebView?
        get() = findViewById(ViewIds.OA_WebView)

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    // Index 0 holds the "about:blank" page loaded in setConfig
    private fun isBackHistoryAvailable(): Boolean {
        val history = webView?.copyBackForwardList()
        // Example: after about:blank (index 0) and one real page (index 1), currentIndex is 1 and
        // the result is false; a second page gives 2 and true. orZero treats a missing web view as
        // index 0.
        return history?.currentIndex.orZero() > 1
    }

    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(LayoutIds.oa_webview, this)
    }

    private fun isWebViewSupported(context: Context): Boolean {
        // The compat client API and an installed WebView provider are both required; without them
        // setConfig reports onCancel and leaves the web view unconfigured.
        return WebViewFeature.isFeatureSupported(WebViewFeature.GET_WEB_VIEW_CLIENT) &&
                WebViewCompat.getCurrentWebViewPackage(context) != null
    }


    @SuppressLint("JavascriptInterface")
    fun addJavascriptInterface(obj: Any, name: String) {
        // The object appears to page scripts under name only for pages loaded after this call.
        webView?.addJavascriptInterface(obj, name)
    }

    /**
     * The returned flag tells the caller whether the back press was used here.
     */
    fun goBackIfPossible(): Boolean {
        if (isBackHistoryAvailable()) {
            webView?.goBack()
            return true
        }
        return false
    }

    fun loadData(
        baseUrl: String?,
        data: String?,
        mimeType: String?,
        encoding: String?,
        historyUrl: String?
    ) {
        // Nothing loads when either the web view or data is null; the other arguments pass through
        // as given.
        safeLet(webView, data) { safeWebView, safeData ->
            safeWebView.loadDataWithBaseURL(baseUrl, safeData, mimeType, encoding, historyUrl)
        }
    }

    fun loadUrl(url: String) {
        webView?.loadUrl(url)
    }

    fun zoomIn() {
        webView?.zoomIn()
    }

    fun zoomOut() {
        webView?.zoomOut()
    }

    override fun requestChildFocus(child: View?, focused: View?) {
        if (allowRequestChildFocus) {
            super.requestChildFocus(child, focused)
        }
    }

    fun setConfig(config: OAWebViewConfig) {
        // If this check fails, the method returns before any setting, client or blank page is
        // applied, so the view stays as it was inflated.
        if (!isWebViewSupported(context.applicationContext)) {
            config.errorCallback?.onCancel()
            return
        }
        webView?.settings?.run {
            with(config.general){
                setSupportZoom(supportZoom)
                // Built-in controls follow supportZoom, which enables pinch zoom;
                // displayZoomButton only governs the on-screen controls.
                builtInZoomControls = supportZoom
                displayZoomControls = displayZoomButton
                setLayoutAlgorithm(when (layoutAlgorithm) {
                    OAWebViewConfig.General.LayoutAlgorithm.TEXT_AUTOSIZING -> WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
                    OAWebViewConfig.General.LayoutAlgorithm.NORMAL -> WebSettings.LayoutAlgorithm.NORMAL
                })
                setCacheMode(when (cacheMode) {
                    OAWebViewConfig.General.CacheMode.LOAD_DEFAULT -> WebSettings.LOAD_DEFAULT
                    OAWebViewConfig.General.CacheMode.LOAD_NO_CACHE -> WebSettings.LOAD_NO_CACHE
                    OAWebViewConfig.General.CacheMode.LOAD_CACHE_ELSE_NETWORK -> WebSettings.LOAD_CACHE_ELSE_NETWORK
                    OAWebViewConfig.General.CacheMode.LOAD_CACHE_ONLY -> WebSettings.LOAD_CACHE_ONLY
                })
                setLoadWithOverviewMode(config.general.loadWithOverviewMode)
                useWideViewPort = config.general.useWideViewport
                setDomStorageEnabled(config.general.domStorageEnabled)
                setDatabaseEnabled(config.general.databaseEnabled)
                javaScriptEnabled = enableJS
                // The same flag lets script open windows, so enabling JavaScript also allows
                // automatic window opening.
                javaScriptCanOpenWindowsAutomatically = enableJS
                // A null value leaves the view's current focus setting unchanged.
                focusable?.let { webView?.isFocusable = it }
                focusableInTouchMode?.let { webView?.isFocusableInTouchMode = it }
            }
            // onPageStarted is driven from onPageCommitVisible, which depends on this feature, so
            // the page callback may miss those events; onError reports this and setup continues.
            if (config.pageCallback != null && !WebViewFeature.isFeatureSupported(WebViewFeature.VISUAL_STATE_CALLBACK)) {
                config.errorCallback?.onError()
            }

            webView?.webViewClient = object : WebViewClientCompat() {
                override fun onPageCommitVisible(view: WebView, url: String) {
                    super.onPageCommitVisible(view, url)
                    config.pageCallback?.onPageStarted(url)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // The flag lets callers tell the initial blank page apart from real content.
                    config.pageCallback?.onPageFinished(url, url == "about:blank")
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // Each navigation start is reported as a reload. Progress visibility follows
                    // whether a back page exists beyond the blank one, so it is false on the first
                    // real page.
                    config.pageCallback?.onReload()
                    config.pageCallback?.onProgressVisibility(isBackHistoryAvailable())
                }

                // Errors for any resource, not only the main page, are reported as fatal, and so
                // are HTTP and SSL errors below.
                override fun onReceivedError(
                    view: WebView,
                    request: WebResourceRequest,
                    error: WebResourceErrorCompat
                ) {
                    super.onReceivedError(view, request, error)
                    config.errorCallback?.onFatalError()
                }

                override fun onReceivedHttpError(
                    view: WebView,
                    request: WebResourceRequest,
                    errorResponse: WebResourceResponse
                ) {
                    super.onReceivedHttpError(view, request, errorResponse)
                    config.errorCallback?.onFatalError()
                }

                override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler?,
                    error: SslError?
                ) {
                    // The base implementation cancels the request, so the page does not load after
                    // the certificate error before onFatalError is reported.
                    super.onReceivedSslError(view, handler, error)
                    config.errorCallback?.onFatalError()
                }

                override fun onUnhandledKeyEvent(view: WebView?, event: KeyEvent?) {
                    super.onUnhandledKeyEvent(view, event)
                    config.pageCallback?.onKeyEvent(event)
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    // The flags are checked top to bottom, so with enableOpenExternalBrowser set,
                    // any link not claimed by mailto or tel goes to a custom tab and
                    // enableRedirect is never reached. Example: tel:123 with the dialer off and
                    // the browser on opens a custom tab. A false return lets the web view load the
                    // URL itself.
                    val url = request.url.toString()
                    return when {
                        config.redirect.enableOpenEmailClient && url.startsWith("mailto:") -> {
                            // Only the scheme is stripped, so mailto:x passes x.
                            IntentLauncher.composeEmail(view.context, url.removePrefix("mailto:"))
                            true
                        }

                        config.redirect.enableOpenDialer && url.startsWith("tel:") -> {
                            IntentLauncher.dialPhone(view.context, url.removePrefix("tel:"))
                            true
                        }

                        config.redirect.enableOpenExternalBrowser -> {
                            IntentLauncher.openInCustomTab(view.context, url)
                            true
                        }

                        config.redirect.enableRedirect -> {
                            // Loading explicitly and returning true keeps the navigation inside
                            // this web view under the same client.
                            view.loadUrl(url)
                            true
                        }

                        else -> false
                    }
                }

            }
            // This runs after the client is installed, so its onPageFinished reaches the page
            // callback with the blank flag true.
            webView?.loadUrl("about:blank")
        }
    }
}
