package com.melneren.oneapp.domainoneapp.subscription

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A product of the legacy subscription preview: what it is, its term and price, and its
 * subscription dates. The fields carry the server's names; all may be missing.
 */
@Parcelize
class PreviewSubscriptionItem(
    var currency: String? = null,
    var packageID: String? = null,
    var packageName: String? = null,
    var productID: String? = null,
    var productName: String? = null,
    var subscriptionTerm: String? = null,
    var productCode: String? = null,
    var productLine: String? = null,
    var ratePlanID: String? = null,
    var termUnit: String? = null,
    var description: String? = null,
    var subscriptionStartDate: String? = null,
    var subscriptionEndDate: String? = null,
    var type: String? = null,
    var displayTerm: String? = null,
    var displayProductName: String? = null,
    var productDescription: String? = null,
    var subscriptionNextBillingDate: String? = null,
    var availabilityCode: String? = null,
    var futureCancel: String? = null,
    var term: Int = 0,
    var renewable: Boolean = false,
    var autoRenew: Boolean = false,
    var available: Boolean = false,
    var price: Double? = null,
    var discount: Double? = null,
    var productPrice: Double? = null,
    var subscriptionRemainingDate: Int = -1,
    var consolidatedProductIds: ArrayList<String> = arrayListOf(),
    var consolidatedGoodwillIds: ArrayList<String> = arrayListOf()
) : Parcelable {

    val isRenewable: Boolean
        get() = renewable

    val isAutoRenew: Boolean
        get() = autoRenew

    /**
     * Takes over the chosen price's plan, term, price and dates; the other fields stay as they are.
     */
    fun setValuesFromProductPrice(productPrice: ProductPrice) {
        price = productPrice.price
        termUnit = productPrice.termUnit
        term = productPrice.term
        ratePlanID = productPrice.ratePlanId
        packageID = productPrice.packageID
        productID = productPrice.productID
        displayTerm = productPrice.displayTerm
        subscriptionStartDate = productPrice.subscriptionStartDate
        subscriptionEndDate = productPrice.subscriptionEndDate
    }
}
