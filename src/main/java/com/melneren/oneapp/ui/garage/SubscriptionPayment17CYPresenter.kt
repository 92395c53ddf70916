/*
 * Runs the network chain behind the 17CY payment page. requestTaxCalculation turns the checked
 * prices into a USD tax request and hands the result to the view through showTaxResponse.
 * requestMsalToken exchanges the stored IDP access token for an id token and passes it, with the
 * same items and tax response, to sendPaymentRequest. sendPaymentRequest trades that id token for
 * an SXM access token and builds the header map the view uses to open the payment page. A progress
 * dialog is shown when a chain starts and dismissed from the callbacks; totalPrice is the only
 * mutable state.
 */
package com.melneren.oneapp.ui.garage

import com.melneren.oneapp.domainoneapp.account.IDPTokenExchangeRequest
import com.melneren.oneapp.domainoneapp.account.IDPTokenExchangeResponse
import com.melneren.oneapp.domainoneapp.subscription.AccessTokenResponse
import com.melneren.oneapp.domainoneapp.subscription.BillingAddress
import com.melneren.oneapp.domainoneapp.subscription.CY17CalculateTaxRequest
import com.melneren.oneapp.domainoneapp.subscription.CY17CalculateTaxResponse
import com.melneren.oneapp.domainoneapp.subscription.CY17Price
import com.melneren.oneapp.domainoneapp.subscription.CY17TaxableProducts
import com.melneren.oneapp.domainoneapp.subscription.SubscriptionPrices
import com.melneren.oneapp.network.api.manager.SXMAPIManager
import com.melneren.oneapp.network.api.manager.SubscriptionAPIManager
import com.melneren.oneapp.ui.BasePresenter
import com.melneren.oneapp.util.toLocaleTag
import app.locale3.LocaleProvider
import app.network.BaseCallback
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.utilsnative.api.errors.OneAppNetworkError
import oneapp.utilsnative.extensions.logInfo
import oneapp.utilsnative.extensions.orEmpty
import session.config.SessionConfig

/**
 * Presenter for 17 CY Payment Page.
 */
