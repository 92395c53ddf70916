/*
 * Shows a web page for the vehicle's connect-tech model in a WebView. The toolbar title comes from
 * the model's name and the address from its link, both read from the vehicle info in
 * PreferenceHolder. A dialog opens before loading and closes when a page finishes.
 */
package com.melneren.oneapp.ui.garage

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import com.melneren.oneapp.ui.baseclasses.UiBaseActivity
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.utilsnative.extensions.orEmpty
import org.koin.android.ext.android.inject
import app.resources.LayoutIds
import app.resources.ViewIds

class CTSActivity : UiBaseActivity() {
     private val preferenceManager by inject<PreferenceHolder>()
    private fun getPreferences(): PreferenceHolder {
        return preferenceManager
    }

    private fun findToolbar(): Toolbar {
        return findViewById(ViewIds.cts_tool_bar)
    }

    private fun findWebView(): WebView {
        return findViewById(ViewIds.cts_webview)
    }

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        setContentView(LayoutIds.activity_cts);

        setToolbar(findToolbar())
        // Dismissed in onPageFinished below, so it stays up until the first page has loaded.
        showDialog2()

        findWebView().getSettings().setJavaScriptEnabled(true);
        findWebView().getSettings().setSupportZoom(true);
        // The client is set before loadUrl, so the first page's onPageFinished reaches
        // dismissDialog.
        findWebView().setWebViewClient(
            object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    dismissDialog()
                }

                // Keep every navigation inside this WebView.
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    url: String
                ): Boolean {
                    view.loadUrl(url)
                    return true
                }
            }
        )
        // If vehicle info or its model is missing, the title is null and loadUrl below gets the
        // orEmpty fallback instead of a link.
        supportActionBar?.setTitle(getPreferences().getVehicleInfo()?.getConnectTechModel()?.name)

        findWebView().loadUrl(getPreferences().getVehicleInfo()?.getConnectTechModel()?.link.orEmpty())
    }
}
