/*
 * Shows a web payment page and returns its outcome to the caller. onCreate reads the launch extras
 * and asks WebPaymentViewModel for the page, and a signature success event makes the WebView
 * visible and loads the returned URL. The page reports back through the jsHandler bridge. The
 * bridge forwards to the view model only while currentPageUrl, recorded by the WebViewClient at
 * each page start, belongs to an allowed host. The view model's success event ends the activity
 * with RESULT_OK and the token extras. Its failure event, or a main-frame load error, opens a
 * dialog that ends the activity with RESULT_CANCELED.
 */
package com.melneren.oneapp.ui.garage.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import app.resources.LayoutIds
import app.resources.ViewIds
import app.resources3.StringResourceIds
import app.util.ActivityHelper
import app.util.TextFormatter

import com.melneren.oneapp.network.api.manager.SubscriptionAPIManager.WebPaymentType
import com.melneren.oneapp.ui.baseclasses.UiBaseActivity
import com.melneren.oneapp.ui.garage.viewmodel.GetRSASignatureResult
import com.melneren.oneapp.ui.garage.viewmodel.WebPaymentViewModel

import payment.PaymentResult

import dialogs.DialogActionListener
import dialogs.DialogHelper

import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.utilsnative.extensions.logInfo

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Covers deprecated calls such as getSerializableExtra(String) in onCreate.
 */
@Suppress("Deprecation")
internal class WebPaymentActivity : UiBaseActivity() {

    companion object {
        // Non-web schemes go to the system; web URLs load in place and count as handled only for known payment hosts.
        private fun dispatchUrl(context: Context, webView: WebView, url: String?): Boolean {
            // A null URL returns false, so the WebView goes on with the navigation itself.
            return if (url == null) {
                false
            } else if (url.startsWith("http://") || url.startsWith("https://")) {
                // For other http(s) hosts, returning false also leaves the navigation to the
                // WebView. For allowed hosts the URL is loaded explicitly, and true stops the
                // WebView's own load of it.
                if (isAllowedHost(url)) {
                    webView.loadUrl(url)
                    true
                } else {
                    false
                }
            } else {
                // Any other scheme, such as tel: or mailto:, is handed to whatever app handles
                // ACTION_VIEW. The result is true even when no app can open it, so the WebView
                // does not try to load that scheme itself.
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    true
                } catch (ignored: Exception) {
                    true
                }
            }
        }

