/*
 * Runs a subscription checkout step inside a WebView. It builds a billing address and purchase
 * list from intent extras and asks the presenter for a tax calculation. From the tax result it
 * either requests an MSAL token or sends the payment request directly. Through the PaymentJsBridge
 * the loaded payment page reports its outcome: success forwards to ReviewOrderCY17Activity, and
 * failure shows a dialog that closes the screen. State passes between callbacks in lateinit
 * fields, so each setter has to run before its matching getter is read.
 */
package com.melneren.oneapp.ui.garage

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView

import app.resources.LayoutIds
import app.resources.ViewIds
import app.resources3.StringResourceIds

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melneren.oneapp.domainoneapp.subscription.BillingAddress
import com.melneren.oneapp.domainoneapp.subscription.CY17CalculateTaxResponse
import com.melneren.oneapp.domainoneapp.subscription.SubscriptionPrices
import com.melneren.oneapp.ui.MVPBaseActivity
import com.melneren.oneapp.ui.garage.vehicleswitcher.VehicleSwitcherActivity

import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.utilsnative.extensions.logDebug
import oneapp.utilsnative.extensions.logMessage

import org.koin.android.ext.android.inject

class SubscriptionPayment17CYActivity : MVPBaseActivity<SubscriptionPayment17CYPresenter>() ,SubscriptionPayment17CYPresenter.PaymentView{

    /**
     * Koin supplies this instance, and createPresenter returns it to the base class.
     */
    val presenter: SubscriptionPayment17CYPresenter by inject()
    private lateinit var activityContext: Context
    private lateinit var billingAddress: BillingAddress
    private lateinit var purchaseList: ArrayList<SubscriptionPrices>
    private lateinit var calculateTaxResponse: CY17CalculateTaxResponse
    /**
     * Set only through onAccessTokenReceived; proceedToReview reads it, so it must be assigned
     * before the page reports success.
     */
    private lateinit var paymentToken: String
    private val session: PreferenceHolder by inject()

    /**
     * Each access calls findViewById, so it works only after setContentView has run in onCreate.
     */
    private val webView: WebView
        get() = findViewById(ViewIds.sxm_webview)

    override fun createPresenter(): SubscriptionPayment17CYPresenter = presenter