class SubscriptionPayment17CYPresenter constructor(
    private val subscriptionManager: SubscriptionAPIManager,
    private val sxmManager: SXMAPIManager,
    private val appLocalesUtils: LocaleProvider,
    private val sharePreferenceManager: PreferenceHolder,
    private val globalProperties: SessionConfig
) : BasePresenter<SubscriptionPayment17CYPresenter.PaymentView>() {

    /**
     * A getter, so every use reads the session SessionConfig holds at that moment rather than a
     * copy taken at construction.
     */
    private val globalConfig get() = globalProperties.session
    /**
     * Sum of the checked prices for the current tax request; it is reset to 0.0 at the start of
     * each requestTaxCalculation call.
     */
    private var totalPrice = 0.0

    /**
     * First step of the payment chain: on success it calls sendPaymentRequest directly, so the
     * caller must already hold the tax response from requestTaxCalculation.
     */
    fun requestMsalToken(
        items: ArrayList<SubscriptionPrices>,
        cY17CalculateTaxResponse: CY17CalculateTaxResponse
    ) {
        view?.showDialog2()
        // Space-separated scope list; with a statusUrl of S the value is "openid S
        // offline_access".
        val scopeWatches =
            "openid " + globalConfig.statusUrl + " offline_access"
        // The access token stored in idpData2 is the token being exchanged, so it must already be
        // saved before this runs.
        val request = IDPTokenExchangeRequest(
            "password",
            "token id_token",
            globalConfig.statusUrl,
            redirectUri = globalConfig.remoteUrl,
            scopeWatches,
            "urn:ietf:params:oauth:grant-type:token-exchange",
            sharePreferenceManager.idpData2.accessToken
        )

        sxmManager.getMSALToken(
            request,
            object : BaseCallback<IDPTokenExchangeResponse>() {
                // Dismisses the dialog shown at the start of requestMsalToken.
                override fun onComplete() {
                    view?.dismissDialog()
                }

                // A server error ends the chain here: the dialog is closed and the view shows its
                // error, and sendPaymentRequest is never reached.
                override fun onServerError(
                    httpCode: Int,
                    errorResponse: OneAppNetworkError.ErrorResponse
                ) {
                    view?.run {
                        dismissDialog()
                        showError()
                    }
                }

                // Only the idToken of the exchange response is carried forward into the next
                // request.
                override fun onSuccess(response: IDPTokenExchangeResponse) =
                    sendPaymentRequest(items, cY17CalculateTaxResponse, response.idToken)
            }
        )
    }

    /**
     * Requests an SXM access token and then passes all fetched data
     * to the view to open the payment page.
     *
     * @param items items
     * @param cY17CalculateTaxResponse taxResponse
     * @param token id token used to request the access token
     */
    fun sendPaymentRequest(
        items: ArrayList<SubscriptionPrices>,
        cY17CalculateTaxResponse: CY17CalculateTaxResponse,
        token: String
    ) {
        // Any case other than vehicle info with isToyotaBrand exactly true, including missing
        // vehicle info, yields "lexus".
        val brand = if (sharePreferenceManager.getVehicleInfo()?.isToyotaBrand == true) {
            "toyota"
        } else {
            "lexus"
        }

        sxmManager.sendGetSxmToken(
            token,
            object : BaseCallback<AccessTokenResponse>() {
                // The dialog from requestMsalToken is closed as soon as this second request
                // starts, not when it ends.
                override fun onStart() {
                    view?.dismissDialog()
                }

                override fun onServerError(
                    httpCode: Int,
                    errorResponse: OneAppNetworkError.ErrorResponse
                ) {
                    // Only the error is shown, because the dialog was already dismissed in
                    // onStart.
                    view?.showError()
                }

                override fun onSuccess(response: AccessTokenResponse) {
                    view?.onAccessTokenReceived(response.access_token)
                    // Collects the ratePlanId of every checked price across all items, each
                    // followed by a comma.
                    var offerIDString = ""

                    items.forEach {
                        it.prices.forEach { price ->
                            if (price.checked) {
                                offerIDString += price.ratePlanId + ","
                            }
                        }
                    }
                    // Drops the trailing comma, so "A,B," becomes "A,B".
                    offerIDString = offerIDString.substring(
                        startIndex = 0,
                        endIndex = offerIDString.length - 1
                    )

                    // Headers for the payment page. CV-APIKey keeps the text after the first '='
                    // in the first space-separated token of api_key, so "k=v x" gives "v". The
                    // amounts come from the tax response, not from totalPrice.
                    val map = hashMapOf(
                        "Authorization" to String.format("Bearer %s", response.access_token),
                        "Content-Type" to "application/json",
                        "CV-APIKey" to response.api_key
                            .split(" ")[0]
                            .split("=")[1],
                        "guid" to sharePreferenceManager.getIdsPreferenceModel().guid,
                        "operationType" to "purchase",
                        "totalAmount" to
                            "${cY17CalculateTaxResponse.payload.taxResponse.totalPurchaseAmount.amount}",
                        "vin" to sharePreferenceManager.getVehicleInfo()?.vin.orEmpty(),
                        "totalTax" to
                            "${cY17CalculateTaxResponse.payload.taxResponse.taxTotalAmount.amount}",
                        "brand" to brand,
                        "productOfferIds" to offerIDString,
                        "language" to appLocalesUtils.preferredLocale.toLocaleTag()
                    )

                    // The log leaves out the two credential headers and records every other entry.
                    logInfo(
                        javaClass,
                        "Payment: ${map.filterKeys { it != "Authorization" && it != "CV-APIKey" }}"
                    )
                    // The whole purchase context travels to the view as this header map.
                    view?.openPaymentPage(globalConfig.regionalBaseUrl, map)
                }
            }
        )
    }

    /**
     * Create request object and call tax calculation to get tax.
     * @param acessToken Access token
     * @param billingAddress user billing address details
     * @param items user selected items in subscription
     */
    fun requestTaxCalculation(
        acessToken: String,
        billingAddress: BillingAddress,
        items: ArrayList<SubscriptionPrices>
    ) {
        // The dialog stays open until the tax request's onStart callback dismisses it.
        view?.showDialog2()
        val vehicleInfo = sharePreferenceManager.getVehicleInfo()
        // prepare request object to send
        val taxableProductList = ArrayList<CY17TaxableProducts>()
        var productOfferIdString = ""
        // Without this reset, a second calculation would add to the previous total.
        totalPrice = 0.0

        items.forEach {
            it.prices.forEach { item ->
                if (item.checked) {
                    productOfferIdString += item.ratePlanId + ","
                    // Two checked prices of 10.0 and 5.0 give a totalPrice of 15.0, which becomes
                    // the request's totalProductPrice.
                    totalPrice += item.price

                    // Each checked price becomes one taxable product, with its unit and total
                    // price both set to item.price in USD.
                    taxableProductList.add(
                        CY17TaxableProducts(
                            productOfferId = item.ratePlanId,
                            productPrice = CY17Price("USD", item.price),
                            totalProductPrice = CY17Price("USD", item.price)
                        )
                    )
                }
            }
        }

        // calculate tax request
        val request = CY17CalculateTaxRequest(
            billingAddress = billingAddress,
            taxableProducts = taxableProductList,
            totalProductPrice = CY17Price(currency = "USD", amount = totalPrice),
            vin = vehicleInfo?.vin.orEmpty()
        )

        // calling tax calculation
        subscriptionManager.sendGetCY17TaxesRequest(
            acessToken,
            request,
            object : BaseCallback<CY17CalculateTaxResponse>() {
                // Closes the dialog once the request starts, mirroring sendPaymentRequest.
                override fun onStart() {
                    view?.dismissDialog()
                }

                // The view receives the full response and can later pass it to requestMsalToken.
                override fun onSuccess(response: CY17CalculateTaxResponse) {
                    view?.showTaxResponse(response)
                }
            }
        )
    }

    /**
     * View
     */
    interface PaymentView : BasePresenter.BaseView {
        /**
         * When Payment View receives access token.
         * @param accessToken Token
         */
        fun onAccessTokenReceived(accessToken: String)

        /**
         * Show Tax Calculations.
         * @param cY17CalculateTaxResponse Res
         */
        fun showTaxResponse(cY17CalculateTaxResponse: CY17CalculateTaxResponse)

        /**
         * Open Payment Page.
         * @param paymentURL URL
         * @param paymentHeaders Map<String, String>
         */
        fun openPaymentPage(paymentURL: String, paymentHeaders: Map<String, String>)

        /**
         * Show error if encountered.
         */
        fun showError()
    }
}
