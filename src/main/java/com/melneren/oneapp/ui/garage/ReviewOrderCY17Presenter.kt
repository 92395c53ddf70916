/*
 * Drives the CY17 review-order screen: it builds a create-subscription request from stored vehicle
 * and account data and the previews loaded earlier, and sends it with the totals from an earlier
 * tax calculation. The payload and preview list are presenter state kept between calls. The
 * intended order is loadPreviews, then optionally setSubscriptionPayload, then createSubscription.
 * The first saved vehicle supplies vehicle data when any exist; otherwise the single stored
 * vehicle info does. Results reach the view through dismissDialog, showError and showSuccess.
 */
package com.melneren.oneapp.ui.garage

import app.network.BaseCallback
import com.melneren.oneapp.domainoneapp.base.BaseResponse
import com.melneren.oneapp.domainoneapp.combineddataconsent.ConsentRequestItem
import com.melneren.oneapp.domainoneapp.subscription.CY17CalculateTaxResponse
import com.melneren.oneapp.domainoneapp.subscription.PreviewSubscriptionItem
import com.melneren.oneapp.domainoneapp.subscription.ProductsAmount
import com.melneren.oneapp.domainoneapp.subscription.ProductsTotalAmount
import com.melneren.oneapp.domainoneapp.subscription.SubscriptionGetPayload
import com.melneren.oneapp.domainoneapp.subscription.SubscriptionPrices
import com.melneren.oneapp.domainoneapp.subscription.SubscriptionUIItem
import com.melneren.oneapp.domainoneapp.subscription.TaxAmount
import com.melneren.oneapp.network.api.manager.SubscriptionAPIManager
import com.melneren.oneapp.ui.BasePresenter
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.utilsnative.api.errors.OneAppNetworkError
import oneapp.utilsnative.extensions.logDebug

