package oneapp.framework.transformations

import banner.BannerNotification
import oneapp.domain.dto.banners.RedirectionType
import oneapp.framework.network.models.banners.NotificationBanner
import oneapp.framework.network.models.banners.NotificationBannerResponse
import oneapp.utilsnative.extensions.orEmpty
import subscription.SubscriptionProduct

/**
 * Returns null, not an empty list, when the payload or its notifications are absent. A missing vin
 * is passed on as an empty string.
 */
fun NotificationBannerResponse.toNotificationList(): List<BannerNotification>? {
    val payload = this.payload // Accessing the nested payload object
    val notifications = payload?.notifications // Accessing the notifications list
    return notifications?.map { notification ->
        // Map each notification to the domain banner model
        notification.toNotification(payload?.vin.orEmpty())
    }
}

fun NotificationBanner.toNotification(vin: String): BannerNotification {
    val subscriptionProduct = SubscriptionProduct.fromValue(productCode)
    return BannerNotification(
        id = id.orEmpty(),
        title = message ?: "",
        message = title ?: "",
        vin = vin,
        type = subscriptionProduct,
        redirectionType = RedirectionType.Internal,
        redirectionUrl = reDirectionUrl.orEmpty(),
        imageUrl = iconUrl.orEmpty(),
        suppressable = snoozeable ?: true,
        closable = dismissible ?: true,
    )
}