    /**
     * Back goes to VehicleSwitcherActivity instead of the previous screen. CLEAR_TOP removes
     * activities above an existing instance, and finish() drops this one.
     */
    override fun onBackPressed() {
        val intent = Intent(activityContext,VehicleSwitcherActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        setContentView(LayoutIds.activity_subscription_payment17_cy)
        // Must follow setContentView, because the webView getter looks the view up in the inflated
        // layout.
        configureWebSettings()
        activityContext = this
        // Each required string extra throws IllegalArgumentException when it is absent. That skips
        // the tax request, and the catch only logs the message, so the screen stays open with an
        // empty WebView.
        try {
            setBillingAddress(
                    BillingAddress(
                            postalCode = intent.getStringExtra("zipcode") ?: throw IllegalArgumentException("ZipCode is mandatory"),
                            country = intent.getStringExtra("country") ?: throw IllegalArgumentException("Country is mandatory"),
                            state = intent.getStringExtra("state") ?: throw IllegalArgumentException("State is mandatory"),
                            street = intent.getStringExtra("streetAddress") ?: throw IllegalArgumentException("StreetAddress is mandatory"),
                            city = intent.getStringExtra("city") ?: throw IllegalArgumentException("City is mandatory")
                    )
            )
            setPurchaseList(intent.getParcelableArrayListExtra<SubscriptionPrices>("purchaseList") as ArrayList<SubscriptionPrices>)
            // The presenter's answer arrives in showTaxResponse, which drives the next step.
            presenter.requestTaxCalculation(
                    acessToken = intent.getStringExtra("accessToken") ?: throw IllegalArgumentException("AccessToken is mandatory"),
                    billingAddress = getBillingAddress(),
                    items = getPurchaseList()
            )
        } catch (e: IllegalArgumentException) {
            logMessage(SubscriptionPayment17CYActivity::class.java,e.message.toString())
        }
    }

    private fun configureWebSettings() {
        webView.settings.apply {
            displayZoomControls = false
            loadsImagesAutomatically = true
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            allowContentAccess = true
            domStorageEnabled = true
            setUseWideViewPort(true)
            setLoadWithOverviewMode(true)
            setAllowContentAccess(true)
            setDomStorageEnabled(true)
            builtInZoomControls = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            setSupportZoom(true)
            setGeolocationEnabled(true)
            allowFileAccess = false
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            databaseEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            mediaPlaybackRequiresUserGesture = false
            defaultTextEncodingName = "UTF-8"
            databasePath = "/data/data/$packageName/databases/"
            @Suppress("DEPRECATION")
            setPluginState(WebSettings.PluginState.OFF)
            cacheMode = WebSettings.LOAD_NO_CACHE
            setRenderPriority(WebSettings.RenderPriority.HIGH)
            setDefaultZoom(WebSettings.ZoomDensity.FAR)
            // With MIXED_CONTENT_NEVER_ALLOW, an https page cannot load http subresources.
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        webView.clearView()
        webView.isHorizontalScrollBarEnabled = true
        webView.isScrollbarFadingEnabled = false
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // The page script reaches the bridge as window.jsHandler.postMessage(text).
        webView.addJavascriptInterface(PaymentJsBridge(webView.context), "jsHandler")
        webView.scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
    }

    private val preferences: PreferenceHolder
        get() = session

    override fun onAccessTokenReceived(accessToken: String) {
        setPaymentToken(accessToken)
    }

    /**
     * The result is stored because proceedToReview later passes it on to the review screen.
     */
    override fun showTaxResponse(cY17CalculateTaxResponse: CY17CalculateTaxResponse) {
        setCalculateTaxResponse(cY17CalculateTaxResponse)
        // The extra defaults to true, so the MSAL token path runs unless the caller explicitly
        // passes false.
        if(intent.getBooleanExtra("isAzure",true)){
            presenter.requestMsalToken(
                    items = getPurchaseList(),
                    cY17CalculateTaxResponse = cY17CalculateTaxResponse
            )
        }else{
            presenter.sendPaymentRequest(
                    items = getPurchaseList(),
                    cY17CalculateTaxResponse = cY17CalculateTaxResponse,
                    token = preferences.idpData2.accessToken
            )
        }
    }

    /**
     * The headers are sent with the initial page request only.
     */
    override fun openPaymentPage(paymentURL: String, paymentHeaders: Map<String, String>) {
        webView.settings.apply {
            javaScriptEnabled = true
            loadsImagesAutomatically = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            allowFileAccess = false
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        // WebView exposes an added interface to JavaScript only from the next page load on, so it
        // is registered again right before loadUrl.
        webView.addJavascriptInterface(PaymentJsBridge(webView.context), "jsHandler")
        webView.loadUrl(paymentURL, paymentHeaders)
    }

    /**
     * The dialog cannot be cancelled, so the only way out is OK, which finishes the activity.
     */
    override fun showError() {
        MaterialAlertDialogBuilder(activityContext)
                .setMessage(getString(StringResourceIds.general_defaultError))
                .setPositiveButton(StringResourceIds.general_ok, ::finishOnDialogClick)
                .setCancelable(false)
                .show()
    }

    /**
     * The signature matches DialogInterface.OnClickListener so it can be passed as a function
     * reference; both arguments are ignored.
     */
    private fun finishOnDialogClick(di: DialogInterface, i: Int) {
        finish()
    }

    private fun proceedToReview() {
        val intent = Intent(this, ReviewOrderCY17Activity::class.java)
        // Copies every original extra (address fields, purchaseList, accessToken, isAzure) onto
        // the new intent before adding the token and the tax result.
        intent.putExtras(this.intent)
        with(intent) {
            putExtra("paymentToken", getPaymentToken())
            putExtra("calculateTaxResponse", getCalculateTaxResponse())
        }
        startActivity(intent)
        finish()
    }

    inner class PaymentJsBridge(private val context: Context) {

        @JavascriptInterface
        fun postMessage(message: String) {
            logDebug(PaymentJsBridge::class.java,"message ----"+message)
            // Matching is exact and case-sensitive; any other text, such as a changed wording or
            // extra whitespace, is ignored.
            when (message) {
                "Payment Information Stored" -> {
                    proceedToReview()
                }

                "Payment Information Continue" -> {
                    proceedToReview()
                }

                "Payment Information Failed" -> {
                    // Building a dialog needs the main thread, hence runOnUiThread for every
                    // failure message.
                    runOnUiThread { showError() }
                }

                "User Need to Retry" -> {
                    runOnUiThread { showError() }
                }

                "Payment Information Cancelled" -> {
                    runOnUiThread { showError() }
                }

                else -> {
                    // no-op
                }
            }
        }
    }

    /**
     * Plain accessors over the lateinit fields; calling a getter before its setter throws
     * UninitializedPropertyAccessException.
     */
    fun getBillingAddress(): BillingAddress = billingAddress
    fun setBillingAddress(value: BillingAddress) { this .billingAddress = value }
    fun getPurchaseList(): ArrayList<SubscriptionPrices> = purchaseList
    fun setPurchaseList(value: ArrayList<SubscriptionPrices>) { this .purchaseList = value }
    fun getCalculateTaxResponse(): CY17CalculateTaxResponse = calculateTaxResponse
    fun setCalculateTaxResponse(value: CY17CalculateTaxResponse) { this .calculateTaxResponse = value }
    fun getPaymentToken(): String = paymentToken
    fun setPaymentToken(value: String) { this .paymentToken = value }
}