class ReviewOrderCY17Presenter(
    private val subscriptionManager: SubscriptionAPIManager,
    private val sharePreferenceManager: PreferenceHolder
) : BasePresenter<ReviewOrderCY17Presenter.ReviewOrderCY17View>() {

    /**
     * Built on the first createSubscription call unless setSubscriptionPayload supplied one, and
     * reused on later calls, so vehicle data is read once per held payload.
     */
    private var subscriptionPayload: SubscriptionGetPayload? = null
    /**
     * Null until loadPreviews runs; while null, createSubscription leaves the payload's item list
     * unchanged.
     */
    private var previewItems: ArrayList<PreviewSubscriptionItem>? = null

    fun createSubscription(
        accessToken: String,
        calculateTaxResponse: CY17CalculateTaxResponse,
        paymentToken: String,
        consents: List<ConsentRequestItem>?
    ) {
        // The dialog opened here is closed in the callback's onStart, not when the request
        // completes.
        view?.showDialog2()
        if (subscriptionPayload == null) {
            logDebug(ReviewOrderCY17Presenter::class.java, "SubscriptionPayload null")
            val getPayload = SubscriptionGetPayload()

            // Saved vehicles take precedence: with two saved vehicles, index 0 supplies brand,
            // region, generation and VIN. With none, the vehicle info is used, and each field
            // becomes null if that info is missing.
            if(sharePreferenceManager.getAppData2().getSavedVehicles().isNullOrEmpty()) {
                getPayload.vehicleBrand = sharePreferenceManager.getVehicleInfo()?.brand
                getPayload.region = sharePreferenceManager.getVehicleInfo()?.region
                getPayload.generation = sharePreferenceManager.getVehicleInfo()?.generation
                getPayload.vin = sharePreferenceManager.getVehicleInfo()?.vin
            } else {
                getPayload.vehicleBrand = sharePreferenceManager.appData2.getSavedVehicles()[0].brandCode
                getPayload.region = sharePreferenceManager.appData2.getSavedVehicles()[0].region
                getPayload.generation = sharePreferenceManager.appData2.getSavedVehicles()[0].generation
                getPayload.vin = sharePreferenceManager.appData2.getSavedVehicles()[0].vin
            }

            // An empty list is attached so the preview section below can clear and refill it.
            getPayload.guid = sharePreferenceManager.getIdsPreferenceModel().guid
            getPayload.list = ArrayList()
            this.subscriptionPayload = getPayload
        }

        // All three amounts are labelled USD and taken from separate tax-response fields: total
        // purchase, product total and tax total.
        val productTotalAmount = ProductsTotalAmount("USD", calculateTaxResponse.payload.taxResponse.totalPurchaseAmount.amount)
        val productAmount = ProductsAmount("USD", calculateTaxResponse.payload.taxResponse.productTotalAmount.amount)
        val taxAmount = TaxAmount("USD", calculateTaxResponse.payload.taxResponse.taxTotalAmount.amount)


        // region - Previews

        if (this.previewItems != null) {
            // Clearing before refilling keeps the list in step with previewItems: with three
            // previews, the list holds three wrappers after every call, not six after a second
            // call.
            this.subscriptionPayload!!.list.clear()

            for ((index) in previewItems!!.withIndex()) {
                val subscriptionUIItem = SubscriptionUIItem()
                subscriptionUIItem.previewSubscriptionItem = this.previewItems!![index]
                this.subscriptionPayload!!.list.add(subscriptionUIItem)
            }
        }


        // endregion


        val capabilities =
            if (sharePreferenceManager.appData2.getSavedVehicles().isNullOrEmpty()) {
                // Capabilities follow the same vehicle choice as the payload fields above.
                sharePreferenceManager.getVehicleInfo()?.capabilityItems
            } else {
                sharePreferenceManager.appData2.getSavedVehicles().first().capabilities
            }

        // Existing subscriptions come only from the vehicle info. When saved vehicles exist, an
        // empty list is sent.
        val existingSubscriptions =
            if (sharePreferenceManager.appData2.getSavedVehicles().isNullOrEmpty()) {
                sharePreferenceManager.getVehicleInfo()?.subscriptions
            } else {
                arrayListOf()
            }

        // paymentToken fills both token positions and the boolean flag is false. A server error
        // maps to showError and success maps to showSuccess.
        subscriptionManager.sendCreateSubscriptionRequest(
            accessToken,
            subscriptionPayload,
            capabilities,
            existingSubscriptions,
            productAmount,
            productTotalAmount,
            taxAmount,
            paymentToken,
            paymentToken,
            false,
            consents,
            object : BaseCallback<BaseResponse>() {
                override fun onStart() {
                    view?.dismissDialog()
                }

                override fun onServerError(
                    httpCode: Int,
                    errorResponse: OneAppNetworkError.ErrorResponse
                ) {
                    view?.showError()
                }

                override fun onSuccess(response: BaseResponse) {
                    view?.showSuccess()
                }
            }
        )
    }

    /**
     * Replaces earlier previews with a fresh list of the non-null previewItems, in input order. An
     * empty input still gives a non-null list, so the next createSubscription clears the payload
     * items and adds none.
     */
    fun loadPreviews(subscriptionPrices: List<SubscriptionPrices>) {
        previewItems = ArrayList()

        for (subscriptionPrice in subscriptionPrices) {
            logDebug(ReviewOrderCY17Presenter::class.java, "previews : ${subscriptionPrice.previewItem?.description}")
            val previewItem = subscriptionPrice.previewItem
            if (previewItem != null) {
                previewItems?.add(previewItem)
            }
        }
    }

    interface ReviewOrderCY17View : BasePresenter.BaseView {
        fun showError()
        fun showSuccess()
    }

    /**
     * Passing null makes the next createSubscription rebuild the payload from stored vehicle data.
     */
    fun setSubscriptionPayload(subscriptionPayload: SubscriptionGetPayload?) {
        this.subscriptionPayload = subscriptionPayload
    }
}
