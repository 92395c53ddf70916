/*
 * Turns a banner network response into NotificationBanner2 models, handing the response's vin to
 * every banner and filling missing fields with defaults.
 */
package oneapp.framework.transformations

import app.banner3.NotificationBanner2
import oneapp.domain.dto.banners.RedirectionType
import oneapp.framework.network.models.banners.NotificationBanner
import oneapp.framework.network.models.banners.NotificationBannerResponse
import oneapp.utilsnative.extensions.orEmpty
import subscription.SubscriptionProduct

/**
 * Returns null, not an empty list, when the payload or its notifications are missing; a missing
 * vin is passed through orEmpty.
 */
fun NotificationBannerResponse.toNotificationList(): List<NotificationBanner2>? {
    val payload = this.payload // Accessing the nested payload object
    val notifications = payload?.notifications // Accessing the notifications list
    return notifications?.map { notification ->
        // Map each notification to the domain banner model
        notification.toNotification(payload?.vin.orEmpty())
    }
}

/**
 * Missing title and message become empty strings, missing snooze and dismiss flags default to
 * true, and the redirection type is always Internal whatever the incoming data holds.
 */
fun NotificationBanner.toNotification(vin: String): NotificationBanner2 {
    val subscriptionProduct = SubscriptionProduct.fromValue(productCode)
    return NotificationBanner2(
        id = id.orEmpty(),
        title = title ?: "",
        message = message ?: "",
        vin = vin,
        productCode = subscriptionProduct,
        redirectionType = RedirectionType.Internal,
        redirectionUrl = reDirectionUrl.orEmpty(),
        iconUrl = iconUrl.orEmpty(),
        snoozable = snoozeable ?: true,
        dismissible = dismissible ?: true,
    )
}
