/*
 * Banner payload pairing an optional vin with NotificationBanner entries; notifications defaults
 * to an empty list, not null.
 */
package oneapp.framework.network.models.banners

import com.google.gson.annotations.SerializedName

data class NotificationBannerPayload(
    @SerializedName("vin")
    val vin: String? = null,
    @SerializedName("notifications")
    val notifications: List<NotificationBanner>? = emptyList()
)
