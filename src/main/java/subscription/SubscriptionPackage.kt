package subscription

/**
 * A subscription package with its IDs, terms, pricing and currency.
 *
 * @property productID The identifier of the product.
 * @property productCode A code associated with the product.
 * @property packageID The identifier of the package.
 * @property ratePlanID The identifier of the rate plan of this package.
 * @property term The length of the subscription term.
 * @property termUnit The unit of the term.
 * @property subscriptionTerm The subscription term.
 * @property displaySubscriptionTerm The subscription term for display.
 * @property subscriptionStartDate The start date of the subscription.
 * @property subscriptionEndDate The end date of the subscription.
 * @property type The type of the package.
 * @property price The price of the subscription.
 * @property discount The discount on the subscription.
 * @property currency The currency of the price and discount.
 * @property displayOneTime A display string for one-time charges.
 * @property displayOneTimeDtl A detailed display string for one-time charges.
 */
data class SubscriptionPackage(
    val productID: String?,
    val productCode: String?,
    val packageID: String?,
    val ratePlanID: String?,
    val term: Int?,
    val termUnit: String?,
    val subscriptionTerm: String?,
    val displaySubscriptionTerm: String?,
    val subscriptionStartDate: String?,
    val subscriptionEndDate: String?,
    val type: String?,
    val price: Double?,
    val discount: Double?,
    val currency: String?,
    val displayOneTime: String?,
    val displayOneTimeDtl: String?
)
