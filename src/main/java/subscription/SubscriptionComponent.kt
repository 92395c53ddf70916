/*
 * Pairs a product code with its name for one subscription component.
 */
package subscription

data class SubscriptionComponent(
    val productCode: String?,
    val productName: String?,
)
