/*
 * Holds one subscription item with nullable fields; SubscriptionItem2 names the same type, and
 * DSubscriptionPayload.list holds these items.
 */
package subscription

/**
 * Every property defaults to null, so named arguments can set just the known fields, and a null
 * checked stays distinct from false.
 */
data class DSubscriptionItem(
    val id: String? = null,
    val name: String? = null,
    val status: String? = null,
    val detail: String? = null,
    val productOfferId: String? = null,
    val subscriptionAuthVerified: String? = null,
    val termUnit: String? = null,
    val displayTerm: String? = null,
    val subscriptionService: SubscriptionService2? = null,
    val previewSubscriptionItem: PreviewSubscriptionItem2? = null,
    val price: Double? = null,
    val checked: Boolean? = null,
)

/**
 * The name the subscription mappers use for this model.
 */
typealias SubscriptionItem2 = DSubscriptionItem