        private fun isAllowedHost(url: String): Boolean {
            return if (url.isNotBlank()) {
                val host: String? = Uri.parse(url).host
                AllowedHosts.getAllowedHosts().contains(host)
            } else {
                false
            }
        }
    }

    inner class JsBridge(private val viewModel: WebPaymentViewModel) {
        @JavascriptInterface
        fun postMessage(message: String, rfid: String, defaultPayment: Boolean) {
            // Drops messages that arrive before any page has started, and messages whose most
            // recently started page is outside the allowed hosts.
            val pageUrl = currentPageUrl ?: return
            if (isAllowedHost(pageUrl)) {
                viewModel.onPaymentResult(message, rfid, defaultPayment)
            }
        }
    }

    @Volatile
    private var currentPageUrl: String? = null

    /**
     * Looked up again on each access rather than cached, so it works only after setContentView in
     * onCreate.
     */
    private val paymentWebView: WebView
        get() = findViewById(ViewIds.payment_webview)

    private val titleView: TextView
        get() = findViewById<TextView>(ViewIds.toolbar_web_title_txt)

    private val viewModel: WebPaymentViewModel by viewModel()

    /**
     * Called only after the view model delivers a signed page URL. The client, bridge and chrome
     * client are all attached before loadUrl, so the first page start and the page's script calls
     * are seen.
     */
    private fun loadPaymentPage(url: String) {
        with(paymentWebView) {
            with(settings) {
                setDisplayZoomControls(false)
                javaScriptEnabled = true
                builtInZoomControls = true
                setSupportZoom(true)
                loadWithOverviewMode = true
                useWideViewPort = true
                setGeolocationEnabled(true)
                domStorageEnabled = true
                allowFileAccess = true
                allowFileAccessFromFileURLs = false
                cacheMode = WebSettings.LOAD_DEFAULT
                allowContentAccess = true
                allowUniversalAccessFromFileURLs = false
                databaseEnabled = true
                loadsImagesAutomatically = true
                javaScriptCanOpenWindowsAutomatically = true
                mediaPlaybackRequiresUserGesture = false
            }
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            setInitialScale(1)
            // The qualified name picks the activity's client declared below; a bare webViewClient
            // inside with(paymentWebView) would mean the WebView's own property.
            webViewClient = this@WebPaymentActivity.webViewClient
            addJavascriptInterface(JsBridge(viewModel), "jsHandler")
            webChromeClient = object : WebChromeClient() {
                override fun onGeolocationPermissionsShowPrompt(
                    origin: String,
                    callback: GeolocationPermissions.Callback
                ) {
                    // Grants geolocation only to allowed hosts. The false last argument keeps the
                    // decision from being retained, so later requests come back here.
                    callback.invoke(origin, isAllowedHost(origin), false)
                }

                override fun onReceivedTitle(view: WebView, title: String?) {
                    super.onReceivedTitle(view, title)
                    // A null title leaves the toolbar text unchanged.
                    title?.let {
                        titleView.text = it
                    }
                }
            }

            javaClass.logInfo("loading: $url")

            loadUrl(url)
        }
    }

    /**
     * On failure only dismissDialog runs; no page is loaded and no result is set here.
     */
    private fun handleViewEvent(event: GetRSASignatureResult) {
        when (event) {
            is GetRSASignatureResult.GetRSASignatureSuccess -> {
                with(paymentWebView) {
                    visibility = View.VISIBLE
                    loadPaymentPage(event.url)
                }
            }
            is GetRSASignatureResult.GetRSASignatureFailed -> {
                dismissDialog()
            }
        }
    }

    /**
     * The extra keys match those read by WebPaymentContract.parseResult, which turns
     * hasPaymentMethods into Success.setAsDefault.
     */
    private fun handlePaymentResult(it: PaymentResult) {
        Intent().apply {
            putExtra("paymentToken", it.paymentToken)
            putExtra("paymentMethodsAvailable", it.hasPaymentMethods)
            setResult(RESULT_OK, this)
            finish()
        }
    }

    /**
     * The Unit payload carries nothing, so every failure event leads to the same dialog.
     */
    private fun handleRetry(it: Unit) {
        showFailureDialog()
    }

    private fun handlePrivacyUrl(it: String) {
        openPrivacyUrl(it)
    }

    /**
     * Only addresses that TextFormatter.isHttpUrl accepts open in a Custom Tab. Anything else
     * shows a generic error toast, and the payment page stays open.
     */
    private fun openPrivacyUrl(privacyURL: String) {
        if (TextFormatter.isHttpUrl(privacyURL)) {
            ActivityHelper.openInCustomTab(this, privacyURL)
        } else {
            showErrorToast(
                DialogTextModel(
                    StringResourceIds.general_defaultError
                )
            )
        }
    }

    /**
     * Initialized with the activity instance, so it already exists when loadPaymentPage assigns
     * it.
     */
    private val webViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // Recorded before super, so the JavaScript bridge checks the host of the page that is
            // now loading.
            currentPageUrl = url
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Runs after every finished page, not just the first.
            dismissDialog()
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            // Errors in subresources such as images or scripts are ignored; only a failed main
            // document opens the failure dialog.
            if (request?.isForMainFrame == true) {
                showFailureDialog()
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            // Only navigations started by the page come here; the app's own loadUrl in
            // loadPaymentPage does not.
            return dispatchUrl(this@WebPaymentActivity, view, request.url.toString())
        }
    }

    /**
     * Confirming ends the activity with RESULT_CANCELED, which WebPaymentContract turns into
     * CancelledResult. The cancel callback does nothing.
     */
    private fun showFailureDialog() {
        DialogHelper.showConfirmDialog(
            this,
            null,
            DialogTextModel(StringResourceIds.Vin_List_Failure),
            DialogTextModel(StringResourceIds.general_ok),
            null,
            object : DialogActionListener {
                override fun onConfirmClick() {
                    setResult(RESULT_CANCELED)
                    finish()
                }

                override fun onCancelClick() {}
            },
            false
        )
    }

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)

        setContentView(LayoutIds.activity_web_payment)

        setToolbar(findViewById(ViewIds.toolbar))

        // Shown before the page request; dismissDialog is called later on page finish or on
        // signature failure.
        showDialog2()

        with(viewModel) {
            // These extras come from WebPaymentContract.createIntent. payment_type must be
            // present, since a missing value fails the non-null cast and throws in onCreate.
            val paymentType: WebPaymentType =
                intent.getSerializableExtra("payment_type") as WebPaymentType
            val hasPaymentMethods: Boolean =
                intent.getBooleanExtra("paymentMethodsAvailable", false)
            val accountId: String? = intent.getStringExtra("account_id")
            // Missing vehicle extras become empty strings, while a missing account_id stays null.
            val vehicleBrand = intent.getStringExtra("vehicle_brand") ?: ""
            val vehicleRegion = intent.getStringExtra("vehicle_region") ?: ""
            val vehicleGeneration = intent.getStringExtra("vehicle_generation") ?: ""

            requestPaymentPage(
                paymentType,
                hasPaymentMethods,
                accountId,
                vehicleBrand,
                vehicleRegion,
                vehicleGeneration
            )
        }

        // Each view model stream gets one handler, and all of them are bound to this activity's
        // lifecycle.
        viewModel.getSignatureEvent().observe(this, ::handleViewEvent)
        viewModel.getSuccessEvent().observe(this, ::handlePaymentResult)
        viewModel.getFailedEvent().observe(this, ::handleRetry)
        viewModel.getRedirectEvent().observe(this, ::handlePrivacyUrl)
    }
}
