/*
 * Builds a signed web payment page URL and turns the page's result messages into one-shot events
 * for the UI. requestPaymentPage fetches an RSA token through SubscriptionAPIManager, but only
 * when an access token is stored, and posts either the assembled URL or a failure through
 * signatureEvent. onPaymentResult later maps the page's message to a success, failure or redirect
 * event. It reads showDefaultPayment, which requestPaymentPage stores, so that call must come
 * first. The UI reads all four streams through the getters at the end.
 */
package com.melneren.oneapp.ui.garage.viewmodel

import androidx.annotation.WorkerThread
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel

import com.melneren.oneapp.domainoneapp.subscription.RSATokenResponse
import com.melneren.oneapp.network.api.manager.SubscriptionAPIManager
import com.melneren.oneapp.util.UrlEncoder

import app.env.ServerUrls
import app.locale3.LocaleProvider
import app.network.BaseCallback
import payment.PaymentResult
import session.config.SessionConfig

import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utilsnative.api.errors.OneAppNetworkError
import oneapp.utilsnative.extensions.logInfo

@StabilityInferred(parameters = 0)
class WebPaymentViewModel(
    private val subscriptionAPIManager: SubscriptionAPIManager,
    private val sharePreferenceManager: PreferenceHolder,
    private val appLocalesUtils: LocaleProvider,
    private val encoder : UrlEncoder,
    private val globalProperties: SessionConfig
) : ViewModel() {

    /**
     * Read on every access, so each URL is built from the session's current server URLs rather
     * than from a value captured at construction.
     */
    private val currentPaymentUrlProvider: ServerUrls get() = globalProperties.session

    /**
     * Each stream is filled from network callbacks or worker threads with postValue and is exposed
     * only through the getters below.
     */
    private val signatureEvent = SingleLiveEvent<GetRSASignatureResult>()
    private val redirectEvent = SingleLiveEvent<String>()
    private val failedEvent = SingleLiveEvent<Unit>()
    private val successEvent = SingleLiveEvent<PaymentResult>()

    /**
     * Stays false until requestPaymentPage runs; while it is false, onPaymentResult forces the
     * default-payment flag to true.
     */
    private var showDefaultPayment = false

    fun requestPaymentPage(
        paymentType: SubscriptionAPIManager.WebPaymentType,
        showDefaultPayment:Boolean,
        accountId:String?,
        vehicleBrand:String,
        vehicleRegion:String,
        vehicleGeneration: String
    ) {
        this.showDefaultPayment = showDefaultPayment
        // With an empty access token nothing is requested and no event is posted at all, so
        // observers of signatureEvent get no result.
        sharePreferenceManager.idpData2.accessToken.takeIf { it.isNotEmpty() }?.let {
            subscriptionAPIManager.sendGetZuoraRSAToken(paymentType,object : BaseCallback<RSATokenResponse>() {
                override fun onSuccess(response: RSATokenResponse) {
                    // Only the key and signature go through the encoder; brand, region,
                    // generation, token and account id go into the query unchanged. Example: an
                    // account id of "" or "  " adds nothing, while "42" appends &accountId=42
                    // after the gen parameter.
                    signatureEvent.postValue(GetRSASignatureResult.GetRSASignatureSuccess(
                        url = currentPaymentUrlProvider.mapsUrl+
                        "?brand=$vehicleBrand"+
                        "&language=${appLocalesUtils.localeTag}" +
                        "&region=$vehicleRegion" +
                        "&tenantId=${response.payload.tenantId}"+
                        "&token=${response.payload.token}"+
                        "&key=${encoder.encode(response.payload.key)}"+
                        "&signature=${encoder.encode(response.payload.signature)}"+
                        "&paymentType=${paymentType.value}" +
                        "&showDefaultPayment=$showDefaultPayment" +
                        "&gen=$vehicleGeneration"+
                        (if (!accountId.isNullOrBlank()) "&accountId=$accountId" else "")
                    ))
                }

                // Only server errors are mapped here; the failure carries the error response's
                // message, which may be null.
                override fun onServerError(httpCode: Int, errorResponse: OneAppNetworkError.ErrorResponse) {
                    signatureEvent.postValue(GetRSASignatureResult.GetRSASignatureFailed(errorResponse.getMessage2()))
                }

            })
        }
    }

    /**
     * Runs off the main thread, which is why every branch posts its value instead of setting it
     * directly.
     */
    @WorkerThread
    fun onPaymentResult(message:String, rfid: String, defaultPayment:Boolean) {
        logInfo(
            WebPaymentViewModel::class.java,
            "message ----$message defaultPayment ----$defaultPayment"
        )

        // Messages other than these three literals are ignored, and for redirect the rfid argument
        // becomes the event value. Example: with showDefaultPayment false and defaultPayment
        // false, the result is PaymentResult(rfid, true); with showDefaultPayment true, it stays
        // false.
        when(message) {
            "success" ->{
                //if not show showDefaultPayment, defaultPayment will be set to true.
                successEvent.postValue(PaymentResult(rfid,if(!showDefaultPayment) true else defaultPayment))
            }
            "failed" ->{
                failedEvent.postNull()
            }
            "redirect" ->{
                redirectEvent.postValue(rfid)
            }
        }
    }

    fun getSignatureEvent(): SingleLiveEvent<GetRSASignatureResult> {
        return signatureEvent
    }

    fun getFailedEvent(): SingleLiveEvent<Unit> {
        return failedEvent
    }

    fun getRedirectEvent(): SingleLiveEvent<String> {
        return redirectEvent
    }

    fun getSuccessEvent(): SingleLiveEvent<PaymentResult> {
        return successEvent
    }

    companion object
}
