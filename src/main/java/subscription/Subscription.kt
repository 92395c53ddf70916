/*
 * Holds one subscription's data as an immutable value: product identity and display text, start,
 * end and billing dates kept as strings, remaining days, price and currency, renewal and
 * cancellation flags, external-product links, and nested tags, components and packages. The
 * helpers in this package read it to build a key from productCode and subscriptionID or productID,
 * and to test whether status is ACTIVE, ignoring case.
 */
package subscription

/**
 * As a data class, equals, hashCode and copy cover every constructor property, lists compared
 * element by element. Only productName, displayProductName, term, displayTerm and the lists must
 * be non-null.
 */
data class Subscription(
    val subscriptionID: String?,
    val productName: String,
    val productDescription: String?,
    val displayProductName: String,
    val subscriptionEndDate: String?,
    val subscriptionNextBillingDate: String?,
    val subscriptionStartDate: String?,
    val status: String?,
    val type: String?,
    val subscriptionRemainingDays: Int?,
    val productCode: String?,
    val productLine: String?,
    val productType: String?,
    val productID: String?,
    val ratePlanID: String?,
    val term: Int,
    val termUnit: String?,
    val renewable: Boolean?,
    val displayTerm: String,
    val subscriptionTerm: String?,
    val displaySubscriptionTerm: String?,
    val autoRenew: Boolean?,
    val futureCancel: Boolean?,
    val consolidatedProductIds: List<String>,
    val consolidatedGoodwillIds: List<String>,
    val productImageUrl: String?,
    val productLongDesc: String?,
    val formattedProductDesc: String?,
    val isExpiringSoon: Boolean?,
    val externalProduct: Boolean?,
    val externalTargetUrl: String?,
    val externalContactDetail: String?,
    val currency: String?,
    val price: Double?,
    val packageID: String?,
    val hideSubscriptionStatus: Boolean?,
    val tags: List<SubscriptionTag>,
    val category: String?,
    val components: List<SubscriptionComponent>,
    val description: String?,
    val available: Boolean?,
    val availabilityCode: String?,
    val packages: List<SubscriptionPackage>,
    val discount: Double?,
    val packageName: String?,
    val productPrice: Double?,
    val subscriptionAuthVerified: String?,
    val subscriptionRemainingDate: Int?,
    val zuoraAccountNumber: String?,
    val zuoraSubscriptionNumber: String?,
) {
    // Left empty so other code can attach factory or parsing functions as extensions on
    // Subscription.Companion.
    companion object
}

/**
 * The name the subscription mappers and screens use for this model.
 */
typealias Subscription2 = Subscription
