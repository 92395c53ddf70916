package subscription

/**
 * A two-level tag of a subscription.
 *
 * @property parent The parent tag.
 * @property child The child tag.
 */
data class SubscriptionTag(
    val parent: String? = null,
    val child: String? = null
)
