/*
 * Immutable banner record holding its texts, VIN, product code, redirection target and icon, plus
 * flags for whether it can be snoozed or dismissed.
 */
package app.banner3

import oneapp.domain.dto.banners.RedirectionType
import subscription.SubscriptionProduct

data class NotificationBanner(
    val id: String,
    val message: String,
    val title: String,
    val vin: String,
    val productCode: SubscriptionProduct,
    val redirectionType: RedirectionType,
    val redirectionUrl: String,
    val iconUrl: String,
    val snoozable: Boolean,
    val dismissible: Boolean,
)
