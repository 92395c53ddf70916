/*
 * A WebView that installs logging page and console clients as it is built. Content debugging is
 * turned on only when the app is built debuggable.
 */
package com.melneren.oneapp.customviews

import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient
import app.webview.ConsoleLoggingChromeClient
import app.webview.LoggingWebViewClient

class FlexibleWebView(context: Context, attributeSet: AttributeSet) : WebView(context, attributeSet) {
    val client = LoggingWebViewClient()
    val chromeCleint = ConsoleLoggingChromeClient(context)

    init {
        super.setWebViewClient(client)
        super.setWebChromeClient(chromeCleint)
        // This static setting applies to every WebView in the process, not just this one.
        setWebContentsDebuggingEnabled((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
    }

    /**
     * The override still installs any client passed in. The client field then keeps pointing at
     * the logging client, which is no longer active.
     */
    @Deprecated("This already has a specialized web view client", ReplaceWith("super.setWebViewClient(client)", "android.webkit.WebView"))
    override fun setWebViewClient(client: WebViewClient) {
        super.setWebViewClient(client)
    }
}
