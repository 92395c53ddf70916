/*
 * Drives the standard review-order screen in two ways. It requests taxes on the chosen prices to
 * show a subtotal, tax and total, and it sends a create-subscription request built from stored
 * vehicle data and previously loaded previews. The two calls are independent: tax figures go only
 * to the view, and the subscription request carries zero USD amounts. loadPreviews must run before
 * createSubscription for previews to enter the payload, and setSubscriptionPayload can replace the
 * lazily built payload. Each network call opens a dialog that the callback's onStart dismisses.
 */
package com.melneren.oneapp.ui.garage

import app.network.BaseCallback
import com.melneren.oneapp.domainoneapp.base.BaseResponse
import com.melneren.oneapp.domainoneapp.combineddataconsent.ConsentRequestItem
import com.melneren.oneapp.domainoneapp.subscription.CalculateTaxesResponse
import com.melneren.oneapp.domainoneapp.subscription.PreviewSubscriptionItem
import com.melneren.oneapp.domainoneapp.subscription.ProductPrice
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
import oneapp.utilsnative.extensions.empty

class ReviewOrderPresenter(
    private val subscriptionManager: SubscriptionAPIManager,
    private val sharePreferenceManager: PreferenceHolder
) : BasePresenter<ReviewOrderPresenter.ReviewOrderView>() {

    /**
     * Built on the first createSubscription call unless setSubscriptionPayload already set it,
     * then reused on later calls.
     */
    private var subscriptionPayload: SubscriptionGetPayload? = null
    /**
     * Null until loadPreviews runs; while null, the payload's item list is left as it is.
     */
    private var previewItems: ArrayList<PreviewSubscriptionItem>? = null

    /**
     * refId goes in the token position of the request, and setAsDefault is passed through as the
     * boolean flag.
     */
    fun createSubscription(refId: String, setAsDefault: Boolean, consents: List<ConsentRequestItem>?) {
        view?.showDialog2()
        // Built only when no payload is held, so its vehicle and guid fields reflect stored data
        // at the first call.
        if (subscriptionPayload == null) {
            val getPayload = SubscriptionGetPayload()

            // The first saved vehicle takes precedence over the vehicle info. With no saved
            // vehicles, each field is read from the vehicle info and is null if that info is
            // missing.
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

            getPayload.guid = sharePreferenceManager.getIdsPreferenceModel().guid
            getPayload.list = ArrayList()
            this.subscriptionPayload = getPayload
        }



        // region - Create Payload

        val productTotalAmount = ProductsTotalAmount("USD", 0.0)
        // All three amounts are zero in USD; figures produced by requestTaxes are not passed into
        // this request.
        val productAmount = ProductsAmount("USD", 0.0)
        val taxAmount = TaxAmount("USD", 0.0)


        // region - Previews

        if (this.previewItems != null) {
            // Clearing then refilling keeps the list matched to previewItems: two previews give
            // two wrappers on every call, not four on a second call.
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
                // Capabilities come from the same vehicle source chosen for the payload fields.
                sharePreferenceManager.getVehicleInfo()?.capabilityItems
            } else {
                sharePreferenceManager.appData2.getSavedVehicles().first().capabilities
            }

        // With saved vehicles present, an empty list is sent; otherwise the vehicle info's
        // subscriptions are sent, which may be null.
        val existingSubscriptions =
            if (sharePreferenceManager.appData2.getSavedVehicles().isNullOrEmpty()) {
                sharePreferenceManager.getVehicleInfo()?.subscriptions
            } else {
                arrayListOf()
            }

        // onStart closes the dialog, a server error triggers showError, and success triggers
        // showSuccess.
        subscriptionManager.sendCreateSubscriptionRequest(
            String.empty(),
            subscriptionPayload,
            capabilities,
            existingSubscriptions,
            productAmount,
            productTotalAmount,
            taxAmount,
            refId,
            "",
            setAsDefault,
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

        // endregion

    }

    // region - Get taxes

    fun requestTaxes(
        country: String,
        city: String,
        state: String,
        subscriptionPrices: List<SubscriptionPrices>
    ) {
        // This dialog is dismissed as soon as the request starts, through the callback's onStart.
        view?.showDialog2()
        val incomingPrices = ArrayList<ProductPrice>()

        // First aggregate prices
        for (subscriptionPrice in subscriptionPrices) {
            // Prices from every subscription are flattened into one list in order: two
            // subscriptions holding two and one prices give three entries.
            for (productPrice in subscriptionPrice.prices) {
                incomingPrices.add(productPrice)
            }
        }

        // The method takes country, city and state, but the manager receives them as city, state,
        // country. On success the view gets the total without tax, the tax and the total, in that
        // order.
        subscriptionManager.sendGetTaxesRequest(
            city,
            state,
            country,
            incomingPrices,
            object : BaseCallback<CalculateTaxesResponse>() {
                override fun onStart() {
                    view?.dismissDialog()
                }

                override fun onSuccess(response: CalculateTaxesResponse) {
                    view?.showTaxes(
                        response.payload.totalAmountWithoutTax,
                        response.payload.totalTaxAmount,
                        response.payload.totalAmount
                    )
                }
            })
    }

    // endregion


    fun loadPreviews(subscriptionPrices: List<SubscriptionPrices>) {
        // Each call starts a new list, so earlier previews are discarded. Null previewItems are
        // skipped: three prices with one null preview give two previews.
        previewItems = ArrayList()

        for (subscriptionPrice in subscriptionPrices) {
            val previewItem = subscriptionPrice.previewItem
            if (previewItem != null) {
                previewItems?.add(previewItem)
            }
        }
    }

    /**
     * showTaxes takes subtotal, tax and total in the order requestTaxes supplies them from the tax
     * response.
     */
    interface ReviewOrderView : BasePresenter.BaseView {
        fun showTaxes(subtotal: Double, tax: Double, total: Double)

        fun showError()
        fun showSuccess()
    }

    /**
     * Passing null drops the held payload, so the next createSubscription rebuilds it from
     * preferences.
     */
    fun setSubscriptionPayload(subscriptionPayload: SubscriptionGetPayload?) {
        this.subscriptionPayload = subscriptionPayload
    }
}
