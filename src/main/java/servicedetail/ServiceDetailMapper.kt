/*
 * Turns a Subscription2 into a ServiceDetailUIModel. Title and description come from the
 * ProductCodeTextProvider, keyed by product code. Most other fields are copied directly, with null
 * strings replaced through orEmpty. Tag links become child codes and parent codes, and the parents
 * are looked up among the other subscriptions.
 */
package servicedetail

import com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail.model.ServiceDetailUIModel
import oneapp.domain.dto.subscriptions.SubscriptionActivationType
import oneapp.utilsnative.extensions.equalsIgnoreCase
import oneapp.utilsnative.extensions.orEmpty
import subscription.Subscription2
import subscription.isActive
import subscription.text.ProductCodeTextProvider

class ServiceDetailMapper(private val stringFactory: ProductCodeTextProvider) {
    // Only inactive subscriptions are searched for the matching parent code.
    private fun findParentSubscriptionCode(
        parentCode: String,
        allSubscriptions: List<Subscription2>,
    ): String? = allSubscriptions
        .filter { !it.isActive() }
        .find { it.productCode.equalsIgnoreCase(parentCode) }
        ?.productCode

    /**
     * childIds is copied into a new list with this subscription's id appended last, so ["a","b"]
     * with id "c" gives ["a","b","c"]. A parent code is kept only when a tag's parent matches an
     * inactive subscription ignoring case, and that subscription's own spelling is returned.
     */
    fun toServiceDetailUIModel(
        subscription: Subscription2,
        subscriptionActivationType: SubscriptionActivationType,
        childIds: List<String>,
        allSubscriptions: List<Subscription2>,
        assetsBaseUrl: String?,
    ) = ServiceDetailUIModel(
        productName = stringFactory.getTitle(subscription.productCode.orEmpty()),
        productDescription = stringFactory.getDescription(subscription.productCode.orEmpty()),
        productImageUrl = subscription.productImageUrl,
        subscriptionActivationType = subscriptionActivationType,
        isSubscriptionActive = subscription.isActive(),
        expirationDate = subscription.subscriptionEndDate,
        termsTime = subscription.term,
        category = subscription.category.orEmpty(),
        assetsBaseUrl = assetsBaseUrl.orEmpty(),
        childProducts = subscription
            .tags
            .mapNotNull {
                // Tags without a child are dropped, so this list can be shorter than tags.
                it.child
            },
        parentProducts = subscription
            .tags
            .mapNotNull { findParentSubscriptionCode(it.parent.orEmpty(), allSubscriptions) },
        productCode = subscription.productCode,
        subscriptionIds = childIds.toMutableList().apply { add(subscription.subscriptionID.orEmpty()) },
        components = subscription.components.map {
            // Each component keeps only its product code and name, with null replaced by empty.
            ServiceDetailUIModel.ServiceComponentUIModel(
                productCode = it.productCode.orEmpty(),
                productName = it.productName.orEmpty(),
            )
        },
    )
}
